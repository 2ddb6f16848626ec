// Stand-in for the Bukkit API, written for KitPvp from its calls; not the real library.
package org.bukkit.block;

public class Sign extends BlockState {
	private final String[] lines;

	public Sign(String[] lines) {
		this.lines = lines.clone();
	}

	public String getLine(int index) {
		return lines[index];
	}
}
