// Stand-in for the Bukkit API, written for KitPvp from its calls; not the real library.
package org.bukkit.scoreboard;

public class ScoreboardManager {
	public Scoreboard getNewScoreboard() {
		return new Scoreboard();
	}
}
