// Stand-in for Bukkit's EntityType.
package org.bukkit.entity;

public enum EntityType {
	PLAYER, ZOMBIE, SNOWBALL, CHICKEN, FIREBALL, THROWN_EXP_BOTTLE
}
