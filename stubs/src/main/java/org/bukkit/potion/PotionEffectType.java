// Stand-in for the Bukkit API, written for KitPvp from its calls; not the real library.
package org.bukkit.potion;

public enum PotionEffectType {
	SATURATION, SPEED, SLOW, JUMP
}
