/*
 * Runs a kit PvP minigame as a Bukkit plugin, and keeps all of its state in the plugin config:
 * spawn, lobby and exit positions, an arena player list, and each player's kills, deaths, coins
 * and owned kits. Operators store positions with /kitpvp subcommands and create signs;
 * right-clicking a sign joins the lobby, leaves, or opens a chest menu. That menu leads to a
 * default or a pro submenu, and a click there hands out a kit and ends in randomTP, which adds the
 * player to the arena list and teleports them to a random numbered spawn. Deaths between listed
 * players move kills, deaths and coins, and ScoreBoardUpdate redraws a sidebar from those values,
 * saving the config each time it runs.
 */
package me.karsten.theBlock;

import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class Main extends JavaPlugin implements Listener {

	/**
	 * Sets KitPvp.spawns to 0 as a default and turns on copyDefaults, so saveConfig writes the
	 * counter when the file lacks it and keeps an existing value; setspawn and randomTP both read
	 * it as an int.
	 */
	public void onEnable() {
		System.out.print("[KitPvp] KitPvp plugin Enabled! (Made by examplemaker)");
		getConfig().addDefault("KitPvp.spawns", 0);
		getConfig().options().copyDefaults(true);
		// Registering this instance connects every @EventHandler method in the class; the sign,
		// menu, death, respawn, join and quit handlers run only after this call.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		saveConfig();
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// A sender without KitPvp.commands gets no reply at all; returning true keeps Bukkit from
		// printing the command's usage text.
		if (!cmd.getName().equalsIgnoreCase("kitpvp") || !sender.hasPermission("KitPvp.commands")) {
			return true;
		}
		// Only setspawn, setlobby and setleft need a player; for the console p stays null and
		// those three answer with their usage line.
		Player p = sender instanceof Player ? (Player) sender : null;
		// With no subcommand, the reply is the give usage line.
		if (args.length == 0) {
			sender.sendMessage(ChatColor.RED + "[KitPvp]" + ChatColor.DARK_RED + "Usage: /kitpvp give <player> <amount>");
			return true;
		}
		// Spawn points are appended: the counter is raised first, and each getInt after it reads
		// the new value, so all four keys land under the same number. Example: with KitPvp.spawns
		// at 4, one call sets it to 5 and writes KitPvp.spawn5.World, .x, .y and .z. Only the
		// world and coordinates are stored, with no facing direction.
		if (args[0].equalsIgnoreCase("setspawn")) {
			if (args.length == 1 && p != null) {
				getConfig().set("KitPvp.spawns", getConfig().getInt("KitPvp.spawns") + 1);
				getConfig().set("KitPvp.spawn" + getConfig().getInt("KitPvp.spawns") + ".World", p.getLocation().getWorld().getName());
				getConfig().set("KitPvp.spawn" + getConfig().getInt("KitPvp.spawns") + ".x", p.getLocation().getX());
				getConfig().set("KitPvp.spawn" + getConfig().getInt("KitPvp.spawns") + ".y", p.getLocation().getY());
				getConfig().set("KitPvp.spawn" + getConfig().getInt("KitPvp.spawns") + ".z", p.getLocation().getZ());
				saveConfig();
				p.sendMessage(ChatColor.RED + "[KitPvp]" + ChatColor.GREEN + "Spawnpoint has been set!");
			} else {
				sender.sendMessage(ChatColor.RED + "[KitPvp]" + ChatColor.DARK_RED + "Usage: /KitPvp setspawn");
			}

		} else if (args[0].equalsIgnoreCase("setLobby")) {
			if (args.length == 1 && p != null) {
				getConfig().set("KitPvp.lobby.World", p.getLocation().getWorld().getName());
				getConfig().set("KitPvp.lobby.x", p.getLocation().getX());
				getConfig().set("KitPvp.lobby.y", p.getLocation().getY());
				getConfig().set("KitPvp.lobby.z", p.getLocation().getZ());
				saveConfig();
				sender.sendMessage(ChatColor.RED + "[KitPvp]" + ChatColor.GREEN + "Lobby has been set!");
			} else {
				sender.sendMessage(ChatColor.RED + "[KitPvp]" + ChatColor.DARK_RED + "Usage: /KitPvp setlobby");
			}

		} else if (args[0].equalsIgnoreCase("setleft")) {
			if (args.length == 1 && p != null) {
				getConfig().set("KitPvp.left.World", p.getLocation().getWorld().getName());
				getConfig().set("KitPvp.left.x", p.getLocation().getX());
				getConfig().set("KitPvp.left.y", p.getLocation().getY());
				getConfig().set("KitPvp.left.z", p.getLocation().getZ());
				saveConfig();
				sender.sendMessage(ChatColor.RED + "[KitPvp]" + ChatColor.GREEN + "Left position has been set!");
			} else {
				sender.sendMessage(ChatColor.RED + "[KitPvp]" + ChatColor.DARK_RED + "Usage: /KitPvp setleft");
			}
		} else if (args[0].equalsIgnoreCase("help")) {
			// Any argument after "help" gets the help usage line instead of the page.
			if (args.length == 1) {
				sender.sendMessage(ChatColor.GREEN + "=================== KitPvp help =====================");
				sender.sendMessage(ChatColor.GREEN + "/kitPvp help " + ChatColor.RED + "- Shows this page");
				sender.sendMessage(ChatColor.GREEN + "/kitPvp setspawn " + ChatColor.RED + "- Sets a spawn for kitpvp");
				sender.sendMessage(ChatColor.GREEN + "/kitPvp setlobby " + ChatColor.RED + "- Sets the lobby position");
				sender.sendMessage(ChatColor.GREEN + "/kitPvp setleft " + ChatColor.RED + "- Sets the position where they go after leave");
				sender.sendMessage(ChatColor.GREEN + "/kitPvp give <player> <amount> " + ChatColor.RED + "- Give a player coins");
				sender.sendMessage(ChatColor.GREEN + "=================== KitPvp help =====================");
			} else {
				sender.sendMessage(ChatColor.RED + "[KitPvp]" + ChatColor.DARK_RED + "Usage: /KitPvp help");
			}
		} else if (args[0].equalsIgnoreCase("give")) {
			// Needs exactly the player name and the amount.
			if (args.length == 3) {
				// A non-number gets the usage line. A negative amount is added as is and lowers the
				// balance.
				int number;
				try {
					number = Integer.parseInt(args[2]);
				} catch (NumberFormatException ex) {
					// The amount is parsed before the online check, so a bad amount is reported
					// even when the target is offline.
					sender.sendMessage(ChatColor.RED + "[KitPvp]" + ChatColor.DARK_RED + "Usage: /kitpvp give <player> <amount>");
					return true;
				}
				// The online check uses getPlayerExact, while the coins key below is built from
				// args[1] as typed.
				final Player target = Bukkit.getPlayerExact(args[1]);
				if (target != null) {
					// getInt returns 0 for a missing key. Example: a balance of 40 with an amount
					// of 25 becomes 65.
					getConfig().set("KitPvp.players." + args[1] + ".coins", getConfig().getInt("KitPvp.players." + args[1] + ".coins") + number);
					saveConfig();
					sender.sendMessage(ChatColor.RED + "[KitPvp]" + ChatColor.GREEN + number + " coins have been added to " + args[1] + "'s account");
					// Every online player's sidebar is redrawn, each with that player's own
					// values; the first ScoreBoardUpdate call also saves the config again.
					for (Player online : Bukkit.getOnlinePlayers()) {
						ScoreBoardUpdate(online);
					}
					return true;
				} else {
					sender.sendMessage(ChatColor.RED + "[KitPvp]" + ChatColor.DARK_RED + "Player " + args[1] + " is not online!");
				}
			}
		} else {
			// Any unknown subcommand is answered with the give usage line.
			sender.sendMessage(ChatColor.RED + "[KitPvp]" + ChatColor.DARK_RED + "Usage: /kitpvp give <player> <amount>");
		}
		return true;
	}

	@EventHandler
	public void onLeaveSignChange(SignChangeEvent e) {
		if (e.getLine(0).equalsIgnoreCase("[kitpvp stop]")) {

			if (e.getPlayer().hasPermission("kitpvp.sign")) {
				// The rewritten first line starts with a colour code, so it no longer equals any
				// of the three trigger texts, and the other SignChangeEvent handlers leave the
				// sign alone whichever order they run in.
				e.setLine(0, "§6[kitPvp]");
				e.setLine(1, "§1Click to leave KitPvp!");
			}
		}
	}

	@EventHandler
	public void onLeaveSignClick(PlayerInteractEvent e) {
		if (e.getAction() != Action.RIGHT_CLICK_BLOCK) {
			return;
		}
		// getState returns the block's state, and the instanceof test keeps the cast from failing
		// on blocks that are not signs.
		if (e.getClickedBlock().getState() instanceof Sign) {
			Sign s = (Sign) e.getClickedBlock().getState();
			// This matches the exact coloured text that onLeaveSignChange writes, ignoring case. Line
			// 0 is the same on all three sign kinds, so line 1 alone decides what a click does,
			// and changing the text in one handler means changing it in the other.
			if (s.getLine(1).equalsIgnoreCase("§1Click to leave KitPvp!")) {
				// Each pass reads a fresh list and removes a single occurrence, and the loop
				// repeats while the name is still present, because one name can be listed several
				// times: the join sign and each randomTP call add it without a check. Example: a
				// name listed twice makes the body run twice and save twice.
				while (getConfig().getStringList("KitPvp.players.list").contains(e.getPlayer().getName())) {
					List<String> stringList = getConfig().getStringList("KitPvp.players.list");
					stringList.remove(e.getPlayer().getName());
					getConfig().set("KitPvp.players.list", stringList);
					saveConfig();
				}
				// Teleports to the position written by /kitpvp setleft, using only its world, x, y
				// and z.
				World w = getServer().getWorld(getConfig().getString("KitPvp.left.World"));
				double x = getConfig().getDouble("KitPvp.left.x");
				double y = getConfig().getDouble("KitPvp.left.y");
				double z = getConfig().getDouble("KitPvp.left.z");
				e.getPlayer().teleport(new Location(w, x, y, z));
				// A brand-new empty scoreboard replaces the one from ScoreBoardUpdate, which
				// removes the KitPvp sidebar.
				e.getPlayer().setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
			}
		}
	}

	@EventHandler
	public void onClassSignChange(SignChangeEvent e) {
		if (e.getLine(0).equalsIgnoreCase("[KitPvp]")) {
			if (e.getPlayer().hasPermission("kitpvp.sign")) {
				e.setLine(0, "§6[kitPvp]");
				e.setLine(1, "§1Choose class!");
			}
		}
	}

	@EventHandler
	public void onClassSignClick(PlayerInteractEvent e) {
		if (e.getAction() != Action.RIGHT_CLICK_BLOCK) {
			return;
		}
		if (e.getClickedBlock().getState() instanceof Sign) {
			Sign s = (Sign) e.getClickedBlock().getState();
			// onClassSignChange writes this as "§1Choose class!"; the case-insensitive compare makes
			// the differing capital irrelevant.
			if (s.getLine(1).equalsIgnoreCase("§1choose class!")) {
				openGUI(e.getPlayer());

			}
		}
	}

	@EventHandler
	public void onJoinSignChange(SignChangeEvent e) {
		if (e.getLine(0).equalsIgnoreCase("[KitPvp join]")) {
			if (e.getPlayer().hasPermission("kitpvp.sign")) {
				e.setLine(0, "§6[kitPvp]");
				e.setLine(1, "§1Click to join KitPvp!");
			}
		}
	}

	@EventHandler
	public void onJoinSignClick(PlayerInteractEvent e) {
		if (e.getAction() != Action.RIGHT_CLICK_BLOCK) {
			return;
		}
		if (e.getClickedBlock().getState() instanceof Sign) {
			Sign s = (Sign) e.getClickedBlock().getState();
			if (s.getLine(1).equalsIgnoreCase("§1Click to join KitPvp!")) {
				List<String> stringList = getConfig().getStringList("KitPvp.players.list");
				// The name is appended even if it is already listed.
				stringList.add(e.getPlayer().getName());
				getConfig().set("KitPvp.players.list", stringList);
				saveConfig();
				// Uses the lobby saved by /kitpvp setlobby.
				World w = getServer().getWorld(getConfig().getString("KitPvp.lobby.World"));
				double x = getConfig().getDouble("KitPvp.lobby.x");
				double y = getConfig().getDouble("KitPvp.lobby.y");
				double z = getConfig().getDouble("KitPvp.lobby.z");
				e.getPlayer().teleport(new Location(w, x, y, z));
			}
		}
	}

	/**
	 * Builds a fresh nine-slot menu on every call. Its title strips to "KitPvp", which is how
	 * onInventoryClick recognises it, and the GRASS and DIAMOND materials in slots 3 and 5 are
	 * what that handler switches on.
	 */
	public void openGUI(Player player) {
		Inventory inv = Bukkit.createInventory(null, 9, ChatColor.DARK_RED + "KitPvp");
		ItemStack survival = new ItemStack(Material.GRASS);
		ItemMeta survivalMeta = survival.getItemMeta();
		ItemStack creative = new ItemStack(Material.DIAMOND);
		ItemMeta creativeMeta = creative.getItemMeta();
		// Display names are only shown to the player; onInventoryClick dispatches by material
		// alone.
		survivalMeta.setDisplayName(ChatColor.GREEN + "Default Classes");
		survival.setItemMeta(survivalMeta);
		creativeMeta.setDisplayName(ChatColor.RED + "Pro classes");
		creative.setItemMeta(creativeMeta);
		inv.setItem(3, survival);
		inv.setItem(5, creative);
		player.openInventory(inv);

	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		if (!ChatColor.stripColor(event.getInventory().getName()).equalsIgnoreCase("KitPvp")) {
			return;
		}
		// getWhoClicked returns a HumanEntity, and this cast treats it as a Player.
		Player player = (Player) event.getWhoClicked();
		event.setCancelled(true);
		// Clicks on an empty slot or on an item without meta close the menu; both menu items carry
		// meta because openGUI gives them display names.
		if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR || !event.getCurrentItem().hasItemMeta()) {
			player.closeInventory();
			return;
		}
		// Closing before opening the submenu hands the player straight from one menu to the next;
		// any other material leaves the menu open.
		switch (event.getCurrentItem().getType()) {
		case GRASS:
			player.closeInventory();
			openDefaultGUI(player);
			break;

		case DIAMOND:
			player.closeInventory();
			openProGUI(player);
			break;
		default:
			break;
		}
	}

	/**
	 * Follows the same layout as openGUI: four kit items in slots 1, 3, 5 and 7 under a title that
	 * strips to "Default classes". Each material must stay unique within the menu, since
	 * onDefaultGUIClick picks the kit by material alone.
	 */
	public void openDefaultGUI(Player player) {
		Inventory inv = Bukkit.createInventory(null, 9, ChatColor.DARK_RED + "Default classes");
		ItemStack survival = new ItemStack(Material.BOW);
		ItemMeta survivalMeta = survival.getItemMeta();
		ItemStack creative = new ItemStack(Material.STICK);
		ItemMeta creativeMeta = creative.getItemMeta();
		ItemStack adventure = new ItemStack(Material.DIAMOND_SWORD);
		ItemMeta adventureMeta = adventure.getItemMeta();
		ItemStack spectator = new ItemStack(Material.GOLD_SWORD);
		ItemMeta spectatorMeta = spectator.getItemMeta();
		survivalMeta.setDisplayName(ChatColor.DARK_PURPLE + "Kit archer");
		survival.setItemMeta(survivalMeta);
		creativeMeta.setDisplayName(ChatColor.GRAY + "Kit runner");
		creative.setItemMeta(creativeMeta);
		adventureMeta.setDisplayName(ChatColor.AQUA + "Kit tank");
		adventure.setItemMeta(adventureMeta);
		spectatorMeta.setDisplayName(ChatColor.GOLD + "kit Jumper");
		spectator.setItemMeta(spectatorMeta);
		inv.setItem(1, survival);
		inv.setItem(3, creative);
		inv.setItem(5, adventure);
		inv.setItem(7, spectator);
		player.openInventory(inv);

	}

	@EventHandler
	public void onDefaultGUIClick(InventoryClickEvent event) {
		if (!ChatColor.stripColor(event.getInventory().getName()).equalsIgnoreCase("Default classes")) {
			return;
		}
		Player player = (Player) event.getWhoClicked();
		event.setCancelled(true);
		if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR || !event.getCurrentItem().hasItemMeta()) {
			player.closeInventory();
			return;
		}
		// The default menu uses the same material dispatch. BOW, STICK, DIAMOND_SWORD and
		// GOLD_SWORD must match the items placed by openDefaultGUI.
		switch (event.getCurrentItem().getType()) {
		// BOW and STICK close the menu before the kit is given, and DIAMOND_SWORD and GOLD_SWORD
		// after; the kit methods clear the player's own inventory, not the menu, so both orders
		// give the same kit.
		case BOW:
			player.closeInventory();
			archer(player);
			break;

		case DIAMOND_SWORD:
			tank(player);
			player.closeInventory();
			break;
		case STICK:
			player.closeInventory();
			runner(player);
			break;
		case GOLD_SWORD:
			jumper(player);
			player.closeInventory();
			break;
		default:
			break;
		}

	}

	/**
	 * Uses the default menu's four materials in the same slots, so the pro menu is recognised by
	 * its title. Display names are built per player from the kits list, so the menu must be
	 * reopened to show a purchase.
	 */
	public void openProGUI(Player player) {
		Inventory inv = Bukkit.createInventory(null, 9, ChatColor.DARK_RED + "Pro");
		ItemStack survival = new ItemStack(Material.BOW);
		ItemMeta survivalMeta = survival.getItemMeta();
		ItemStack creative = new ItemStack(Material.STICK);
		ItemMeta creativeMeta = creative.getItemMeta();
		ItemStack adventure = new ItemStack(Material.DIAMOND_SWORD);
		ItemMeta adventureMeta = adventure.getItemMeta();
		ItemStack spectator = new ItemStack(Material.GOLD_SWORD);
		ItemMeta spectatorMeta = spectator.getItemMeta();
		// Ownership is a lowercase kit name in the player's kits list. proArcher, proRunner, proTank
		// and proJumper test and add the same strings, so all of them must be renamed together. Kits
		// the player does not own show the 500-coin price in their name.
		if (getConfig().getStringList("KitPvp.players." + player.getName() + ".kits").contains("archer")) {
			survivalMeta.setDisplayName(ChatColor.DARK_PURPLE + "Kit archer+ ");
			survival.setItemMeta(survivalMeta);
		} else {
			survivalMeta.setDisplayName(ChatColor.DARK_PURPLE + "Kit archer+ " + ChatColor.ITALIC + " - costs: " + ChatColor.GOLD + "500 coins");
			survival.setItemMeta(survivalMeta);
		}
		if (getConfig().getStringList("KitPvp.players." + player.getName() + ".kits").contains("runner")) {
			creativeMeta.setDisplayName(ChatColor.GRAY + "Kit runner+");
			creative.setItemMeta(creativeMeta);
		} else {
			creativeMeta.setDisplayName(ChatColor.GRAY + "Kit runner+" + ChatColor.ITALIC + " - costs: " + ChatColor.GOLD + "500 coins");
			creative.setItemMeta(creativeMeta);
		}
		if (getConfig().getStringList("KitPvp.players." + player.getName() + ".kits").contains("tank")) {
			adventureMeta.setDisplayName(ChatColor.AQUA + "Kit tank+");
			adventure.setItemMeta(adventureMeta);
		} else {
			adventureMeta.setDisplayName(ChatColor.AQUA + "Kit tank+" + ChatColor.ITALIC + " - costs: " + ChatColor.GOLD + "500 coins");
			adventure.setItemMeta(adventureMeta);
		}
		if (getConfig().getStringList("KitPvp.players." + player.getName() + ".kits").contains("jumper")) {
			spectatorMeta.setDisplayName(ChatColor.GOLD + "Kit jumper+");
			spectator.setItemMeta(spectatorMeta);
		} else {
			spectatorMeta.setDisplayName(ChatColor.GOLD + "Kit jumper+ " + ChatColor.ITALIC + " - costs: " + ChatColor.GOLD + "500 coins");
			spectator.setItemMeta(spectatorMeta);
		}
		inv.setItem(1, survival);
		inv.setItem(3, creative);
		inv.setItem(5, adventure);
		inv.setItem(7, spectator);
		player.openInventory(inv);

	}

	@EventHandler
	public void onProGUIClick(InventoryClickEvent event) {
		// This is the title "Pro" from openProGUI. The pro menu reuses the default menu's materials
		// and is told apart only by this title.
		if (!ChatColor.stripColor(event.getInventory().getName()).equalsIgnoreCase("Pro")) {
			return;
		}
		Player player = (Player) event.getWhoClicked();
		event.setCancelled(true);
		if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR || !event.getCurrentItem().hasItemMeta()) {
			player.closeInventory();
			return;
		}
		switch (event.getCurrentItem().getType()) {
		// Each pro method either hands out the kit or, when the player does not own it, tries to
		// buy it.
		case BOW:
			player.closeInventory();
			proArcher(player);
			break;

		case DIAMOND_SWORD:
			proTank(player);
			player.closeInventory();
			break;
		case STICK:
			player.closeInventory();
			proRunner(player);
			break;
		case GOLD_SWORD:
			proJumper(player);
			player.closeInventory();
			break;
		default:
			break;
		}

	}

	/**
	 * Removes every active effect first, so effects from an earlier kit, such as Speed or
	 * Slowness, do not carry over; then it empties the inventory, gives items and armour, adds
	 * effects and calls randomTP.
	 */
	public void archer(Player p) {
		for (PotionEffect effect : p.getActivePotionEffects())
			p.removePotionEffect(effect.getType());
		Inventory pi = p.getInventory();
		p.getInventory().clear();
		ItemStack bow = new ItemStack(Material.BOW);
		// addUnsafeEnchantment skips the level and item checks of addEnchantment. Infinity still
		// needs one arrow in the inventory to shoot, which is why a single arrow is added below.
		bow.addUnsafeEnchantment(Enchantment.ARROW_INFINITE, 1);
		bow.addUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 2);
		bow.addUnsafeEnchantment(Enchantment.ARROW_KNOCKBACK, 1);
		pi.addItem(bow);
		pi.addItem(new ItemStack(Material.ARROW, 1));
		ItemStack sword = new ItemStack(Material.WOOD_SWORD);
		sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 1);
		sword.addUnsafeEnchantment(Enchantment.KNOCKBACK, 1);
		pi.addItem(sword);
		p.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
		p.getInventory().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
		p.getInventory().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
		p.getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));
		// Duration is in ticks: 999999999 at 20 ticks per second is about 578 days, so the effect
		// lasts for the whole stay; amplifier 0 is level I.
		p.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 999999999, 0));
		p.sendMessage(ChatColor.RED + "[KitPvp]" + ChatColor.GREEN + "You got your kit!");
		// randomTP both lists the player and teleports them; with fewer than five spawns the kit
		// is still given, but the player stays where they are, and the message below is sent
		// anyway.
		randomTP(p);
		p.sendMessage(ChatColor.RED + "[KitPvp]" + ChatColor.DARK_RED + "You have been teleported to the KitPvp arena!");
	}

	public void runner(Player p) {
		for (PotionEffect effect : p.getActivePotionEffects())
			p.removePotionEffect(effect.getType());
		Inventory pi = p.getInventory();
		p.getInventory().clear();
		ItemStack sword = new ItemStack(Material.STICK);
		sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 2);
		// Knockback 5 is above the normal maximum of 2, which addUnsafeEnchantment allows.
		sword.addUnsafeEnchantment(Enchantment.KNOCKBACK, 5);
		pi.addItem(sword);
		p.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
		p.getInventory().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
		p.getInventory().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
		p.getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));
		p.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 999999999, 0));
		// Amplifiers count from 0, so 5 means Speed VI.
		p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 999999999, 5));
		p.sendMessage(ChatColor.RED + "[KitPvp]" + ChatColor.GREEN + "You got your kit!");
		randomTP(p);
		p.sendMessage(ChatColor.RED + "[KitPvp]" + ChatColor.RED + "You have been teleported to the KitPvp arena!");
	}

	public void tank(Player p) {
		for (PotionEffect effect : p.getActivePotionEffects())
			p.removePotionEffect(effect.getType());
		Inventory pi = p.getInventory();
		p.getInventory().clear();
		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
		sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 3);
		sword.addUnsafeEnchantment(Enchantment.KNOCKBACK, 1);
		pi.addItem(sword);
		p.getInventory().setHelmet(new ItemStack(Material.DIAMOND_HELMET));
		p.getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
		p.getInventory().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
		p.getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
		p.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 999999999, 0));
		// Amplifier 2 is Slowness III.
		p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 999999999, 2));
		p.sendMessage(ChatColor.RED + "[KitPvp]" + ChatColor.GREEN + "You got your kit!");
		randomTP(p);
		p.sendMessage(ChatColor.RED + "[KitPvp]" + ChatColor.RED + "You have been teleported to the KitPvp arena!");
	}

	public void jumper(Player p) {
		for (PotionEffect effect : p.getActivePotionEffects())
			p.removePotionEffect(effect.getType());
		Inventory pi = p.getInventory();
		p.getInventory().clear();
		ItemStack sword = new ItemStack(Material.GOLD_SWORD);
		sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 3);
		sword.addUnsafeEnchantment(Enchantment.KNOCKBACK, 1);
		// Unbreaking 4 and 10 exceed the normal maximum of 3, which only addUnsafeEnchantment
		// allows.
		sword.addUnsafeEnchantment(Enchantment.DURABILITY, 4);
		pi.addItem(sword);
		p.getInventory().setHelmet(new ItemStack(Material.GOLD_HELMET));
		ItemStack chest = new ItemStack(Material.GOLD_CHESTPLATE);
		chest.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
		p.getInventory().setChestplate(chest);
		ItemStack leggings = new ItemStack(Material.GOLD_LEGGINGS);
		leggings.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
		p.getInventory().setLeggings(leggings);
		p.getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
		p.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 999999999, 0));
		// Amplifiers 3 and 1 give Jump Boost IV and Speed II.
		p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 999999999, 3));
		p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 999999999, 1));
		p.sendMessage(ChatColor.RED + "[KitPvp]" + ChatColor.GREEN + "You got your kit!");
		randomTP(p);
		p.sendMessage(ChatColor.RED + "[KitPvp]" + ChatColor.RED + "You have been teleported to the KitPvp arena!");
	}

	/**
	 * Needs at least five spawns, because the test is "more than 4".
	 */
	public void randomTP(Player p) {// tp function.
		if (getConfig().getInt("KitPvp.spawns") > 4) {
			int rn;
			// spawns are numbered from 1 up to and including KitPvp.spawns
			while (true) {
				Random r = new Random();
				// nextInt(n + 1) returns 0 to n, and a 0 draw is retried, so spawn1 to spawnN are
				// equally likely. Example: with 6 spawns, nextInt(7) yields 0 to 6; a 0 loops
				// again, and any of 1 to 6 is kept.
				rn = r.nextInt(getConfig().getInt("KitPvp.spawns") + 1);
				if (rn > 0)
					break;
			}
			// Shows the sidebar before the teleport; ScoreBoardUpdate also saves the config.
			ScoreBoardUpdate(p);
			// Adds the name without checking for an existing copy, so each kit taken adds another
			// entry, which the leave sign and the quit handler remove with their loops.
			List<String> stringList = getConfig().getStringList("KitPvp.players.list");
			stringList.add(p.getName());
			getConfig().set("KitPvp.players.list", stringList);
			World w = getServer().getWorld(getConfig().getString("KitPvp.spawn" + rn + ".World"));
			double x = getConfig().getDouble("KitPvp.spawn" + rn + ".x");
			double y = getConfig().getDouble("KitPvp.spawn" + rn + ".y");
			double z = getConfig().getDouble("KitPvp.spawn" + rn + ".z");
			p.teleport(new Location(w, x, y, z));
		} else {
			// Below five spawns the player gets only this message and is neither listed nor moved.
			p.sendMessage(ChatColor.DARK_RED + "There are less then 5 spawns set. \n Please contact a moderator.");
		}
	}

	/**
	 * Builds a brand-new scoreboard for one player on each call rather than editing an existing
	 * one, so the shown values are read fresh from the config. The saveConfig at the start lets
	 * callers that changed config values rely on this call to write them to disk.
	 */
	public void ScoreBoardUpdate(Player p) {
		saveConfig();

		ScoreboardManager manager = Bukkit.getScoreboardManager();
		Scoreboard scoreboard = manager.getNewScoreboard();
		// With the "dummy" criterion, scores change only when this code sets them.
		Objective obj = scoreboard.registerNewObjective("Board", "dummy");
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		obj.setDisplayName(ChatColor.YELLOW + "§lKitPvp");
		// Sidebar lines are sorted by score, highest first, so scores 4 to 1 show a blank line,
		// then kills, deaths and coins. Each value is part of the entry text, which keeps the
		// entries distinct, and the blue colour code turns the blank line into a non-empty entry.
		Score space = obj.getScore(ChatColor.BLUE + " ");
		space.setScore(4);
		// Example: 7 kills shows as the entry "Kills: 7" in red and gold with score 3; missing
		// keys read as 0.
		Score kills = obj.getScore(ChatColor.RED + "Kills: " + ChatColor.GOLD + getConfig().getInt("KitPvp.players." + p.getName() + ".kills"));
		kills.setScore(3);
		Score deaths = obj.getScore(ChatColor.RED + "Deaths: " + ChatColor.GOLD + getConfig().getInt("KitPvp.players." + p.getName() + ".deaths"));
		deaths.setScore(2);
		Score coins = obj.getScore(ChatColor.RED + "Coins: " + ChatColor.GOLD + getConfig().getInt("KitPvp.players." + p.getName() + ".coins"));
		coins.setScore(1);
		p.setScoreboard(scoreboard);
	}

	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		while (getConfig().getStringList("KitPvp.players.list").contains(e.getPlayer().getName())) {
			List<String> stringList = getConfig().getStringList("KitPvp.players.list");
			stringList.remove(e.getPlayer().getName());
			getConfig().set("KitPvp.players.list", stringList);
			saveConfig();
		}
	}

	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		Player killer = e.getEntity().getKiller();
		Player p = e.getEntity();
		if (killer != null && getConfig().getStringList("KitPvp.players.list").contains(p.getName()) && getConfig().getStringList("KitPvp.players.list").contains(killer.getName())) {
			getConfig().set("KitPvp.players." + killer.getName() + ".kills", getConfig().getInt("KitPvp.players." + killer.getName() + ".kills") + 1);
			getConfig().set("KitPvp.players." + killer.getName() + ".coins", getConfig().getInt("KitPvp.players." + killer.getName() + ".coins") + 2);
			getConfig().set("KitPvp.players." + p.getName() + ".deaths", getConfig().getInt("KitPvp.players." + p.getName() + ".deaths") + 1);

			// Both sidebars are redrawn before the save below; the first of these calls already
			// writes the new values.
			ScoreBoardUpdate(killer);
			ScoreBoardUpdate(p);
			killer.sendMessage(ChatColor.RED + "[KitPvp]" + ChatColor.GREEN + "You killed " + p.getName() + ", you earned: " + ChatColor.GOLD + "2 coins!");
			saveConfig();
			// Drops are cleared only for deaths that count here; any other death drops items as
			// usual.
			e.getDrops().clear();

		}
	}

	@EventHandler
	public void onRespawn(final PlayerRespawnEvent e) {
		final Player killer = e.getPlayer().getKiller();
		final Player p = e.getPlayer();
		if (killer != null && getConfig().getStringList("KitPvp.players.list").contains(p.getName()) && getConfig().getStringList("KitPvp.players.list").contains(killer.getName())) {
			// The task runs once, 30 ticks after respawn, and teleports to the lobby.
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
				@Override
				public void run() {
					World w = getServer().getWorld(getConfig().getString("KitPvp.lobby.World"));
					double x = getConfig().getDouble("KitPvp.lobby.x");
					double y = getConfig().getDouble("KitPvp.lobby.y");
					double z = getConfig().getDouble("KitPvp.lobby.z");
					p.teleport(new Location(w, x, y, z));
				}
			}, 30L);

		}
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		getConfig().addDefault("KitPvp.players." + e.getPlayer().getName() + ".kills", 0);
		getConfig().addDefault("KitPvp.players." + e.getPlayer().getName() + ".deaths", 0);
		getConfig().addDefault("KitPvp.players." + e.getPlayer().getName() + ".coins", 0);
		// The kits list is read and written back; an empty one first gets a single empty-string
		// entry, while a non-empty one is stored unchanged.
		List<String> stringList = getConfig().getStringList("KitPvp.players." + e.getPlayer().getName() + ".kits");
		if (stringList.isEmpty())
			stringList.add("");
		getConfig().set("KitPvp.players." + e.getPlayer().getName() + ".kits", stringList);
		saveConfig();
	}

	/**
	 * Hands out Archer+ when the kits list contains "archer", and otherwise tries to sell it; the
	 * kit itself follows the archer method's steps: effects removed, inventory cleared, items and
	 * armour, saturation, then randomTP.
	 */
	public void proArcher(Player p) {
		if (getConfig().getStringList("KitPvp.players." + p.getName() + ".kits").contains("archer")) {
			for (PotionEffect effect : p.getActivePotionEffects())
				p.removePotionEffect(effect.getType());
			for (PotionEffect effect : p.getActivePotionEffects())
				p.removePotionEffect(effect.getType());
			Inventory pi = p.getInventory();
			p.getInventory().clear();
			ItemStack bow = new ItemStack(Material.BOW);
			bow.addUnsafeEnchantment(Enchantment.ARROW_INFINITE, 1);
			bow.addUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 3);
			bow.addUnsafeEnchantment(Enchantment.ARROW_KNOCKBACK, 2);
			// Flame 1 sets arrows on fire; Power 3 and Punch 2 raise the default archer's 2 and 1.
			bow.addUnsafeEnchantment(Enchantment.ARROW_FIRE, 1);
			pi.addItem(bow);
			pi.addItem(new ItemStack(Material.ARROW, 1));
			ItemStack sword = new ItemStack(Material.WOOD_SWORD);
			sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 2);
			sword.addUnsafeEnchantment(Enchantment.KNOCKBACK, 2);
			pi.addItem(sword);
			p.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
			p.getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
			p.getInventory().setLeggings(new ItemStack(Material.CHAINMAIL_LEGGINGS));
			p.getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));
			p.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 999999999, 0));
			p.sendMessage(ChatColor.RED + "[KitPvp]" + ChatColor.GREEN + "You got your kit!");
			randomTP(p);
			p.sendMessage(ChatColor.RED + "[KitPvp]" + ChatColor.RED + "You have been teleported to the KitPvp arena!");

		} else {
			// Above 499 means at least 500, the price shown in openProGUI. Buying only records the
			// kit and takes the coins; the kit itself is handed out on the next click. Example:
			// 620 coins leaves 120.
			if (getConfig().getInt("KitPvp.players." + p.getName() + ".coins") > 499) {
				// Appends "archer" without a duplicate check; the ownership test needs only one
				// copy.
				List<String> stringList = getConfig().getStringList("KitPvp.players." + p.getName() + ".kits");
				stringList.add("archer");
				getConfig().set("KitPvp.players." + p.getName() + ".kits", stringList);
				// A purchase also takes one copy of the player's name off the arena list; any
				// other copies added by earlier randomTP calls stay.
				List<String> stringList2 = getConfig().getStringList("KitPvp.players.list");
				stringList2.remove(p.getName());
				getConfig().set("KitPvp.players.list", stringList2);
				// The balance is read again here; subtracting before ScoreBoardUpdate lets the
				// sidebar show the new balance, and that call also saves it.
				getConfig().set("KitPvp.players." + p.getName() + ".coins", getConfig().getInt("KitPvp.players." + p.getName() + ".coins") - 500);
				ScoreBoardUpdate(p);
				saveConfig();

				p.sendMessage(ChatColor.GREEN + "================================================");
				p.sendMessage(ChatColor.GREEN + "You have bought the Archer+ kit for: " + ChatColor.GOLD + "500 coins!");
				p.sendMessage(ChatColor.GREEN + "================================================");
			} else {
				p.sendMessage(ChatColor.RED + "[KitPvp]" + ChatColor.DARK_RED + "You don't have this kit and you don't have enough money to but it.");
			}

		}
	}

	/**
	 * Uses the same own-or-buy flow as proArcher for the "runner" entry; the owned kit adds Fire
	 * Aspect, raises Sharpness to 3 and swaps in a chainmail chestplate.
	 */
	public void proRunner(Player p) {
		if (getConfig().getStringList("KitPvp.players." + p.getName() + ".kits").contains("runner")) {
			for (PotionEffect effect : p.getActivePotionEffects())
				p.removePotionEffect(effect.getType());
			Inventory pi = p.getInventory();
			p.getInventory().clear();
			ItemStack sword = new ItemStack(Material.STICK);
			sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 3);
			sword.addUnsafeEnchantment(Enchantment.KNOCKBACK, 5);
			sword.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 1);
			pi.addItem(sword);
			p.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
			p.getInventory().setChestplate(new ItemStack(Material.CHAINMAIL_CHESTPLATE));
			p.getInventory().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
			p.getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));
			p.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 999999999, 0));
			// Amplifier 5 is Speed VI, the same as the default runner.
			p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 999999999, 5));
			p.sendMessage(ChatColor.RED + "[KitPvp]" + ChatColor.GREEN + "You got your kit!");
			randomTP(p);
			p.sendMessage(ChatColor.RED + "[KitPvp]" + ChatColor.RED + "You have been teleported to the KitPvp arena!");
		} else {
			// Uses the same 500-coin price and the same list updates as proArcher's purchase,
			// recording "runner".
			if (getConfig().getInt("KitPvp.players." + p.getName() + ".coins") > 499) {
				List<String> stringList = getConfig().getStringList("KitPvp.players." + p.getName() + ".kits");
				stringList.add("runner");
				getConfig().set("KitPvp.players." + p.getName() + ".kits", stringList);
				List<String> stringList2 = getConfig().getStringList("KitPvp.players.list");
				stringList2.remove(p.getName());
				getConfig().set("KitPvp.players.list", stringList2);
				getConfig().set("KitPvp.players." + p.getName() + ".coins", getConfig().getInt("KitPvp.players." + p.getName() + ".coins") - 500);
				ScoreBoardUpdate(p);
				saveConfig();
				p.sendMessage(ChatColor.GREEN + "================================================");
				p.sendMessage(ChatColor.GREEN + "You have bought the Runner+ kit for: " + ChatColor.GOLD + "500 coins!");
				p.sendMessage(ChatColor.GREEN + "================================================");
			} else {
				p.sendMessage(ChatColor.RED + "[KitPvp]" + ChatColor.DARK_RED + "You don't have this kit and you don't have enough money to but it.");
			}
		}
	}

	/**
	 * Uses the same flow for "tank"; the owned kit adds Sharpness 4, Knockback 2, Fire Aspect 2
	 * and a Protection 4 diamond chestplate, and keeps Slowness III.
	 */
	public void proTank(Player p) {
		if (getConfig().getStringList("KitPvp.players." + p.getName() + ".kits").contains("tank")) {
			for (PotionEffect effect : p.getActivePotionEffects())
				p.removePotionEffect(effect.getType());
			Inventory pi = p.getInventory();
			p.getInventory().clear();
			ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
			sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 4);
			sword.addUnsafeEnchantment(Enchantment.KNOCKBACK, 2);
			sword.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 2);
			pi.addItem(sword);
			p.getInventory().setHelmet(new ItemStack(Material.DIAMOND_HELMET));

			ItemStack chest = new ItemStack(Material.DIAMOND_CHESTPLATE);
			chest.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
			p.getInventory().setChestplate(chest);
			p.getInventory().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
			p.getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
			p.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 999999999, 0));
			p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 999999999, 2));
			p.sendMessage(ChatColor.RED + "[KitPvp]" + ChatColor.GREEN + "You got your kit!");
			randomTP(p);
			p.sendMessage(ChatColor.RED + "[KitPvp]" + ChatColor.RED + "You have been teleported to the KitPvp arena!");
		} else {
			// Uses the same purchase steps as proArcher, recording "tank".
			if (getConfig().getInt("KitPvp.players." + p.getName() + ".coins") > 499) {
				List<String> stringList = getConfig().getStringList("KitPvp.players." + p.getName() + ".kits");
				stringList.add("tank");
				getConfig().set("KitPvp.players." + p.getName() + ".kits", stringList);
				List<String> stringList2 = getConfig().getStringList("KitPvp.players.list");
				stringList2.remove(p.getName());
				getConfig().set("KitPvp.players.list", stringList2);
				getConfig().set("KitPvp.players." + p.getName() + ".coins", getConfig().getInt("KitPvp.players." + p.getName() + ".coins") - 500);
				ScoreBoardUpdate(p);
				saveConfig();
				p.sendMessage(ChatColor.GREEN + "================================================");
				p.sendMessage(ChatColor.GREEN + "You have bought the tank+ kit for: " + ChatColor.GOLD + "500 coins!");
				p.sendMessage(ChatColor.GREEN + "================================================");
			} else {
				p.sendMessage(ChatColor.RED + "[KitPvp]" + ChatColor.DARK_RED + "You don't have this kit and you don't have enough money to but it.");
			}
		}
	}

	/**
	 * Uses the same flow for "jumper"; the owned kit raises Sharpness to 4, Knockback to 2 and
	 * sword Unbreaking to 10, adds Fire Aspect and Protection 2 on the chestplate, and gives Speed
	 * III (amplifier 2) in place of Speed II.
	 */
	public void proJumper(Player p) {
		if (getConfig().getStringList("KitPvp.players." + p.getName() + ".kits").contains("jumper")) {
			for (PotionEffect effect : p.getActivePotionEffects())
				p.removePotionEffect(effect.getType());
			Inventory pi = p.getInventory();
			p.getInventory().clear();
			ItemStack sword = new ItemStack(Material.GOLD_SWORD);
			sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 4);
			sword.addUnsafeEnchantment(Enchantment.KNOCKBACK, 2);
			sword.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
			sword.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 1);
			pi.addItem(sword);
			p.getInventory().setHelmet(new ItemStack(Material.GOLD_HELMET));
			ItemStack chest = new ItemStack(Material.GOLD_CHESTPLATE);
			chest.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
			chest.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
			p.getInventory().setChestplate(chest);
			ItemStack leggings = new ItemStack(Material.GOLD_LEGGINGS);
			leggings.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
			p.getInventory().setLeggings(leggings);
			p.getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
			p.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 999999999, 0));
			p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 999999999, 3));
			p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 999999999, 2));
			p.sendMessage(ChatColor.RED + "[KitPvp]" + ChatColor.GREEN + "You got your kit!");
			randomTP(p);
			p.sendMessage(ChatColor.RED + "[KitPvp]" + ChatColor.RED + "You have been teleported to the KitPvp arena!");
		} else {
			// All four purchase branches use the same "more than 499" test and the same 500
			// deduction, so a price change must be made in all four and in openProGUI's display
			// names.
			if (getConfig().getInt("KitPvp.players." + p.getName() + ".coins") > 499) {
				List<String> stringList = getConfig().getStringList("KitPvp.players." + p.getName() + ".kits");
				stringList.add("jumper");
				getConfig().set("KitPvp.players." + p.getName() + ".kits", stringList);
				List<String> stringList2 = getConfig().getStringList("KitPvp.players.list");
				stringList2.remove(p.getName());
				getConfig().set("KitPvp.players.list", stringList2);
				getConfig().set("KitPvp.players." + p.getName() + ".coins", getConfig().getInt("KitPvp.players." + p.getName() + ".coins") - 500);
				ScoreBoardUpdate(p);
				saveConfig();
				p.sendMessage(ChatColor.GREEN + "================================================");
				p.sendMessage(ChatColor.GREEN + "You have bought the Jumper+ kit for: " + ChatColor.GOLD + "500 coins!");
				p.sendMessage(ChatColor.GREEN + "================================================");
			} else {
				p.sendMessage(ChatColor.RED + "[KitPvp]" + ChatColor.DARK_RED + "You don't have this kit and you don't have enough money to but it.");
			}

		}
	}

}
