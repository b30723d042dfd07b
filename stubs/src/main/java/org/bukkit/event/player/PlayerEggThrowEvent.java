// Stand-in for Bukkit's PlayerEggThrowEvent.
package org.bukkit.event.player;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerEggThrowEvent extends Event {
	private final Player player;
	private EntityType hatchingType = EntityType.CHICKEN;
	/**
	 * Fixed at one chicken; a real server fills these from its hatch roll, and Bukkit adds
	 * isHatching.
	 */
	private byte numHatches = 1;

	public PlayerEggThrowEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	public EntityType getHatchingType() {
		return hatchingType;
	}

	public void setHatchingType(EntityType hatchingType) {
		this.hatchingType = hatchingType;
	}

	public byte getNumHatches() {
		return numHatches;
	}

	public void setNumHatches(byte numHatches) {
		this.numHatches = numHatches;
	}
}
