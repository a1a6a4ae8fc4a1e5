/*
 * Builds a three-row chest menu holding two named icons and opens it for the player, creating a
 * new inventory on each setGUI call.
 */
package com.meldenia.hubicon;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Shop {

    private Inventory Shop;

    private ItemStack Cosmetics = new ItemStack (Material.CHEST);
    private ItemStack Prefix = new ItemStack (Material.NAME_TAG);

    public void setGUI (Player p) {
        Shop = Bukkit.createInventory (null, 27, ChatColor.GREEN +"Hubicon Shop!");

        ItemMeta cosMeta = Cosmetics.getItemMeta ();
        cosMeta.setDisplayName (ChatColor.BLUE + "Cosmetics");
        Cosmetics.setItemMeta (cosMeta);
        ItemMeta prefMeta = Prefix.getItemMeta ();
        prefMeta.setDisplayName (ChatColor.BLUE + "Custom Prefix");
        Prefix.setItemMeta (prefMeta);

        // Slots 10 and 12 sit in the middle row, columns 1 and 3: 10 = 1 * 9 + 1.
        Shop.setItem (10, Cosmetics);
        Shop.setItem (12, Prefix);
        p.closeInventory ();
        p.openInventory (Shop);
    }
}
