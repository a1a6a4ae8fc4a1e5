/*
 * Checks the Hubicon plug-in end to end by comparing exact printed text with expected strings. The
 * server strips colour codes and puts the receiver in front of each message, so the expectations
 * are plain text behind "[Alice] " or "[CONSOLE] ". start runs before every test and leaves a
 * fresh server, the loaded plug-in and a joined Alice. type then feeds console lines and returns
 * only what those lines printed, because it clears the one shared buffer first.
 */
package com.meldenia.hubicon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

/**
 * Each test starts the stand-in server, loads the plug-in from its plugin.yml as the host does,
 * lets Alice join and types console lines, then reads what was printed.
 */
public class HubiconTest {

    /**
     * The usage the server sends when onCommand returns false, with <command> already replaced by
     * the label hubi; it carries no receiver prefix, so each use adds its own.
     */
    private static final String USAGE = "/hubi <help|score|player|admin|server|gui [trigger|profile|shop|cosmetics]>\n";
    private static final String LINE = "[Alice] --------------------------------------------\n";
    private static final String COMMANDS = "[Alice] /hubi: Gives The Server Info!\n"
            + "[Alice] /hubi score: Gives The Player Info!\n"
            + "[Alice] /hubi player: Gives All Possible Non-Op Commands!\n"
            + "[Alice] /hubi admin: Gives All Possible Commands! Only For OP's!\n"
            + "[Alice] /hubi gui: UI Options!\n" + LINE;
    /**
     * Alice's inventory as Server.print lists it: only filled slots, in slot order, each as slot,
     * material and display name.
     */
    private static final String HUB_ITEMS = "  0: BOOK \"My Profile!\"\n  1: EMERALD \"Hubicon Shop!\"\n  2: CHEST \"Cosmetics Menu!\"\n";
    /**
     * The line Player.openInventory prints, then the menu's filled slots; the same text is
     * expected whether a command or a hub item opens the menu.
     */
    private static final String PROFILE = "[Alice] opens \"Profile Of Alice\" (54 slots)\n"
            + "  9: DIAMOND \"Achievements!\"\n  11: ENCHANTED_BOOK \"Quests\"\n  13: BREWING_STAND_ITEM \"Hubicon Leveling\"\n"
            + "  15: MAGMA_CREAM \"Player Visibility\"\n  17: PAPER \"Stats - Only For OP's\"\n  28: BED \"Personal Info\"\n"
            + "  30: PAINTING \"Wall\"\n  32: REDSTONE_COMPARATOR \"Settings\"\n  34: BOOKSHELF \"Languages\"\n";
    private static final String SHOP = "[Alice] opens \"Hubicon Shop!\" (27 slots)\n"
            + "  10: CHEST \"Cosmetics\"\n  12: NAME_TAG \"Custom Prefix\"\n";
    private static final String COSMETICS = "[Alice] opens \"Cosmetics\" (54 slots)\n"
            + "  10: BONE \"Pets\"\n  12: ENCHANTMENT_TABLE \"Particles\"\n  14: EMERALD \"Gadgets\"\n  16: FIREWORK \"Mounts\"\n"
            + "  29: MAGMA_CREAM \"Morphs\"\n  31: DIAMOND_HELMET \"Hats\"\n  33: LEATHER_CHESTPLATE \"Suits\"\n";

    /**
     * One buffer for the whole test, so the second server in scoreShowsFoodHealthAndTokens prints
     * into it too.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream ();
    private Server server;
    private Hubicon plugin;
    /**
     * Kept here because the next call to type clears the buffer.
     */
    private String joined;

    @Before
    public void start () throws Exception {
        // The constructor also makes this server the one Bukkit.getServer returns, so every
        // message lands in printed.
        server = new Server (new PrintStream (printed, true));
        // Reads plugin.yml from the test class path; the cast holds only if its main entry names
        // Hubicon.
        plugin = (Hubicon) server.load (getClass ().getClassLoader ());
        joined = type ("join Alice");
    }

    // Types the console lines and returns what they printed
    private String type (String... lines) {
        printed.reset ();
        for (String line : lines) {
            server.console (line);
        }
        return printed.toString ();
    }

    private static String panel (String name) {
        return "[Alice] ------------- Hubicon " + name + " Panel -------------\n";
    }

    @Test
    public void enableFindsVault () {
        assertNotNull (plugin.getVault ());
        // Not just any plug-in: it must be the very Vault instance the server registered under
        // that name.
        assertSame (server.getPluginManager ().getPlugin ("Vault"), plugin.getVault ());
    }

    @Test
    public void joinWelcomesAndHandsOutTheHubItems () {
        assertEquals ("[Alice] Welcome Alice, Have A Nice Day!\n", joined);
        assertEquals (HUB_ITEMS, type ("inventory Alice"));
    }

    @Test
    public void hubiAloneHintsThenShowsTheUsage () {
        assertEquals ("[Alice] [Hubicon] Please Type /hubi help For More Info!\n[Alice] " + USAGE, type ("Alice /hubi"));
    }

    @Test
    public void helpAndPlayerShowThePlayerPanel () {
        assertEquals (panel ("Player") + COMMANDS, type ("Alice /hubi help"));
        assertEquals (panel ("Player") + COMMANDS, type ("Alice /hubi player"));
    }

    @Test
    public void scoreShowsFoodHealthAndTokens () throws Exception {
        String score = panel ("Score") + "[Alice] Food Level: 20\n[Alice] Health Level: 20.0\n[Alice] Tokens: ";
        // A balance of 250 is shown as 2.5 tokens.
        assertEquals (score + "2.5\n" + LINE, type ("balance Alice 250", "Alice /hubi score"));
        // A server with no economy provider
        server = new Server (new PrintStream (printed, true));
        // Removed before load, so the fresh plug-in instance finds no Economy registration.
        server.getServicesManager ().unregister (Economy.class);
        server.load (getClass ().getClassLoader ());
        type ("join Alice");
        assertEquals (score + "No Economy Found!\n" + LINE, type ("Alice /hubi score"));
    }

    @Test
    public void adminIsForOperatorsOnly () {
        // Without op, the refusal comes first and the usage after it.
        assertEquals ("[Alice] [Hubicon] Only OP's Can Acces This Command!\n[Alice] " + USAGE, type ("Alice /hubi admin"));
        assertEquals (panel ("Admin") + COMMANDS, type ("op Alice", "Alice /hubi admin"));
    }

    @Test
    public void serverShowsTheServerAndItsAddress () {
        assertEquals (panel ("Server") + "[Alice] Server: StandIn Stand-in Server\n[Alice] Addres: 127.0.0.1:25565\n"
                + "[Alice] Version: 1.12.2-R0.1-SNAPSHOT\n" + LINE, type ("Alice /hubi server"));
    }

    @Test
    public void guiTriggerHandsOutTheItemsWithoutDuplicates () {
        // Triggering twice prints nothing and still leaves just three hub items.
        assertEquals ("", type ("Alice /hubi gui trigger", "Alice /hubi gui trigger"));
        assertEquals (HUB_ITEMS, type ("inventory Alice"));
    }

    @Test
    public void guiOpensEachMenu () {
        assertEquals (PROFILE, type ("Alice /hubi gui profile"));
        assertEquals (SHOP, type ("Alice /hubi gui shop"));
        assertEquals (COSMETICS, type ("Alice /hubi gui cosmetics"));
    }

    @Test
    public void guiWithNoOrAnEmptyNameShowsTheGuiPanel () {
        String gui = panel ("GUI") + "[Alice] /hubi gui <name>: Opens Specified UI!\n[Alice] /hubi gui list: Lists All Available Shops!\n"
                + "[Alice] /hubi gui trigger: Gives The Player The Dedicated Hubicon Items!\n" + LINE;
        // The trailing space makes the server split "hubi gui " into hubi, gui and an empty word,
        // so the plug-in gets args {"gui", ""}; that and {"gui"} both give the panel.
        assertEquals (gui, type ("Alice /hubi gui "));
        assertEquals (gui, type ("Alice /hubi gui"));
    }

    @Test
    public void usingAHubItemOpensItsMenu () {
        assertEquals (PROFILE, type ("use Alice 0"));
        assertEquals (SHOP, type ("use Alice 1"));
        assertEquals (COSMETICS, type ("use Alice 2"));
        // A PHYSICAL use of slot 0 opens nothing, and slot 3 is empty, so that event carries a
        // null item.
        assertEquals ("", type ("use Alice 0 PHYSICAL", "use Alice 3"));
    }

    @Test
    public void clicksAreDenied () {
        // Drops the menu text so that only the click result is compared; DENY means the plug-in
        // set that result.
        assertEquals ("click 9: DENY\n", type ("Alice /hubi gui profile", "click Alice 9").substring (PROFILE.length ()));
    }

    @Test
    public void theConsoleGetsOnlyTheUsage () {
        // The console gets no panel, only the usage behind its own prefix.
        assertEquals ("[CONSOLE] " + USAGE, type ("/hubi help"));
    }
}
