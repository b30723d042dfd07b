// Stand-in for Bukkit's World: flat, solid below y 64.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.block.Block;
import org.bukkit.event.entity.EntityExplodeEvent;

public class World {
	private final String name;
	private final Set<String> broken = new HashSet<>();
	long time;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setTime(long time) {
		this.time = time % 24000;
		Bukkit.getServer().print(name + " time set to " + this.time);
	}

	/**
	 * Only prints a line; Bukkit's strikeLightning spawns a strike and returns it.
	 */
	public void strikeLightning(Location at) {
		Bukkit.getServer().print("lightning strikes " + at);
	}

	/**
	 * Returns nothing, where Bukkit's createExplosion returns a boolean.
	 */
	public void createExplosion(Location at, float power) {
		List<Block> blocks = new ArrayList<>();
		int r = (int) power, cx = (int) Math.floor(at.x), cy = (int) Math.floor(at.y), cz = (int) Math.floor(at.z);
		for (int x = -r; x <= r; x++) {
			for (int y = -r; y <= r; y++) {
				for (int z = -r; z <= r; z++) {
					Block block = new Block(cx + x, cy + y, cz + z);
					if (cy + y < 64 && x * x + y * y + z * z <= power * power && !broken.contains(block.toString())) {
						blocks.add(block);
					}
				}
			}
		}
		EntityExplodeEvent event = new EntityExplodeEvent(blocks);
		Bukkit.getPluginManager().callEvent(event);
		for (Block block : event.blockList()) {
			broken.add(block.toString());
		}
		Bukkit.getServer().print("explosion of power " + power + " at " + at + " breaks " + event.blockList().size() + " blocks");
	}
}
