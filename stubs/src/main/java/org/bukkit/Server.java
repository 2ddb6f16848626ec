// Stand-in for a Minecraft server running the Bukkit API, written for KitPvp; not the real server.
package org.bukkit;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * The host's part: it loads plugins by their plugin.yml, and its methods are what players do,
 * each firing the events a server fires. Creating one makes it the server that Bukkit serves.
 */
public class Server {
	final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, World> worlds = new HashMap<>();
	private final Map<String, JavaPlugin> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final File folder;
	private final PrintStream console;
	private final CommandSender consoleSender = new CommandSender() {
		@Override
		public boolean hasPermission(String name) {
			return true;
		}

		@Override
		public void sendMessage(String message) {
			print("[console] " + message);
		}
	};

	/**
	 * Plugins keep their data in plugins/<name>/ under the folder; what players are sent is
	 * printed to the console, if there is one.
	 */
	public Server(File folder, PrintStream console) {
		this.folder = folder;
		this.console = console;
		Bukkit.server = this;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	/**
	 * The console has every permission; what it is sent is printed.
	 */
	public CommandSender getConsoleSender() {
		return consoleSender;
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public World getOrCreateWorld(String name) {
		return worlds.computeIfAbsent(name, World::new);
	}

	public void print(String text) {
		if (console != null) {
			console.println(ChatColor.stripColor(text));
		}
	}

	/**
	 * This reads plugin.yml through the loader, creates the main class, hands it its data folder
	 * and enables it; the commands that plugin.yml declares go to it from then on.
	 */
	@SuppressWarnings("unchecked")
	public JavaPlugin load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			if (in == null) {
				throw new FileNotFoundException("plugin.yml");
			}
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
		Map<String, Object> declared = (Map<String, Object>) description.get("commands");
		if (declared != null) {
			for (String command : declared.keySet()) {
				commands.put(command.toLowerCase(), plugin);
			}
		}
		plugin.init(this, new File(folder, "plugins/" + description.get("name")));
		plugin.onEnable();
		return plugin;
	}

	public Player join(String name, boolean op) {
		Player player = new Player(name, op, getOrCreateWorld("world").getSpawnLocation());
		players.put(name, player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public void quit(Player player) {
		pluginManager.callEvent(new PlayerQuitEvent(player));
		players.remove(player.getName());
	}

	/**
	 * A player or the console types a command line; an exception in the plugin is reported to
	 * the sender.
	 */
	public void command(CommandSender sender, String line) {
		String[] words = line.trim().replaceFirst("^/", "").split(" +");
		JavaPlugin plugin = commands.get(words[0].toLowerCase());
		if (plugin == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			plugin.onCommand(sender, new Command(words[0].toLowerCase()), words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			System.err.println("Command /" + line + " failed: " + e);
			sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
		}
	}

	/**
	 * The player places a sign in their world; it holds the lines that the event ends with.
	 */
	public String[] placeSign(Player player, int x, int y, int z, String[] lines) {
		SignChangeEvent event = new SignChangeEvent(player, lines);
		pluginManager.callEvent(event);
		player.getLocation().getWorld().getBlockAt(x, y, z).setState(new Sign(event.getLines()));
		return event.getLines();
	}

	public void click(Player player, int x, int y, int z) {
		pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, player.getLocation().getWorld().getBlockAt(x, y, z)));
	}

	public void clickSlot(Player player, int slot) {
		if (player.getOpenInventory() == null) {
			throw new IllegalStateException(player.getName() + " has no menu open");
		}
		pluginManager.callEvent(new InventoryClickEvent(player.getOpenInventory(), player, player.getOpenInventory().getItem(slot)));
	}

	/**
	 * The victim dies (killer may be null), loses what it carries and respawns at the world's
	 * spawn. This gives how many items were dropped.
	 */
	public int kill(Player killer, Player victim) {
		victim.setKiller(killer);
		PlayerInventory inventory = victim.getInventory();
		List<ItemStack> drops = new ArrayList<>();
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			drops.add(inventory.getItem(slot));
		}
		drops.addAll(Arrays.asList(inventory.getArmorContents()));
		drops.removeIf(item -> item == null);
		PlayerDeathEvent death = new PlayerDeathEvent(victim, drops);
		pluginManager.callEvent(death);
		inventory.clear();
		for (PotionEffect effect : victim.getActivePotionEffects()) {
			victim.removePotionEffect(effect.getType());
		}
		victim.closeInventory();
		victim.teleport(victim.getLocation().getWorld().getSpawnLocation());
		pluginManager.callEvent(new PlayerRespawnEvent(victim));
		return drops.size();
	}

	public void tick(int ticks) {
		scheduler.tick(ticks);
	}
}
