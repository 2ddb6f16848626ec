// Stand-in for the Bukkit API, written for KitPvp from its calls; not the real library.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Tasks run on the server's ticks: first after the delay, then every period; a delayed task runs
 * once.
 */
public class BukkitScheduler {
	private final List<long[]> times = new ArrayList<>();
	private final List<Runnable> tasks = new ArrayList<>();
	private long now;

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		times.add(new long[] { now + delay, period });
		tasks.add(task);
		return tasks.size();
	}

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		// With period 0 the next run stays at a tick that has passed, so it never comes.
		return scheduleSyncRepeatingTask(plugin, task, delay, 0);
	}

	public void tick(int ticks) {
		for (int t = 0; t < ticks; t++) {
			now++;
			for (int i = 0; i < tasks.size(); i++) {
				long[] time = times.get(i);
				if (time[0] == now) {
					time[0] += time[1];
					tasks.get(i).run();
				}
			}
		}
	}
}
