// Stand-in for a Minecraft server's console, written for KitPvp; not the real server.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;

/**
 * java -jar bukkit-stand-in-1.0.jar PLUGIN.jar loads the plugin with its data in plugins/ under the
 * working directory, then runs one action a line from standard input until it ends.
 */
public final class Console {
	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.err.println("Usage: java -jar bukkit-stand-in-1.0.jar PLUGIN.jar");
			System.exit(2);
		}
		Server server = new Server(new File("."), System.out);
		server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Console.class.getClassLoader()));
		System.out.println();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			if (!line.trim().isEmpty()) {
				try {
					run(server, line.trim());
				} catch (RuntimeException e) {
					System.out.println("error in '" + line.trim() + "': " + e.getMessage());
				}
			}
		}
	}

	private static Player player(String name) {
		// A name matches here only as typed at join, since this stub keys its players map by the
		// exact name, unlike Bukkit's getPlayerExact, which ignores case.
		Player player = Bukkit.getPlayerExact(name);
		if (player == null) {
			throw new IllegalArgumentException("no player " + name + " is online");
		}
		return player;
	}

	private static void run(Server server, String line) {
		String[] words = line.split(" +");
		switch (words[0]) {
		case "join":
			server.join(words[1], words.length > 2 && words[2].equals("op"));
			break;
		case "quit":
			server.quit(player(words[1]));
			break;
		case "move":
			player(words[1]).teleport(new Location(server.getOrCreateWorld(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5])));
			break;
		case "cmd":
			server.command(words[1].equals("console") ? server.getConsoleSender() : player(words[1]), line.split(" +", 3)[2]);
			break;
		case "sign":
			String[] lines = Arrays.copyOf(line.split(" +", 6)[5].split("\\|", -1), 4);
			for (int i = 0; i < 4; i++) {
				lines[i] = lines[i] == null ? "" : lines[i];
			}
			server.print("sign: " + String.join(" | ", server.placeSign(player(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]), lines)));
			break;
		case "click":
			server.click(player(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
			break;
		case "slot":
			server.clickSlot(player(words[1]), Integer.parseInt(words[2]));
			break;
		case "kill":
			int drops = server.kill(words[1].equals("-") ? null : player(words[1]), player(words[2]));
			server.print(words[2] + " dropped " + drops + " items and respawned");
			break;
		case "tick":
			server.tick(Integer.parseInt(words[1]));
			break;
		case "show":
			show(server, player(words[1]));
			break;
		default:
			throw new IllegalArgumentException("unknown action; the actions are join, quit, move, cmd, sign, click, slot, kill, tick, show");
		}
	}

	private static void show(Server server, Player player) {
		server.print(player.getName() + " at " + player.getLocation());
		items(server, "  inventory", player.getInventory());
		server.print("  armour: " + Arrays.toString(player.getInventory().getArmorContents()));
		server.print("  effects: " + player.getActivePotionEffects());
		if (player.getOpenInventory() != null) {
			items(server, "  menu " + player.getOpenInventory().getName(), player.getOpenInventory());
		}
		Objective sidebar = player.getScoreboard() == null ? null : player.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
		if (sidebar != null) {
			server.print("  sidebar " + sidebar.getDisplayName() + ": " + String.join(" | ", sidebar.getEntries()));
		}
	}

	private static void items(Server server, String title, Inventory inventory) {
		server.print(title + ":");
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			if (inventory.getItem(slot) != null) {
				server.print("    slot " + slot + ": " + inventory.getItem(slot));
			}
		}
	}
}
