/*
 * Bukkit plugin that listens for its own events: ender pearl teleports become a power-5 explosion
 * at the landing spot, entity explosions break no blocks, and thrown eggs hatch ten thrown
 * experience bottles.
 */
package net.melnodex;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class EnderGrenade extends JavaPlugin implements Listener {

	@Override
	public void onEnable() {
		this.getLogger().info("EnderGrenades by exampleuser has been enabled!");
		// Registering this instance is what lets the three handlers below receive events; without
		// it none fire.
		this.getServer().getPluginManager().registerEvents(this, this);
	}

	@Override
	public void onDisable() {
		this.getLogger().info("EnderGrenades has been disabled!");
	}

	@EventHandler
	public void preventTeleportandturnEnderPearlsIntoGrenades(final PlayerTeleportEvent event) {
		if (event.getCause() == PlayerTeleportEvent.TeleportCause.ENDER_PEARL) {
            // Cancelling keeps the player in place, but the event's target location still marks
            // where the explosion goes.
            event.setCancelled(true);
            final Location toExplode = event.getTo();
            event.getPlayer().getWorld().createExplosion(toExplode, 5);
        }
	}

	@EventHandler
	public void preventLandDestructionOnExplode(final EntityExplodeEvent event) {
		// Emptying the block list stops the explosion from destroying any blocks.
		event.blockList().clear();

	}

	@EventHandler
    public void PlayerEggThrow(final PlayerEggThrowEvent evt) {
        // The cast is needed because setNumHatches takes a byte.
        evt.setNumHatches((byte) 10);
        evt.setHatchingType(EntityType.THROWN_EXP_BOTTLE);
    }
}
