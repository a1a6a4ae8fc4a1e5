/*
 * Holds no amount or durability, both of which Bukkit's ItemStack keeps.
 */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

// Stand-in for Bukkit's ItemStack: its meta is handed out and stored as copies.
public class ItemStack {

    private final Material type;
    private ItemMeta meta = new ItemMeta ();

    public ItemStack (Material type) {
        this.type = type;
    }

    public ItemStack (ItemStack stack) {
        this (stack.type);
        meta = stack.getItemMeta ();
    }

    public Material getType () {
        return type;
    }

    public ItemMeta getItemMeta () {
        return meta.clone ();
    }

    public boolean setItemMeta (ItemMeta itemMeta) {
        meta = itemMeta.clone ();
        return true;
    }
}
