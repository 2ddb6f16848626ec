// Stand-in for the Bukkit API, written for KitPvp from its calls; not the real library.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
	private final Inventory inventory;
	private final Player player;
	private final ItemStack item;
	private boolean cancelled;

	public InventoryClickEvent(Inventory inventory, Player player, ItemStack item) {
		this.inventory = inventory;
		this.player = player;
		this.item = item;
	}

	public Inventory getInventory() {
		return inventory;
	}

	/**
	 * Bukkit returns a HumanEntity here; this stub returns a Player, so no cast is needed.
	 */
	public Player getWhoClicked() {
		return player;
	}

	public ItemStack getCurrentItem() {
		return item;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
