// Stand-in for the Bukkit API, written for KitPvp from its calls; not the real library.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Tasks run on the server's ticks, once, when their delay has passed.
 */
public class BukkitScheduler {
	private final List<Long> times = new ArrayList<>();
	private final List<Runnable> tasks = new ArrayList<>();
	private long now;
	private int scheduled;

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		times.add(now + delay);
		tasks.add(task);
		return ++scheduled;
	}

	public void tick(int ticks) {
		for (int t = 0; t < ticks; t++) {
			now++;
			for (int i = 0; i < tasks.size(); i++) {
				if (times.get(i) == now) {
					times.remove(i);
					tasks.remove(i--).run();
				}
			}
		}
	}
}
