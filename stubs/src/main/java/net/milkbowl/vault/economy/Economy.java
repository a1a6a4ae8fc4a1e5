package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

// Stand-in for Vault's Economy: balances kept in memory by player name, 0 until set.
public class Economy {

    private final Map<String, Double> balances = new HashMap<> ();

    public double getBalance (Player player) {
        return balances.getOrDefault (player.getName (), 0.0);
    }

    public void setBalance (Player player, double amount) {
        balances.put (player.getName (), amount);
    }
}
