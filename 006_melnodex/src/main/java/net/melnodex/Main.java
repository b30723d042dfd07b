package net.melnodex;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
    @Override
    public void onEnable() {
    	//Startup text
        getLogger().info("NoCreativePvP by pluginauthor has been enabled!");
        // Without this registration the pvp handler is never called.
        getServer().getPluginManager().registerEvents(this, this);
    }

    @Override
    public void onDisable() {
    	//Shutdown text
        getLogger().info("NoCreativePvP has been disabled!");
    }
    
    @EventHandler
    public void pvp(EntityDamageByEntityEvent e) {
    	// The damager type check comes first so && stops before the Player casts; reordering them
    	// could throw ClassCastException. Arrows and other projectiles are not PLAYER damagers, so
    	// they are never blocked.
    	if(e.getDamager().getType().equals(EntityType.PLAYER) &&
    			((Player)e.getDamager()).getGameMode().equals(GameMode.CREATIVE) && !((Player) e.getDamager()).hasPermission("ncp.pvp.allow") && //If the attacker is a player, and is in creative mode, and does not have permission: ncp.pvp.allow, and the entity is also a player...
    			e.getEntity().getType().equals(EntityType.PLAYER)) {
	    	Player p = (Player) e.getDamager();
	    	// Cancelling means no damage is applied.
	    	e.setCancelled(true);
	    	p.sendMessage(ChatColor.RED + "PvP in Creative mode is not permitted!"); //Then cancel the event, and send the user an error message
    	}
    }
}
