// Stand-in for the Bukkit API, written for KitPvp from its calls; not the real library.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Objective {
	private DisplaySlot displaySlot;
	private String displayName;
	private final Map<String, Score> scores = new LinkedHashMap<>();

	public DisplaySlot getDisplaySlot() {
		return displaySlot;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		displaySlot = slot;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public Score getScore(String entry) {
		return scores.computeIfAbsent(entry, key -> new Score());
	}

	/**
	 * The entries as the sidebar lists them, highest score first.
	 */
	public List<String> getEntries() {
		List<String> entries = new ArrayList<>(scores.keySet());
		entries.sort((a, b) -> scores.get(b).getScore() - scores.get(a).getScore());
		return entries;
	}
}
