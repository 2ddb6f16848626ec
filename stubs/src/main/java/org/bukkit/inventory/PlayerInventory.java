// Stand-in for the Bukkit API, written for KitPvp from its calls; not the real library.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory extends Inventory {
	/** Helmet, chestplate, leggings and boots, in that order. */
	private final ItemStack[] armour = new ItemStack[4];

	public PlayerInventory() {
		super(36, "Player");
	}

	public void setHelmet(ItemStack item) {
		armour[0] = item;
	}

	public void setChestplate(ItemStack item) {
		armour[1] = item;
	}

	public void setLeggings(ItemStack item) {
		armour[2] = item;
	}

	public void setBoots(ItemStack item) {
		armour[3] = item;
	}

	public ItemStack[] getArmorContents() {
		return armour.clone();
	}

	@Override
	public void clear() {
		super.clear();
		Arrays.fill(armour, null);
	}
}
