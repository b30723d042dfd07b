/*
 * Bukkit plugin that turns thrown items into grenades, each effect switched on by a boolean in
 * config.yml: snowballs call lightning where they hit, thrown eggs hatch fireballs, and ender
 * pearl teleports are cancelled and replaced by an explosion at the destination. Explosions can
 * also be set to break no blocks. onEnable writes the default config if none exists and registers
 * this object as the event listener. Each handler reads the config when its event fires.
 */
package net.melnodex;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class EnderGrenade extends JavaPlugin implements Listener{
	@Override
	public void onEnable() {
		// The file is checked on disk so the bundled defaults are copied only on first start,
		// leaving an existing config untouched.
		File configFile = new File(this.getDataFolder() + "/config.yml");
		if (!configFile.exists()) {
			saveDefaultConfig();
		}
		getLogger().info("EnderGrenades by examplecoder has been enabled!");
		// Without this registration none of the @EventHandler methods below would receive events.
		getServer().getPluginManager().registerEvents(this, this);
	}
	@Override
	public void onDisable() {
		getLogger().info("EnderGrenades has been disabled!");
		saveConfig();
	}
	@EventHandler(priority = EventPriority.HIGH)
	public void preventLandDestructionOnExplode(EntityExplodeEvent event) {
		if (this.getConfig().getBoolean("world.world_takes_no_explosion_damage") == true) {
			// Emptying the block list means the explosion removes no blocks while still hurting
			// entities; HIGH priority runs after lower-priority listeners that may have edited the
			// list.
			event.blockList().clear();
		}
	}
	
	@EventHandler
    public void SnowballLightning(ProjectileHitEvent event) {
        if(event.getEntity().getType() == EntityType.SNOWBALL) {
            Location l = event.getEntity().getLocation();
            if (this.getConfig().getBoolean("grenades.snowball_grenade") == true) {
                if (event.getEntityType() == EntityType.PLAYER) {
                }
                event.getEntity().getWorld().strikeLightning(l);
            }
        }
    }
	
    @EventHandler
    public void EggSmoke(PlayerEggThrowEvent event) {
        if (this.getConfig().getBoolean("grenades.snowball_grenade") == true) {
            event.setHatchingType(EntityType.FIREBALL);
        }
    }
     

	@EventHandler(priority = EventPriority.HIGH)
	public void EnderPearlGrenade(PlayerTeleportEvent event) {
		// Other teleport causes, such as commands, pass through unchanged.
		if ((this.getConfig().getBoolean("grenades.end_grenade") == true) && (event.getCause() == PlayerTeleportEvent.TeleportCause.ENDER_PEARL)) {
			// Cancelling keeps the player where they stood, while getTo still gives the pearl's
			// landing spot for the blast, here of power 3.
			event.setCancelled(true);
			Location toExplode = event.getTo();
			event.getPlayer().getWorld().createExplosion(toExplode, 3f);
		}
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){        
		if (cmd.getName().equalsIgnoreCase("grenades") && args.length == 1) {
			if (args[0].equalsIgnoreCase("reload")) {					
				if (!(sender instanceof Player)) {
					System.out.println("You may not execute commands from the console! Sorry!");
					return true;
				}
				Player player = (Player) sender;
				if (player.hasPermission("endergrenades.reload")) {
					PluginManager pluginManager = Bukkit.getPluginManager();
					Plugin plugin =  pluginManager.getPlugin("EnderGrenade");
					// Disabling runs onDisable, which saves the config, and enabling runs onEnable
					// again, which registers the listeners anew.
					pluginManager.disablePlugin(plugin);
					pluginManager.enablePlugin(plugin);
					player.sendMessage(ChatColor.GOLD+"[EnderGrenades]"+ChatColor.GREEN+" Plugin Reloaded!");
				} else {
					player.sendMessage(ChatColor.GOLD+"[EnderGrenades]"+ChatColor.RED+" You do not have permissions for that command!");
				}
			}
		}
		// Returning true on every path stops Bukkit from printing the command's usage text, even
		// for unknown arguments.
		return true;
	}
}
