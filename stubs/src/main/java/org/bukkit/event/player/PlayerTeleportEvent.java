// Stand-in for Bukkit's PlayerTeleportEvent.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerTeleportEvent extends Event {
	public enum TeleportCause {
		COMMAND, ENDER_PEARL
	}

	private final Player player;
	/**
	 * Bukkit also has getFrom and setTo; here the target is fixed.
	 */
	private final Location to;
	private final TeleportCause cause;

	public PlayerTeleportEvent(Player player, Location to, TeleportCause cause) {
		this.player = player;
		this.to = to;
		this.cause = cause;
	}

	public Player getPlayer() {
		return player;
	}

	public Location getTo() {
		return to;
	}

	public TeleportCause getCause() {
		return cause;
	}
}
