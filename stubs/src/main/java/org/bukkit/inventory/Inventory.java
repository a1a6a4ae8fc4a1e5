package org.bukkit.inventory;

import java.util.Arrays;

// Stand-in for Bukkit's Inventory: numbered slots, empty ones null, and a title.
public class Inventory {

    private final ItemStack[] items;
    private final String title;

    public Inventory (int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public int getSize () {
        return items.length;
    }

    public String getTitle () {
        return title;
    }

    public ItemStack getItem (int slot) {
        return items[slot];
    }

    public void setItem (int slot, ItemStack item) {
        items[slot] = item;
    }

    // Puts each item into the first free slot; what finds none is dropped
    public void addItem (ItemStack... add) {
        for (ItemStack item : add) {
            for (int slot = 0; slot < items.length; slot++) {
                if (items[slot] == null) {
                    items[slot] = item;
                    break;
                }
            }
        }
    }

    public void clear () {
        Arrays.fill (items, null);
    }
}
