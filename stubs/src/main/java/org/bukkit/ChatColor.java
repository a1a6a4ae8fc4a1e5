package org.bukkit;

// Stand-in for Bukkit's ChatColor: the colours the plug-in uses, each printing as its colour code.
public enum ChatColor {
    AQUA ('b'), STRIKETHROUGH ('m'), YELLOW ('e'), RED ('c'), GREEN ('a'), GOLD ('6');

    private final char code;

    ChatColor (char code) {
        this.code = code;
    }

    @Override
    public String toString () {
        return "\u00A7" + code;
    }
}
