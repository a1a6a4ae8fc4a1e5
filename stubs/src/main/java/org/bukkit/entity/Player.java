package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

// Stand-in for Bukkit's Player: a player joined from the stand-in server's console, with full food
// and health, a 36-slot inventory and the inventory it has open.
public class Player extends CommandSender {

    private final Inventory inventory = new Inventory (36, "Inventory");
    private Inventory open;
    private boolean op;

    public Player (String name) {
        super (name);
    }

    public int getFoodLevel () {
        return 20;
    }

    public double getHealth () {
        return 20.0;
    }

    public boolean isOp () {
        return op;
    }

    public void setOp (boolean op) {
        this.op = op;
    }

    public Server getServer () {
        return Bukkit.getServer ();
    }

    public Inventory getInventory () {
        return inventory;
    }

    // The inventory the player has open, else null
    public Inventory getOpenInventory () {
        return open;
    }

    public void closeInventory () {
        open = null;
    }

    public void openInventory (Inventory inventory) {
        open = inventory;
        getServer ().print ("[" + getName () + "] opens \"" + inventory.getTitle () + "\" (" + inventory.getSize () + " slots)");
        getServer ().print (inventory);
    }

    // The stand-in has no client to resend the inventory to
    public void updateInventory () {
    }
}
