// Stand-in for the Bukkit API, written for KitPvp from its calls; not the real library.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private ItemMeta meta;
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	/**
	 * This is a copy: changes reach the item only through setItemMeta.
	 */
	public ItemMeta getItemMeta() {
		// Bukkit gives null for air; this stub always builds a meta.
		ItemMeta copy = new ItemMeta();
		if (meta != null) {
			copy.setDisplayName(meta.getDisplayName());
		}
		return copy;
	}

	/**
	 * A null meta throws NullPointerException here, where Bukkit clears the item's meta instead.
	 */
	public void setItemMeta(ItemMeta meta) {
		this.meta = new ItemMeta();
		this.meta.setDisplayName(meta.getDisplayName());
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	public void addUnsafeEnchantment(Enchantment enchantment, int level) {
		enchantments.put(enchantment, level);
	}

	public int getEnchantmentLevel(Enchantment enchantment) {
		return enchantments.getOrDefault(enchantment, 0);
	}

	@Override
	public String toString() {
		return type + " x" + amount + (meta == null ? "" : " \"" + meta.getDisplayName() + "\"") + (enchantments.isEmpty() ? "" : " " + enchantments);
	}
}
