package me.karsten.theBlock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test runs the plugin as the stand-in server loads it by plugin.yml, with Op as operator.
 * Signs stand at x 1 (join), 2 (class) and 3 (leave); the lobby is at 100 70 100.
 */
class MainTest {
	static final String LOBBY = "world 100.0 70.0 100.0";

	/**
	 * JUnit gives each test a fresh folder holding plugins/KitPvp, so data survives a second start
	 * within one test but never carries over between tests.
	 */
	@TempDir
	File folder;
	Server server;
	Player op;

	@BeforeEach
	void start() throws Exception {
		// Creating a Server makes it the one Bukkit serves, so a second start in the same test
		// replaces the first; with no console stream, nothing sent to the console is printed.
		server = new Server(folder, null);
		// plugin.yml comes from the test classpath, so the plugin is loaded and enabled as its own
		// descriptor declares.
		server.load(getClass().getClassLoader());
		// Op joins at the world spawn, 0 64 0, with operator rights; after a restart, every other
		// player must join again.
		op = server.join("Op", true);
	}

	/**
	 * A new configuration is loaded from disk on each call, so assertions see only what the plugin
	 * has saved, never its in-memory state; a missing file gives an empty configuration whose
	 * getInt is 0.
	 */
	FileConfiguration saved() throws Exception {
		FileConfiguration config = new FileConfiguration();
		config.load(new File(folder, "plugins/KitPvp/config.yml"));
		return config;
	}

	static String said(Player player) {
		List<String> messages = player.getMessages();
		// Colour codes are stripped so tests compare plain text; null means the player has been
		// sent nothing.
		return messages.isEmpty() ? null : ChatColor.stripColor(messages.get(messages.size() - 1));
	}

	static String sidebar(Player player) {
		Objective objective = player.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
		// Display name and entries are joined with bars, for example KitPvp| |Kills: 0|Deaths:
		// 0|Coins: 5; null when the player has no sidebar objective, as after leaving.
		return objective == null ? null : ChatColor.stripColor(objective.getDisplayName() + "|" + String.join("|", objective.getEntries()));
	}

	void opCommandAt(String command, String world, double x, double y, double z) {
		// The operator is moved first because setspawn, setlobby and setleft store the sender's
		// position; a world that does not exist yet is created here.
		op.teleport(new Location(server.getOrCreateWorld(world), x, y, z));
		server.command(op, "kitpvp " + command);
	}

	String[] sign(Player player, int x, String line) {
		// Signs go at y 64, z 1 in the player's own world with only the first line filled; the
		// result is the lines left after the plugin's sign handler ran.
		return server.placeSign(player, x, 64, 1, new String[] { line, "", "", "" });
	}

	/** Signs, lobby, leave position and the given number of spawns at x 10, 20 and so on. */
	void arena(int spawns) {
		// The operator places these because only a player with the permission gets signs
		// rewritten. setleft runs last, so after arena(0) the last message is the left-position
		// reply.
		sign(op, 1, "[KitPvp join]");
		sign(op, 2, "[KitPvp]");
		sign(op, 3, "[kitpvp stop]");
		opCommandAt("setlobby", "world", 100, 70, 100);
		opCommandAt("setleft", "world", -5, 60, 5);
		for (int i = 1; i <= spawns; i++) {
			opCommandAt("setspawn", "world", i * 10, 64, 0);
		}
	}

	/** The player right-clicks the class sign, then slot 3 (default) or 5 (pro), then the kit's slot. */
	void kit(Player player, int menu, int slot) {
		// The click lands in the player's own world, so the player must be in the world where
		// arena placed the sign.
		server.click(player, 2, 64, 1);
		server.clickSlot(player, menu);
		server.clickSlot(player, slot);
	}

	/** A player who takes the tank kit, in the arena once five spawns are set. */
	Player fighter(String name) {
		Player player = server.join(name, false);
		// Slot 5 of the default menu gives a diamond sword and slowness, as the default kit test
		// shows.
		kit(player, 3, 5);
		return player;
	}

	@Test
	void enableWritesZeroSpawnsAndKeepsStoredValuesOnRestart() throws Exception {
		// The value must load as the Integer 0, not merely read as 0.
		assertEquals(0, saved().get("KitPvp.spawns"));
		opCommandAt("setspawn", "world", 1, 2, 3);
		// Acts as a restart: the new server reads the existing config.yml, so the spawn count goes
		// on from 1 instead of starting over.
		start();
		opCommandAt("setspawn", "world", 4, 5, 6);
		assertEquals(2, saved().getInt("KitPvp.spawns"));
		assertEquals(1.0, saved().getDouble("KitPvp.spawn1.x"));
	}

	@Test
	void setspawnStoresTheNextSpawnForOperatorsOnly() throws Exception {
		opCommandAt("setspawn", "arena", 1.5, 70, -2);
		assertEquals("[KitPvp]Spawnpoint has been set!", said(op));
		FileConfiguration config = saved();
		assertEquals(Arrays.asList("arena", 1.5, 70.0, -2.0), Arrays.asList(config.getString("KitPvp.spawn1.World"), config.getDouble("KitPvp.spawn1.x"), config.getDouble("KitPvp.spawn1.y"), config.getDouble("KitPvp.spawn1.z")));
		// Any extra word turns setspawn into a usage reply, and nothing is stored.
		server.command(op, "kitpvp setspawn here");
		assertEquals("[KitPvp]Usage: /KitPvp setspawn", said(op));
		Player bob = server.join("Bob", false);
		server.command(bob, "kitpvp setspawn");
		// A player without operator rights is sent nothing at all, not even a refusal.
		assertTrue(bob.getMessages().isEmpty());
		server.command(server.getConsoleSender(), "kitpvp setspawn");
		server.command(op, "kitpvp setspawn");
		// The count is two, not four: only Op's first and last calls added a spawn, so neither Bob
		// nor the console, which has every permission, stored one.
		assertEquals(2, saved().getInt("KitPvp.spawns"));
	}

	@Test
	void setlobbyAndSetleftStoreThePositions() throws Exception {
		arena(0);
		assertEquals("[KitPvp]Left position has been set!", said(op));
		assertEquals("world", saved().getString("KitPvp.lobby.World"));
		assertEquals(5.0, saved().getDouble("KitPvp.left.z"));
		server.command(op, "kitpvp setlobby x");
		assertEquals("[KitPvp]Usage: /KitPvp setlobby", said(op));
		server.command(op, "kitpvp setleft x");
		assertEquals("[KitPvp]Usage: /KitPvp setleft", said(op));
	}

	@Test
	void helpShowsThePageOrItsUsage() {
		server.command(op, "kitpvp help");
		assertEquals(7, op.getMessages().size());
		assertEquals("/kitPvp give <player> <amount> - Give a player coins", ChatColor.stripColor(op.getMessages().get(5)));
		server.command(op, "KitPvp help me");
		assertEquals("[KitPvp]Usage: /KitPvp help", said(op));
	}

	@Test
	void giveAddsCoinsAndRefreshesEverySidebar() throws Exception {
		Player bob = server.join("Bob", false);
		server.command(op, "kitpvp give Bob 7");
		assertEquals("[KitPvp]7 coins have been added to Bob's account", said(op));
		// A negative amount is subtracted: 7 - 2 leaves 5.
		server.command(op, "kitpvp give Bob -2");
		assertEquals(5, saved().getInt("KitPvp.players.Bob.coins"));
		assertEquals("KitPvp| |Kills: 0|Deaths: 0|Coins: 5", sidebar(bob));
		// Each sidebar shows its own player's stats, so Op's still reads 0 while Bob's reads 5.
		assertEquals("KitPvp| |Kills: 0|Deaths: 0|Coins: 0", sidebar(op));
		server.command(op, "kitpvp give Ann 5");
		assertEquals("[KitPvp]Player Ann is not online!", said(op));
		// An unknown subcommand, no subcommand and a non-number amount all fall back to the give
		// usage line.
		server.command(op, "kitpvp gift Bob 5");
		assertEquals("[KitPvp]Usage: /kitpvp give <player> <amount>", said(op));
		server.command(op, "kitpvp");
		assertEquals("[KitPvp]Usage: /kitpvp give <player> <amount>", said(op));
		server.command(op, "kitpvp give Bob many");
		assertEquals("[KitPvp]Usage: /kitpvp give <player> <amount>", said(op));
		// The console may give coins too: 5 + 4 = 9.
		server.command(server.getConsoleSender(), "kitpvp give Bob 4");
		assertEquals(9, saved().getInt("KitPvp.players.Bob.coins"));
	}

	@Test
	void signsAreRewrittenOnlyForPlayersWithThePermission() {
		// Matching ignores case, so [kitpvp] and [KitPvp stop] are rewritten like the capitalised
		// forms.
		assertEquals(Arrays.asList("§6[kitPvp]", "§1Click to join KitPvp!", "", ""), Arrays.asList(sign(op, 1, "[KitPvp join]")));
		assertEquals("§1Choose class!", sign(op, 2, "[kitpvp]")[1]);
		assertEquals("§1Click to leave KitPvp!", sign(op, 3, "[KitPvp stop]")[1]);
		assertEquals(Arrays.asList("[KitPvp]", "", "", ""), Arrays.asList(sign(server.join("Bob", false), 4, "[KitPvp]")));
	}

	@Test
	void joinSignListsThePlayerAndSendsThemToTheLobby() throws Exception {
		// Zero spawns are enough for the join sign, which needs only the lobby.
		arena(0);
		Player bob = server.join("Bob", false);
		server.click(bob, 1, 64, 1);
		assertEquals(Arrays.asList("Bob"), saved().getStringList("KitPvp.players.list"));
		assertEquals(LOBBY, bob.getLocation().toString());
	}

	@Test
	void classSignOpensTheKitPvpMenu() {
		arena(0);
		server.click(op, 2, 64, 1);
		Inventory menu = op.getOpenInventory();
		assertEquals("KitPvp", ChatColor.stripColor(menu.getName()));
		assertEquals("GRASS x1 \"§aDefault Classes\"", menu.getItem(3).toString());
		assertEquals("DIAMOND x1 \"§cPro classes\"", menu.getItem(5).toString());
	}

	@Test
	void menusOpenTheirClassesCancelEveryClickAndCloseOnAnEmptySlot() {
		arena(0);
		server.click(op, 2, 64, 1);
		// The event is built by hand because clickSlot gives no way to see whether the plugin
		// cancelled it.
		InventoryClickEvent click = new InventoryClickEvent(op.getOpenInventory(), op, op.getOpenInventory().getItem(3));
		server.getPluginManager().callEvent(click);
		assertTrue(click.isCancelled());
		assertEquals("Default classes", ChatColor.stripColor(op.getOpenInventory().getName()));
		// Slot 0 holds no item, so the click carries null and the menu closes.
		server.clickSlot(op, 0);
		assertNull(op.getOpenInventory());
		server.click(op, 2, 64, 1);
		server.clickSlot(op, 5);
		assertEquals("Pro", ChatColor.stripColor(op.getOpenInventory().getName()));
	}

	@Test
	void defaultKitsReplaceInventoryAndEffectsAndTeleportToASpawn() throws Exception {
		arena(5);
		Player bob = server.join("Bob", false);
		// A kit must wipe these two diamonds; slot 3 being empty afterwards shows the inventory
		// was replaced, not added to.
		bob.getInventory().addItem(new ItemStack(Material.DIAMOND), new ItemStack(Material.DIAMOND));
		// Each row holds a default-menu slot, the item expected in slot 0 and an effect expected
		// after taking that kit.
		Object[][] kits = { { 7, Material.GOLD_SWORD, PotionEffectType.JUMP }, { 5, Material.DIAMOND_SWORD, PotionEffectType.SLOW }, { 3, Material.STICK, PotionEffectType.SPEED }, { 1, Material.BOW, PotionEffectType.SATURATION } };
		for (Object[] kit : kits) {
			kit(bob, 3, (Integer) kit[0]);
			assertEquals(kit[1], bob.getInventory().getItem(0).getType());
			assertTrue(bob.getActivePotionEffects().stream().anyMatch(effect -> effect.getType() == kit[2]));
		}
		assertEquals(Material.ARROW, bob.getInventory().getItem(1).getType());
		assertEquals(Material.WOOD_SWORD, bob.getInventory().getItem(2).getType());
		assertNull(bob.getInventory().getItem(3));
		assertEquals(Material.LEATHER_CHESTPLATE, bob.getInventory().getArmorContents()[1].getType());
		// Only the last kit's effect remains, so each kit removes the effects of the one before.
		assertEquals(1, bob.getActivePotionEffects().size());
		assertTrue(bob.getMessages().contains(ChatColor.RED + "[KitPvp]" + ChatColor.GREEN + "You got your kit!"));
		// Any of the five spawns, x 10 to 50, may be chosen.
		assertTrue(bob.getLocation().toString().matches("world [1-5]0\\.0 64\\.0 0\\.0"));
		assertEquals("KitPvp| |Kills: 0|Deaths: 0|Coins: 0", sidebar(bob));
		server.command(op, "kitpvp setspawn");
		// There are four entries, one per kit taken, so the list gains Bob again each time.
		assertEquals(4, saved().getStringList("KitPvp.players.list").size());
	}

	@Test
	void kitsWithFewerThanFiveSpawnsOnlyWarn() throws Exception {
		arena(4);
		Player bob = server.join("Bob", false);
		kit(bob, 3, 3);
		// With four spawns the kit is still handed out, but the player stays at the world spawn
		// and is not listed.
		assertTrue(bob.getMessages().contains("§4There are less then 5 spawns set. \n Please contact a moderator."));
		assertEquals(Material.STICK, bob.getInventory().getItem(0).getType());
		assertEquals("world 0.0 64.0 0.0", bob.getLocation().toString());
		assertTrue(saved().getStringList("KitPvp.players.list").isEmpty());
	}

	@Test
	void proKitsAreBoughtForFiveHundredCoinsThenHandedOutStronger() throws Exception {
		arena(5);
		Player bob = server.join("Bob", false);
		kit(bob, 5, 1);
		assertEquals("[KitPvp]You don't have this kit and you don't have enough money to but it.", said(bob));
		server.command(op, "kitpvp give Bob 620");
		server.click(bob, 2, 64, 1);
		server.clickSlot(bob, 5);
		assertEquals("§5Kit archer+ §o - costs: §6500 coins", bob.getOpenInventory().getItem(1).getItemMeta().getDisplayName());
		// Buying takes 500 of the 620 coins, leaving 120, and stores archer after an empty first
		// entry; it does not hand out the kit, so slot 0 stays empty.
		server.clickSlot(bob, 1);
		assertTrue(bob.getMessages().contains("§aYou have bought the Archer+ kit for: §6500 coins!"));
		assertEquals(Arrays.asList("", "archer"), saved().getStringList("KitPvp.players.Bob.kits"));
		assertEquals("KitPvp| |Kills: 0|Deaths: 0|Coins: 120", sidebar(bob));
		assertNull(bob.getInventory().getItem(0));
		// Choosing an owned kit again hands it out with a power 3 bow and an iron chestplate, and
		// charges nothing: the coins stay at 120.
		kit(bob, 5, 1);
		assertEquals(3, bob.getInventory().getItem(0).getEnchantmentLevel(Enchantment.ARROW_DAMAGE));
		assertEquals(Material.IRON_CHESTPLATE, bob.getInventory().getArmorContents()[1].getType());
		assertEquals(120, saved().getInt("KitPvp.players.Bob.coins"));
	}

	@Test
	void sidebarShowsThatPlayersKillsDeathsAndCoins() {
		arena(5);
		Player bob = server.join("Bob", false);
		// Op gets 3 coins before Bob takes a kit; the two sidebars then differ, so each player
		// sees their own totals.
		server.command(op, "kitpvp give Op 3");
		kit(bob, 3, 5);
		assertEquals("KitPvp| |Kills: 0|Deaths: 0|Coins: 0", sidebar(bob));
		assertEquals("§e§lKitPvp", bob.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getDisplayName());
		assertEquals("KitPvp| |Kills: 0|Deaths: 0|Coins: 3", sidebar(op));
	}

	@Test
	void anArenaKillPaysTheKillerCountsTheDeathAndClearsTheDrops() throws Exception {
		arena(5);
		Player ann = fighter("Ann");
		Player bob = fighter("Bob");
		// Zero drops: the plugin empties the drop list for a kill in the arena.
		assertEquals(0, server.kill(ann, bob));
		// The killer earns 2 coins, and both sidebars update at once.
		assertEquals("[KitPvp]You killed Bob, you earned: 2 coins!", said(ann));
		assertEquals("KitPvp| |Kills: 1|Deaths: 0|Coins: 2", sidebar(ann));
		assertEquals("KitPvp| |Kills: 0|Deaths: 1|Coins: 0", sidebar(bob));
		assertEquals(1, saved().getInt("KitPvp.players.Bob.deaths"));
	}

	@Test
	void aDeathOutsideTheArenaChangesNothing() throws Exception {
		arena(5);
		Player ann = fighter("Ann");
		Player bob = server.join("Bob", false);
		bob.getInventory().addItem(new ItemStack(Material.BOW));
		// Bob never took a kit, so his bow still drops.
		assertEquals(1, server.kill(ann, bob));
		// Ann dies with no killer, and all five items she carries still drop.
		assertEquals(5, server.kill(null, ann));
		// Thirty ticks would move an arena victim to the lobby, yet Bob stays at the world spawn.
		server.tick(30);
		assertEquals("world 0.0 64.0 0.0", bob.getLocation().toString());
		// Neither death counted: Ann has no kill or coins, and neither player has a death.
		assertEquals(Arrays.asList(0, 0, 0, 0), Arrays.asList(saved().getInt("KitPvp.players.Ann.kills"), saved().getInt("KitPvp.players.Ann.coins"), saved().getInt("KitPvp.players.Bob.deaths"), saved().getInt("KitPvp.players.Ann.deaths")));
		assertFalse(said(ann).contains("You killed"));
	}

	@Test
	void everyArenaVictimIsInTheLobbyThirtyTicksAfterRespawning() {
		arena(5);
		Player ann = fighter("Ann");
		Player bob = fighter("Bob");
		// Bob dies twice, so a player already sent to the lobby gets the same delayed move when
		// killed again.
		for (Player victim : new Player[] { bob, ann, bob }) {
			server.kill(victim == bob ? ann : bob, victim);
			server.tick(29);
			assertEquals("world 0.0 64.0 0.0", victim.getLocation().toString());
			server.tick(1);
			assertEquals(LOBBY, victim.getLocation().toString());
		}
	}

	@Test
	void leaveSignRemovesEveryCopySendsToTheLeavePositionAndClearsTheSidebar() throws Exception {
		arena(5);
		Player bob = server.join("Bob", false);
		server.click(bob, 1, 64, 1);
		// Joining by sign and then by kit lists Bob twice, and leaving must remove both entries.
		kit(bob, 3, 3);
		server.click(bob, 3, 64, 1);
		assertTrue(saved().getStringList("KitPvp.players.list").isEmpty());
		assertEquals("world -5.0 60.0 5.0", bob.getLocation().toString());
		assertNull(sidebar(bob));
	}

	@Test
	void joinStoresZeroStatsKeepsStoredOnesAndQuitLeavesTheArena() throws Exception {
		arena(5);
		Player bob = server.join("Bob", false);
		// Joining writes zero stats at once, as Integers.
		assertEquals(0, saved().get("KitPvp.players.Bob.kills"));
		assertEquals(0, saved().get("KitPvp.players.Bob.coins"));
		server.command(op, "kitpvp give Bob 9");
		server.click(bob, 1, 64, 1);
		kit(bob, 3, 3);
		// Quitting takes Bob off the arena list, while his coins stay stored for his next join.
		server.quit(bob);
		assertTrue(saved().getStringList("KitPvp.players.list").isEmpty());
		server.join("Bob", false);
		assertEquals(9, saved().getInt("KitPvp.players.Bob.coins"));
	}

	@Test
	void statsAreThereAgainAfterARestart() throws Exception {
		arena(5);
		Player ann = fighter("Ann");
		Player bob = fighter("Bob");
		server.kill(ann, bob);
		start();
		ann = server.join("Ann", false);
		// Giving 0 coins changes nothing but refreshes every sidebar, so Ann's shows the stats
		// stored before the restart.
		server.command(op, "kitpvp give Ann 0");
		assertEquals("KitPvp| |Kills: 1|Deaths: 0|Coins: 2", sidebar(ann));
	}
}
