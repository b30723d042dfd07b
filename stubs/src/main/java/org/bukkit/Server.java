// Stand-in for the Minecraft server: loads plug-ins and plays console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitRunnable;

public class Server implements CommandSender {
	static {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
	}

	public final List<String> log = new ArrayList<>();
	public final List<BukkitRunnable> tasks = new ArrayList<>();
	private final List<World> worlds = List.of(new World("world"), new World("world_nether"));
	private final Map<String, Player> players = new HashMap<>();
	private final PluginManager pluginManager;

	public Server(File folder) {
		pluginManager = new PluginManager(new File(folder, "plugins"));
		// Every new Server overwrites the static server, whereas Bukkit.setServer throws once a
		// server is set.
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		server.start(args);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
			server.run(line);
		}
		server.pluginManager.disablePlugins();
	}

	public void start(String... plugins) throws Exception {
		for (String plugin : plugins) {
			pluginManager.enablePlugin(pluginManager.loadPlugin(new File(plugin)));
		}
	}

	public void run(String line) {
		String[] w = line.trim().split(" +");
		Player player = players.get(w.length > 1 ? w[1] : "");
		switch (w[0]) {
			case "join":
				HashSet<String> permissions = new HashSet<>(Arrays.asList(w).subList(3, w.length));
				Location spawn = new Location(worlds.get(0), 0, 64, 0);
				players.put(w[1], new Player(w[1], GameMode.valueOf(w[2].toUpperCase()), permissions, spawn));
				break;
			case "as":
				command(player, Arrays.copyOfRange(w, 2, w.length));
				break;
			case "tp":
			case "pearl":
				TeleportCause cause = w[0].equals("tp") ? TeleportCause.COMMAND : TeleportCause.ENDER_PEARL;
				PlayerTeleportEvent teleport = new PlayerTeleportEvent(player, at(player.getWorld(), w), cause);
				pluginManager.callEvent(teleport);
				if (!teleport.isCancelled()) {
					player.teleport(teleport.getTo());
				}
				break;
			case "snowball":
				pluginManager.callEvent(new ProjectileHitEvent(new Projectile(EntityType.SNOWBALL, at(player.getWorld(), w), player)));
				break;
			case "egg":
				PlayerEggThrowEvent egg = new PlayerEggThrowEvent(player);
				pluginManager.callEvent(egg);
				print(egg.getNumHatches() + " " + egg.getHatchingType() + " hatch at " + player.getLocation());
				break;
			case "hit":
				LivingEntity target = players.containsKey(w[2]) ? players.get(w[2]) : new LivingEntity(EntityType.ZOMBIE, player.getLocation());
				EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(player, target);
				pluginManager.callEvent(hit);
				if (!hit.isCancelled()) {
					target.damage(1);
				}
				break;
			case "explode":
				worlds.get(0).createExplosion(at(worlds.get(0), w), 3);
				break;
			case "tick":
				tick(Integer.parseInt(w[1]));
				break;
			case "time":
				worlds.forEach(world -> print(world.getName() + " time " + world.time));
				break;
			default:
				command(this, w);
		}
	}

	private Location at(World world, String[] w) {
		int i = w.length - 3;
		return new Location(world, Double.parseDouble(w[i]), Double.parseDouble(w[i + 1]), Double.parseDouble(w[i + 2]));
	}

	private void command(CommandSender sender, String[] w) {
		if (!pluginManager.dispatch(sender, w[0], Arrays.copyOfRange(w, 1, w.length))) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		}
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			// Time and tasks advance only when a tick line is played, not at a running server's
			// twenty ticks a second.
			worlds.forEach(world -> world.time = (world.time + 1) % 24000);
			new ArrayList<>(tasks).forEach(BukkitRunnable::tick);
		}
	}

	public boolean hasPermission(String permission) {
		return true;
	}

	public void sendMessage(String message) {
		print(message);
	}

	public void print(String line) {
		log.add(line);
		System.out.println(line.replaceAll("\u00a7.", ""));
	}

	public List<World> getWorlds() {
		return worlds;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}
}
