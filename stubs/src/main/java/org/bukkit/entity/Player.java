// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends LivingEntity implements CommandSender {
	private final String name;
	private final GameMode gameMode;
	private final Set<String> permissions;

	public Player(String name, GameMode gameMode, Set<String> permissions, Location location) {
		super(EntityType.PLAYER, location);
		this.name = name;
		this.gameMode = gameMode;
		this.permissions = permissions;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public boolean hasPermission(String permission) {
		// Only listed permissions count; Bukkit also applies operator status and permission
		// defaults.
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		Bukkit.getServer().print("to " + name + ": " + message);
	}

	@Override
	public String toString() {
		return name;
	}
}
