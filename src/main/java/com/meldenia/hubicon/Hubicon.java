/*
 * Runs a hub plugin that gives each joining player three menu items and opens a chest menu when
 * one is used. onEnable looks up a Vault economy and registers this object for join, interact and
 * inventory-click events. onJoin and the "gui trigger" subcommand both go through onGuiTrigger,
 * which replaces the inventory with copies of three item templates. Clicking with a book, emerald
 * or chest, or naming a menu under /hubi gui, builds a fresh Profile, Shop or Cosmetics and calls
 * its setGUI. onCommand answers the /hubi subcommands with colored text panels for players only,
 * and every inventory click on the server is denied.
 */
package com.meldenia.hubicon;

import com.meldenia.hubicon.cosmetics.Cosmetics;

import net.milkbowl.vault.Vault;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Hubicon extends JavaPlugin implements Listener {

    /**
     * Filled and read within one "score" call; as fields they are shared by all players and hold
     * only the latest request's values.
     */
    private String Food;
    private String Health;
    private String Tokens;

    /**
     * Vault economy provider set by setupEconomy and read only by the "score" subcommand.
     */
    private Economy eco;

    /**
     * Templates for the three hub items: onGuiTrigger names them and hands out copies, so these
     * stacks themselves never enter an inventory. onInteract matches on material alone, so any
     * book, emerald or chest opens a menu, named or not.
     */
    private ItemStack profile = new ItemStack(Material.BOOK);
    private ItemStack shop = new ItemStack(Material.EMERALD);
    private ItemStack cosmetics = new ItemStack(Material.CHEST);


    /**
     * The economy is looked up before the listeners are registered. If no Economy provider is
     * registered, eco stays null, and the "score" subcommand shows no tokens.
     */
    public void onEnable() {
        System.out.println("[Hubicon] Loading Hubicon...");
        System.out.println("[Hubicon] Loading Vault...");
        setupEconomy ();
        // The returned plugin is discarded here, so this call only looks Vault up.
        getVault ();
        System.out.println("[Hubicon] Loading Hubicon Main Functions!...");
        System.out.println("[Hubicon] Loading Listener-Register");
        // Registers this object so the three @EventHandler methods below receive events.
        getServer().getPluginManager().registerEvents(this, this);
    }


    /**
     * Returns the loaded plugin named Vault when it is an instance of Vault's main class, and null
     * when it is missing or of another type.
     */
    public Vault getVault () {
        Plugin vault = Bukkit.getServer ().getPluginManager ().getPlugin("Vault");
        if (vault instanceof Vault) {
            return (Vault) vault;
        } else {
            return null;
        }
    }

    private boolean setupEconomy () {
        // Takes the Economy registration from the services manager; it is null when no economy
        // plugin has registered one.
        RegisteredServiceProvider<Economy> economyProvider = getServer ().getServicesManager().getRegistration(Economy.class);
        if (economyProvider != null) {
            eco = economyProvider.getProvider();
        }
        // True only when a provider gave a non-null economy; onEnable ignores this result.
        if (eco != null) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Like Food, Health and Tokens, these are set and shown within one "server" call.
     */
    private String Server;
    private String Address;
    private String Version;

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Console and command-block senders fail the instanceof check and get false with no
        // message.
        if (cmd.getName().equalsIgnoreCase("hubi") && sender instanceof Player) {

            Player player = (Player) sender;

            // An empty argument list gets this hint, then matches no branch below and reaches the
            // final return false.
            if (args.length == 0) {
                player.sendMessage(ChatColor.RED + "[Hubicon] Please Type /hubi help For More Info!");
            }
            // Matching is case-sensitive, so "Help" or "SCORE" match nothing and end in return
            // false.
            if (args.length == 1 && args[0].equals("help")) {

                player.sendMessage(ChatColor.AQUA +""+ ChatColor.STRIKETHROUGH + "-------------" + ChatColor.YELLOW + " Hubicon " + ChatColor.RED + "Player Panel " + ChatColor.AQUA + ChatColor.STRIKETHROUGH + "-------------");
                player.sendMessage(ChatColor.GREEN + "/hubi:" + ChatColor.YELLOW + " Gives The Server Info!");
                player.sendMessage(ChatColor.GREEN + "/hubi score:" + ChatColor.YELLOW + " Gives The Player Info!");
                player.sendMessage(ChatColor.GREEN + "/hubi player:" + ChatColor.YELLOW + " Gives All Possible Non-Op Commands!");
                player.sendMessage(ChatColor.GREEN + "/hubi admin:" + ChatColor.YELLOW + " Gives All Possible Commands! Only For OP's!");
                player.sendMessage(ChatColor.GREEN + "/hubi gui:" + ChatColor.YELLOW + " UI Options!");
                player.sendMessage(ChatColor.AQUA +""+ ChatColor.STRIKETHROUGH + "--------------------------------------------");
                return true;
            }
            if (args.length == 1 && args[0].equals("score")) {

                Food = player.getFoodLevel () + "";
                Health = player.getHealth () + "";
                // The balance is divided by 100 before printing: a balance of 2500 shows as 25.0.
                // Health is a double, so full health prints as 20.0.
                Tokens = eco == null ? "No Economy Found!" : eco.getBalance(player) / 100.0 + "";

                player.sendMessage(ChatColor.AQUA +""+ ChatColor.STRIKETHROUGH + "-------------" + ChatColor.YELLOW + " Hubicon " + ChatColor.RED + "Score Panel " + ChatColor.AQUA + ChatColor.STRIKETHROUGH + "-------------");
                player.sendMessage(ChatColor.GREEN + "Food Level: " + ChatColor.YELLOW + Food);
                player.sendMessage(ChatColor.GREEN + "Health Level: " + ChatColor.YELLOW + Health);
                player.sendMessage(ChatColor.GREEN + "Tokens: " + ChatColor.YELLOW + Tokens);
                player.sendMessage(ChatColor.AQUA +""+ ChatColor.STRIKETHROUGH + "--------------------------------------------");
                return true;
            }
            if (args.length == 1 && args[0].equals("player")) {

                player.sendMessage(ChatColor.AQUA +""+ ChatColor.STRIKETHROUGH + "-------------" + ChatColor.YELLOW + " Hubicon " + ChatColor.RED + "Player Panel " + ChatColor.AQUA + ChatColor.STRIKETHROUGH + "-------------");
                player.sendMessage(ChatColor.GREEN + "/hubi:" + ChatColor.YELLOW + " Gives The Server Info!");
                player.sendMessage(ChatColor.GREEN + "/hubi score:" + ChatColor.YELLOW + " Gives The Player Info!");
                player.sendMessage(ChatColor.GREEN + "/hubi player:" + ChatColor.YELLOW + " Gives All Possible Non-Op Commands!");
                player.sendMessage(ChatColor.GREEN + "/hubi admin:" + ChatColor.YELLOW + " Gives All Possible Commands! Only For OP's!");
                player.sendMessage(ChatColor.GREEN + "/hubi gui:" + ChatColor.YELLOW + " UI Options!");
                player.sendMessage(ChatColor.AQUA +""+ ChatColor.STRIKETHROUGH + "--------------------------------------------");
                return true;
            }
            if (args.length == 1 && args[0].equals("admin")) {

               // Op status alone decides here; no permission node is checked.
               if (player.isOp()) {

                   player.sendMessage(ChatColor.AQUA +""+ ChatColor.STRIKETHROUGH + "-------------" + ChatColor.YELLOW + " Hubicon " + ChatColor.RED + "Admin Panel " + ChatColor.AQUA + ChatColor.STRIKETHROUGH + "-------------");
                   player.sendMessage(ChatColor.GREEN + "/hubi:" + ChatColor.YELLOW + " Gives The Server Info!");
                   player.sendMessage(ChatColor.GREEN + "/hubi score:" + ChatColor.YELLOW + " Gives The Player Info!");
                   player.sendMessage(ChatColor.GREEN + "/hubi player:" + ChatColor.YELLOW + " Gives All Possible Non-Op Commands!");
                   player.sendMessage(ChatColor.GREEN + "/hubi admin:" + ChatColor.YELLOW + " Gives All Possible Commands! Only For OP's!");
                   player.sendMessage(ChatColor.GREEN + "/hubi gui:" + ChatColor.YELLOW + " UI Options!");
                   player.sendMessage(ChatColor.AQUA +""+ ChatColor.STRIKETHROUGH + "--------------------------------------------");
                   return true;

               }else{

                   player.sendMessage(ChatColor.RED +"[Hubicon] Only OP's Can Acces This Command!");
                   // Returning false after the refusal lets Bukkit also send the command's usage
                   // text.
                   return false;

               }
            }
            if (args.length == 1 && args[0].equals("server")) {

                Server = player.getServer ().getName ();
                Address = player.getServer ().getIp () + ":" + player.getServer ().getPort ();
                Version = player.getServer ().getBukkitVersion ();

                player.sendMessage(ChatColor.AQUA +""+ ChatColor.STRIKETHROUGH + "-------------" + ChatColor.YELLOW + " Hubicon " + ChatColor.RED + "Server Panel " + ChatColor.AQUA + ChatColor.STRIKETHROUGH + "-------------");
                player.sendMessage(ChatColor.GREEN + "Server: " + ChatColor.YELLOW + Server + " " + Bukkit.getServerName ());
                player.sendMessage(ChatColor.GREEN + "Addres: " + ChatColor.YELLOW + Address);
                player.sendMessage(ChatColor.GREEN + "Version: " + ChatColor.YELLOW + Version);
                player.sendMessage(ChatColor.AQUA +""+ ChatColor.STRIKETHROUGH + "--------------------------------------------");
                return true;
            }
            // "gui" takes a menu name; with none, it shows the GUI panel. Each branch builds a new
            // menu object, so every open gets a fresh inventory.
            if (args.length == 1 && args[0].equals ("gui")) {
                // Rewriting "/hubi gui" as a two-element array with an empty name sends it into
                // the block below, where the isEmpty branch prints the panel, so that panel code
                // exists once.
                args = new String[] {"gui", ""};
            }
            // A name that matches none of these branches falls through to return false.
            if (args.length == 2 && args[0].equals ("gui")) {

                if (args[1].equals ("trigger")) {
                    onGuiTrigger (player);
                    return true;
                }
                else if (args[1].equals("profile")) {
                    Profile p = new Profile();
                    p.setGUI (player);
                    return true;
                }
                else if (args[1].equals("shop")) {
                    Shop s = new Shop();
                    s.setGUI (player);
                    return true;
                }
                else if (args[1].equals("cosmetics")) {
                    Cosmetics c = new Cosmetics();
                    c.setGUI (player);
                    return true;
                }
                else if (args[1].isEmpty ()) {

                    player.sendMessage(ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "-------------" + ChatColor.YELLOW + " Hubicon " + ChatColor.RED + "GUI Panel " + ChatColor.AQUA + ChatColor.STRIKETHROUGH + "-------------");
                    player.sendMessage(ChatColor.GREEN + "/hubi gui <name>:" + ChatColor.YELLOW + " Opens Specified UI!");
                    player.sendMessage(ChatColor.GREEN + "/hubi gui list:" + ChatColor.YELLOW + " Lists All Available Shops!");
                    player.sendMessage(ChatColor.GREEN + "/hubi gui trigger:" + ChatColor.YELLOW + " Gives The Player The Dedicated Hubicon Items!");
                    player.sendMessage(ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "--------------------------------------------");
                    return true;
                }
            }
        }
        return false;
    }

    //Events

    @EventHandler (priority = EventPriority.HIGHEST)
    public void onJoin (PlayerJoinEvent e) {
        e.getPlayer ().sendMessage (ChatColor.AQUA + "Welcome " + e.getPlayer ().getName () +", Have A Nice Day!");
        // Each join wipes the player's whole inventory and refills it with the three hub items.
        onGuiTrigger (e.getPlayer ());
    }

    /**
     * HIGHEST runs these handlers after listeners of lower priority; they do not check whether
     * another listener already cancelled the event.
     */
    @EventHandler (priority = EventPriority.HIGHEST)
    public void onInteract (PlayerInteractEvent e) {
        Player player = e.getPlayer ();
        Action a = e.getAction ();
        ItemStack is = e.getItem ();

        // PHYSICAL actions, such as stepping on a pressure plate, and empty-hand clicks are
        // ignored; every other left or right click, in air or on a block, goes on to the material
        // checks.
        if (a == Action.PHYSICAL || is == null || is.getType () == Material.AIR) {
            return;
        }
        else if (is.getType ().equals (Material.BOOK)) {
            Profile p = new Profile();
            p.setGUI (player);
        }
        else if (is.getType ().equals (Material.EMERALD)) {
            Shop s = new Shop ();
            s.setGUI (player);
        }
        else if (is.getType ().equals (Material.CHEST)) {
            Cosmetics c = new Cosmetics ();
            c.setGUI (player);
        }
    }

    @EventHandler (priority = EventPriority.HIGHEST)
    public void onTryToRemove (InventoryClickEvent e) {
        // Denies every click in every open inventory, for all players including ops, so hub items
        // cannot be moved and menu icons cannot be taken out; nothing here reacts to which slot
        // was clicked.
        e.setResult (Event.Result.DENY);
    }

    // Clears the inventory and hands out the profile, shop and cosmetics items
    public void onGuiTrigger (Player p) {
        // Clearing first means the three stacks land in the first free slots, 0, 1 and 2, which
        // are in the hotbar.
        p.getInventory ().clear ();
        // Display names are set again on every call, which gives the same result each time, so
        // repeated triggers stay consistent.
        ItemMeta meta = profile.getItemMeta ();
        meta.setDisplayName (ChatColor.GOLD +"My Profile!");
        profile.setItemMeta (meta);
        ItemMeta shopMeta = shop.getItemMeta ();
        shopMeta.setDisplayName (ChatColor.GREEN + "Hubicon Shop!");
        shop.setItemMeta (shopMeta);
        ItemMeta cosMeta = cosmetics.getItemMeta ();
        cosMeta.setDisplayName (ChatColor.AQUA +"Cosmetics Menu!");
        cosmetics.setItemMeta (cosMeta);

        // Each add passes a copy, so players never hold the template stacks and later renames of
        // the templates don't touch handed-out items.
        p.getInventory().addItem(new ItemStack (profile));
        p.getInventory().addItem(new ItemStack (shop));
        p.getInventory().addItem(new ItemStack (cosmetics));
        // Resends the inventory to the client so the cleared and added slots show at once.
        p.updateInventory();
    }
}
