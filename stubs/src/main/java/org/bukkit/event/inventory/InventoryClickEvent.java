package org.bukkit.event.inventory;

import org.bukkit.event.Event;

// Stand-in for Bukkit's InventoryClickEvent: a click in an inventory, and whether it is allowed.
public class InventoryClickEvent extends Event {

    private Result result = Result.DEFAULT;

    public Result getResult () {
        return result;
    }

    public void setResult (Result result) {
        this.result = result;
    }
}
