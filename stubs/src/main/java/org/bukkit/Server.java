/*
 * Stands in for Bukkit's Server, which is an interface there, as a class that also reads console
 * lines and dispatches commands and events itself.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.Vault;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in Bukkit server, not a Minecraft one: it loads plug-in jars from their plugin.yml, with a
 * stand-in Vault and Economy, and reads console lines in which players join, type commands, use
 * and click items. It prints what players and the console receive, colour codes stripped.
 */
public class Server {

    private static final String HINT = "Lines: join NAME | op NAME | balance NAME AMOUNT | NAME /COMMAND"
            + " | /COMMAND | use NAME SLOT [ACTION] | click NAME SLOT | inventory NAME";

    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager ();
    private final ServicesManager servicesManager = new ServicesManager ();
    private final Economy economy = new Economy ();
    private final CommandSender console = new CommandSender ("CONSOLE");
    private final Map<String, Player> players = new HashMap<> ();
    private final Map<String, Command> commands = new HashMap<> ();
    private final Map<String, JavaPlugin> owners = new HashMap<> ();

    public Server (PrintStream out) {
        this.out = out;
        Bukkit.setServer (this);
        pluginManager.addPlugin ("Vault", new Vault ());
        servicesManager.register (Economy.class, economy);
    }

    // Loads the plug-in jars named as arguments, then runs the console lines from standard input
    public static void main (String[] args) throws Exception {
        Server server = new Server (System.out);
        for (String jar : args) {
            URL url = new File (jar).toURI ().toURL ();
            server.load (new URLClassLoader (new URL[] {url}, Server.class.getClassLoader ()));
        }
        BufferedReader in = new BufferedReader (new InputStreamReader (System.in));
        for (String line; (line = in.readLine ()) != null; ) {
            try {
                server.console (line);
            } catch (RuntimeException e) {
                e.printStackTrace ();
            }
        }
    }

    // Creates the main class that the loader's plugin.yml names, takes its commands and enables it
    @SuppressWarnings ("unchecked")
    public JavaPlugin load (ClassLoader loader) throws ReflectiveOperationException {
        Map<String, Object> yml = new Yaml ().load (loader.getResourceAsStream ("plugin.yml"));
        Class<?> main = loader.loadClass ((String) yml.get ("main"));
        JavaPlugin plugin = (JavaPlugin) main.getDeclaredConstructor ().newInstance ();
        Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) yml.get ("commands");
        for (Map.Entry<String, Map<String, String>> command : declared.entrySet ()) {
            // Only each command's usage is read; Bukkit also registers its aliases, permission and
            // description.
            commands.put (command.getKey (), new Command (command.getKey (), command.getValue ().get ("usage")));
            owners.put (command.getKey (), plugin);
        }
        pluginManager.addPlugin ((String) yml.get ("name"), plugin);
        plugin.onEnable ();
        return plugin;
    }

    // Runs one console line
    public void console (String line) {
        String[] words = line.split (" ");
        try {
            if (line.startsWith ("/")) {
                dispatch (console, line.substring (1));
            } else if (words.length > 1 && words[1].startsWith ("/")) {
                dispatch (player (words[0]), line.substring (words[0].length () + 2));
            } else if (words[0].equals ("join")) {
                Player player = new Player (words[1]);
                players.put (words[1], player);
                pluginManager.callEvent (new PlayerJoinEvent (player));
            } else if (words[0].equals ("op")) {
                player (words[1]).setOp (true);
            } else if (words[0].equals ("balance")) {
                economy.setBalance (player (words[1]), Double.parseDouble (words[2]));
            } else if (words[0].equals ("use")) {
                Player player = player (words[1]);
                Action action = words.length > 3 ? Action.valueOf (words[3]) : Action.RIGHT_CLICK_AIR;
                ItemStack item = player.getInventory ().getItem (Integer.parseInt (words[2]));
                pluginManager.callEvent (new PlayerInteractEvent (player, action, item));
            } else if (words[0].equals ("click")) {
                Player player = player (words[1]);
                Inventory open = player.getOpenInventory ();
                // A slot outside the clicked inventory gets the hint
                (open != null ? open : player.getInventory ()).getItem (Integer.parseInt (words[2]));
                // Unlike Bukkit's, this event carries no player, inventory or slot, so handlers
                // cannot tell which click it was.
                InventoryClickEvent click = new InventoryClickEvent ();
                pluginManager.callEvent (click);
                out.println ("click " + words[2] + ": " + click.getResult ());
            } else if (words[0].equals ("inventory")) {
                print (player (words[1]).getInventory ());
            } else {
                out.println (HINT);
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            out.println (HINT);
        }
    }

    private Player player (String name) {
        Player player = players.get (name);
        if (player == null) {
            throw new IllegalArgumentException ("No player " + name);
        }
        return player;
    }

    // Runs a typed command, without its slash: its plug-in's onCommand, else the usage
    public void dispatch (CommandSender sender, String line) {
        String[] words = line.split (" ", -1);
        Command command = commands.get (words[0]);
        if (command == null) {
            sender.sendMessage ("Unknown command. Type \"/help\" for help.");
        } else if (!owners.get (words[0]).onCommand (sender, command, words[0], Arrays.copyOfRange (words, 1, words.length))) {
            sender.sendMessage (command.getUsage ().replace ("<command>", words[0]));
        }
    }

    // Prints a line with its colour codes stripped
    public void print (String line) {
        out.println (line.replaceAll ("\u00A7.", ""));
    }

    // Prints a line a filled slot
    public void print (Inventory inventory) {
        for (int slot = 0; slot < inventory.getSize (); slot++) {
            ItemStack item = inventory.getItem (slot);
            if (item != null) {
                String name = item.getItemMeta ().getDisplayName ();
                print ("  " + slot + ": " + item.getType () + (name == null ? "" : " \"" + name + "\""));
            }
        }
    }

    public PluginManager getPluginManager () {
        return pluginManager;
    }

    public ServicesManager getServicesManager () {
        return servicesManager;
    }

    public String getName () {
        return "StandIn";
    }

    // The stand-in opens no port; these are the address it reports
    public String getIp () {
        // Bukkit reports the configured address and port instead of fixed values.
        return "127.0.0.1";
    }

    public int getPort () {
        return 25565;
    }

    /**
     * Bukkit reports the running server's API version; this is always the same string.
     */
    public String getBukkitVersion () {
        return "1.12.2-R0.1-SNAPSHOT";
    }

    public String getServerName () {
        return "Stand-in Server";
    }
}
