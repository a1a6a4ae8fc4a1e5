/*
 * A class here, while Bukkit's ItemMeta is an interface.
 */
package org.bukkit.inventory.meta;

// Stand-in for Bukkit's ItemMeta: an item's display name.
public class ItemMeta {

    private String displayName;

    public String getDisplayName () {
        return displayName;
    }

    public void setDisplayName (String name) {
        displayName = name;
    }

    @Override
    public ItemMeta clone () {
        ItemMeta copy = new ItemMeta ();
        copy.displayName = displayName;
        return copy;
    }
}
