// Stand-in for the Bukkit API, written for KitPvp from its calls; not the real library.
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_BLOCK
}
