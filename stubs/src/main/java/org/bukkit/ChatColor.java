// Stand-in for the Bukkit API, written for KitPvp from its calls; not the real library.
package org.bukkit;

public enum ChatColor {
	RED('c'), GREEN('a'), DARK_RED('4'), GOLD('6'), DARK_PURPLE('5'), GRAY('7'), AQUA('b'), YELLOW('e'), BLUE('9'), ITALIC('o');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	public static String stripColor(String text) {
		return text == null ? null : text.replaceAll("\u00a7.", "");
	}
}
