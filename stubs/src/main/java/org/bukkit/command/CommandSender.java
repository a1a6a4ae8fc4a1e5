package org.bukkit.command;

import org.bukkit.Bukkit;

// Stand-in for Bukkit's CommandSender: prints each message it receives as "[NAME] text".
// The console is one; a Player is one too.
public class CommandSender {

    private final String name;

    public CommandSender (String name) {
        this.name = name;
    }

    public String getName () {
        return name;
    }

    public void sendMessage (String message) {
        Bukkit.getServer ().print ("[" + name + "] " + message);
    }
}
