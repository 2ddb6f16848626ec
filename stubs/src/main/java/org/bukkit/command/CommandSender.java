// Stand-in for the Bukkit API, written for KitPvp from its calls; not the real library.
package org.bukkit.command;

public interface CommandSender {
	boolean hasPermission(String name);

	void sendMessage(String message);
}
