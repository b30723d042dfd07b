/*
 * A Bukkit plugin that turns thrown projectiles into config- and permission-gated effects:
 * snowball hits strike lightning, thrown eggs hatch fireballs, and ender pearl teleports are
 * cancelled and replaced by an explosion at the landing point. Another listener can empty the
 * block list of any explosion so terrain stays intact. The plugin registers itself as its own
 * listener on enable, and each handler reads the live config, so the reload command takes effect
 * without re-registering.
 */
package net.melnodex;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class EnderGrenade extends JavaPlugin implements Listener {

	public void onEnable() {
		final File configFile = new File (getDataFolder() + "/config.yml");
		// The bundled default config is written only when none exists, so an edited config is
		// never overwritten.
		if (!configFile.exists()) {
			saveDefaultConfig();
		}

		getLogger().info("EnderGrenades by sampledev has been enabled!");
		getServer().getPluginManager().registerEvents(this, this);
	}

	public void onDisable() {
		getLogger().info("EnderGrenades has been disabled!");
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void preventLandDestructionOnExplode (final EntityExplodeEvent event) {
		if (getConfig().getBoolean("world.world_takes_no_explosion_damage")) {
			// Clearing the affected-block list keeps the blast's damage to entities but leaves
			// every block in place; HIGH priority runs this after LOW and NORMAL listeners.
			event.blockList().clear();
		}
	}

	// Snowball Lightning
	@EventHandler
	public void SnowballLightning (ProjectileHitEvent event) {
		LivingEntity shooter = event.getEntity().getShooter();

		if (event.getEntity().getType() == EntityType.SNOWBALL) {

			final Location l = event.getEntity().getLocation();

			// Only players carry permissions; snowballs from other shooters are ignored
			if (shooter instanceof Player && ((Player) shooter).hasPermission("grenade.use.snowball")) {

				if (getConfig().getBoolean("grenades.snowball_grenade")) {

					if (event.getEntityType() == EntityType.PLAYER) {

					}

					event.getEntity().getWorld().strikeLightning(l);
				}
			}
		}

	}

	// Egg Smoke
	@EventHandler
	public void EggSmoke (final PlayerEggThrowEvent event) {	
		final Player player = event.getPlayer();

		if (getConfig().getBoolean("grenades.snowball_grenade")) {
			if (player.hasPermission("grenade.use.egg")) {
				event.setHatchingType(EntityType.FIREBALL);
			}
		}
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void EnderPearlGrenade (final PlayerTeleportEvent event) {

		final Player player = event.getPlayer();

		if (getConfig().getBoolean("grenades.end_grenade.enabled")) {

			if (player.hasPermission("grenade.use.enderpearl")) {

				if (event.getCause() == PlayerTeleportEvent.TeleportCause.ENDER_PEARL) {

					// Cancelling keeps the player where they threw from; the explosion then
					// happens at the target location instead.
					event.setCancelled(true);

					final Location toExplode = event.getTo();

					// A missing key yields power 0.
					final float power = (float) getConfig().getDouble("grenades.end_grenade.explosion-power", 0);
					event.getPlayer().getWorld().createExplosion(toExplode, power);


				}
			}



		}



	}

	@Override
	public boolean onCommand (final CommandSender sender, final Command cmd, final String label, final String[] args) {

		if (cmd.getName().equalsIgnoreCase("grenades")) {
			if ((args.length == 1) && (args[0].equalsIgnoreCase("reload"))) {
				if (sender.hasPermission("endergrenades.reload")) {
					reloadConfig();
					sender.sendMessage(ChatColor.GOLD + "[EnderGrenades]" + ChatColor.GREEN + " Plugin Reloaded!");

				} else {
					sender.sendMessage(ChatColor.GOLD + "[EnderGrenades]" + ChatColor.RED + " You do not have permissions for that command!");
				}


			}
		}

		// Returning true in every case stops Bukkit from echoing the command's usage message.
		return true;

	}

}
