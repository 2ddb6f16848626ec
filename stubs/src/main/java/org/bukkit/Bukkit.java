// Stand-in for the Bukkit API, written for KitPvp from its calls; not the real library.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * Every call goes to the one running Server, the last one created.
 */
public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(size, title);
	}

	public static Player getPlayerExact(String name) {
		return server.players.get(name);
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.players.values();
	}

	public static ScoreboardManager getScoreboardManager() {
		return new ScoreboardManager();
	}
}
