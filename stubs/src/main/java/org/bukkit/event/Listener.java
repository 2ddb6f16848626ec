// Stand-in for the Bukkit API, written for KitPvp from its calls; not the real library.
package org.bukkit.event;

public interface Listener {
}
