// Stand-in for Bukkit's LivingEntity.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class LivingEntity extends Entity {
	private double health = 20;

	public LivingEntity(EntityType type, Location location) {
		super(type, location);
	}

	public void damage(double amount) {
		// Unlike Bukkit, health is not clamped at zero.
		health -= amount;
		Bukkit.getServer().print(this + " takes " + amount + " damage, health " + health);
	}
}
