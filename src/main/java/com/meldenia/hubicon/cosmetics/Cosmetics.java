/*
 * Builds a six-row chest menu titled "Cosmetics" in aqua, fills it with seven named category icons
 * in two rows, and shows it to the given player. Each call to setGUI replaces the stored inventory
 * and renames the shared icon stacks before placing them.
 */
package com.meldenia.hubicon.cosmetics;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Cosmetics {
	/**
	 * Replaced by a fresh inventory on every setGUI call, so only the most recently built menu is
	 * kept.
	 */
	private Inventory Cosmetics;
	
	/**
	 * Icons are created once per instance and reused across calls, and setGUI renames them each
	 * time.
	 */
	private ItemStack Pets = new ItemStack(Material.BONE);
	private ItemStack Particles = new ItemStack(Material.ENCHANTMENT_TABLE);
    private ItemStack Gadgets = new ItemStack(Material.EMERALD);
    private ItemStack Mounts = new ItemStack(Material.FIREWORK);
    private ItemStack Morphs = new ItemStack(Material.MAGMA_CREAM);
    private ItemStack Hats = new ItemStack(Material.DIAMOND_HELMET);
    private ItemStack Suits = new ItemStack(Material.LEATHER_CHESTPLATE);
	
	public void setGUI(Player player){
		// 6 * 9 = 54 slots, and the null holder means no block or entity owns the menu.
		Cosmetics = Bukkit.createInventory(null, 6 * 9, ChatColor.AQUA + "Cosmetics");
		
		// Each edited meta is stored back with setItemMeta below so the new name shows on the
		// stack.
		ItemMeta petMeta = Pets.getItemMeta(), partMeta = Particles.getItemMeta();
        ItemMeta gadMeta = Gadgets.getItemMeta(), mountMeta = Mounts.getItemMeta();
        ItemMeta morphsMeta = Morphs.getItemMeta(), hatMeta = Hats.getItemMeta();
        ItemMeta suitMeta = Suits.getItemMeta();
		
        petMeta.setDisplayName(ChatColor.AQUA + "Pets");
        Pets.setItemMeta(petMeta);
        
        partMeta.setDisplayName(ChatColor.AQUA + "Particles");
        Particles.setItemMeta(partMeta);
        
        gadMeta.setDisplayName(ChatColor.AQUA + "Gadgets");
        Gadgets.setItemMeta(gadMeta);
        
        mountMeta.setDisplayName(ChatColor.AQUA + "Mounts");
        Mounts.setItemMeta(mountMeta);
        
        morphsMeta.setDisplayName(ChatColor.AQUA + "Morphs");
        Morphs.setItemMeta(morphsMeta);
        
        hatMeta.setDisplayName(ChatColor.AQUA + "Hats");
        Hats.setItemMeta(hatMeta);
        
        suitMeta.setDisplayName(ChatColor.AQUA + "Suits");
        Suits.setItemMeta(suitMeta);
        
        // Slot = row * 9 + column, so 10, 12, 14 and 16 are columns 1, 3, 5 and 7 of the second
        // row.
        Cosmetics.setItem(10, Pets);
        Cosmetics.setItem(12, Particles);
        Cosmetics.setItem(14, Gadgets);
        Cosmetics.setItem(16, Mounts);
        
        // 29, 31 and 33 are columns 2, 4 and 6 of the fourth row, centred under the four icons
        // above.
        Cosmetics.setItem(29, Morphs);
        Cosmetics.setItem(31, Hats);
        Cosmetics.setItem(33, Suits);
        
        // Closes whatever the player has open first, then shows the new menu.
        player.closeInventory();
        player.openInventory(Cosmetics);
	}

}
