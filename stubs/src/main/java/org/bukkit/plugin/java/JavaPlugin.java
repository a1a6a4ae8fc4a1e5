package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

// Stand-in for Bukkit's JavaPlugin: a plug-in's main class, which also runs its commands.
public abstract class JavaPlugin implements Plugin {

    public Server getServer () {
        return Bukkit.getServer ();
    }

    public void onEnable () {
    }

    public boolean onCommand (CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
