package net.melnodex;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	@Override
	public void onEnable(){
		getServer().getPluginManager().registerEvents(this, this);
		getLogger().info("NoCreativePvP by examplemaker has been enabled!");
	}
	@Override
	public void onDisable(){
		getLogger().info("NoCreativePvP has been disabled!");
	}
	// Blocks player-versus-player damage dealt by creative-mode players lacking the bypass permission.
	@EventHandler
	public void pvp(EntityDamageByEntityEvent event){
		// Only direct hits count; for arrows the projectile is the damager, so those pass through.
		if(event.getEntity() instanceof Player && event.getDamager() instanceof Player){}else{return;}
		Player player = (Player) event.getDamager();
		if(player.getGameMode() == GameMode.CREATIVE){}else{return;}
		boolean cancelled = event.isCancelled();
		event.setCancelled(true);
		// Holders of ncp.pvp.allow get back the state that earlier listeners left.
		if(player.hasPermission("ncp.pvp.allow")){}else{return;}
		event.setCancelled(cancelled);
	}
}
