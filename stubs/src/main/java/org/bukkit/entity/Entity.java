// Stand-in for Bukkit's Entity.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	private final EntityType type;
	private Location location;

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location;
	}

	public EntityType getType() {
		return type;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	/**
	 * Returns void and prints the move; Bukkit's teleport returns a boolean.
	 */
	public void teleport(Location to) {
		location = to;
		Bukkit.getServer().print(this + " moves to " + to);
	}

	@Override
	public String toString() {
		return type.toString();
	}
}
