/*
 * Builds a six-row chest menu titled with the player's name, fills it with nine named icons and
 * opens it for that player. Each setGUI call creates a new inventory and renames this object's own
 * item stacks, so one instance per open keeps nothing between menus.
 */
package com.meldenia.hubicon;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Profile {

    /**
     * Replaced by each setGUI call; holds the last menu built.
     */
    private Inventory Profile;

    /**
     * Display icons; Hubicon denies every inventory click, so they cannot be taken out of the
     * menu.
     */
    private ItemStack Achievements = new ItemStack(Material.DIAMOND);
    private ItemStack Quests = new ItemStack (Material.ENCHANTED_BOOK);
    private ItemStack HubiconLeveling = new ItemStack (Material.BREWING_STAND_ITEM);

    private ItemStack ShowPlayers = new ItemStack (Material.MAGMA_CREAM);
    private ItemStack Stats = new ItemStack (Material.PAPER);
    private ItemStack CharacterInfo = new ItemStack (Material.BED);

    private ItemStack Wall = new ItemStack (Material.PAINTING);
    private ItemStack Settings = new ItemStack (Material.REDSTONE_COMPARATOR);
    private ItemStack Language = new ItemStack (Material.BOOKSHELF);

    public void setGUI (Player p) {
        // 54 slots make six rows of nine; a null holder ties the inventory to no block or entity.
        Profile = Bukkit.createInventory (null, 54, ChatColor.GOLD + "Profile Of " + p.getName ());

        ItemMeta achievementMeta = Achievements.getItemMeta ();
        achievementMeta.setDisplayName (ChatColor.GREEN +"Achievements!");
        Achievements.setItemMeta (achievementMeta);
        ItemMeta questMeta = Quests.getItemMeta ();
        questMeta.setDisplayName (ChatColor.GREEN + "Quests");
        Quests.setItemMeta (questMeta);
        ItemMeta levelMeta = HubiconLeveling.getItemMeta ();
        levelMeta.setDisplayName (ChatColor.GREEN + "Hubicon Leveling");
        HubiconLeveling.setItemMeta (levelMeta);

        ItemMeta showMeta = ShowPlayers.getItemMeta ();
        showMeta.setDisplayName (ChatColor.GREEN +"Player Visibility");
        ShowPlayers.setItemMeta (showMeta);
        ItemMeta statMeta = Stats.getItemMeta ();
        statMeta.setDisplayName (ChatColor.GREEN +"Stats - Only For OP's");
        Stats.setItemMeta (statMeta);
        ItemMeta charMeta = CharacterInfo.getItemMeta ();
        charMeta.setDisplayName (ChatColor.GREEN +"Personal Info");
        CharacterInfo.setItemMeta (charMeta);

        ItemMeta wallMeta = Wall.getItemMeta ();
        wallMeta.setDisplayName (ChatColor.GREEN +"Wall");
        Wall.setItemMeta (wallMeta);
        ItemMeta setMeta = Settings.getItemMeta ();
        setMeta.setDisplayName (ChatColor.GREEN +"Settings");
        Settings.setItemMeta (setMeta);
        ItemMeta lang = Language.getItemMeta ();
        lang.setDisplayName (ChatColor.GREEN +"Languages");
        Language.setItemMeta (lang);

        // Slot = row * 9 + column: 9 to 17 are row 1, columns 0, 2, 4, 6 and 8, and 28 to 34 are
        // row 3, columns 1, 3, 5 and 7, e.g. 28 = 3 * 9 + 1.
        Profile.setItem (9, Achievements);
        Profile.setItem (11, Quests);
        Profile.setItem (13, HubiconLeveling);
        Profile.setItem (15, ShowPlayers);
        Profile.setItem (17, Stats);
        Profile.setItem (28, CharacterInfo);
        Profile.setItem (30, Wall);
        Profile.setItem (32, Settings);
        Profile.setItem (34, Language);
        // Closing first ends any view already open, such as another Hubicon menu, before the new
        // one replaces it.
        p.closeInventory ();
        p.openInventory (Profile);
    }
}
