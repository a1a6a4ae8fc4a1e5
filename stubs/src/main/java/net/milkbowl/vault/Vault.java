package net.milkbowl.vault;

import org.bukkit.plugin.java.JavaPlugin;

// Stand-in for the Vault plug-in: the stand-in server registers it as "Vault".
public class Vault extends JavaPlugin {
}
