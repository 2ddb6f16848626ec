// Stand-in for the Bukkit API, written for KitPvp from its calls; not the real library.
package org.bukkit.enchantments;

public enum Enchantment {
	ARROW_INFINITE, ARROW_DAMAGE, ARROW_KNOCKBACK, ARROW_FIRE, DAMAGE_ALL, KNOCKBACK, FIRE_ASPECT, DURABILITY, PROTECTION_ENVIRONMENTAL
}
