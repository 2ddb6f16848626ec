// Stand-in for the Bukkit API, written for KitPvp from its calls; not the real library.
package org.bukkit.command;

public class Command {
	private final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
