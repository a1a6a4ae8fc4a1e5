package org.bukkit;

import org.bukkit.inventory.Inventory;

// Stand-in for Bukkit's static entry point: hands on to the running stand-in server.
public final class Bukkit {

    private static Server server;

    public static Server getServer () {
        return server;
    }

    public static void setServer (Server running) {
        server = running;
    }

    public static String getServerName () {
        return server.getServerName ();
    }

    // The holder is not kept: the plug-in passes none
    public static Inventory createInventory (Object holder, int size, String title) {
        return new Inventory (size, title);
    }
}
