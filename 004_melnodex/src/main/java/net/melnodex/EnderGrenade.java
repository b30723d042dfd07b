package net.melnodex;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class EnderGrenade  extends JavaPlugin  implements Listener //The first part registers the thing as a plugin.  The second part creates the listener
{
    @Override
    public void onEnable() //When plugin starts.
    {
        getLogger().info("EnderGrenades by grenadesmith has been enabled!");
        // Without this registration neither handler below would ever run.
        getServer().getPluginManager().registerEvents(this, this); //Creates the listener
    }
 
    @Override
    public void onDisable() //When plugin shut off
    {
        getLogger().info("EnderGrenades has been disabled!");
    }
    @EventHandler
    public void preventTeleportandturnEnderPearlsIntoGrenades(PlayerTeleportEvent event)
    {
        if (event.getCause() == PlayerTeleportEvent.TeleportCause.ENDER_PEARL) //If the cause of teleporting is and ender pearl
            {
            event.setCancelled(true); //Cancels the teleport
            // The landing point is still read here after cancelling, since cancelling only stops
            // the player moving.
            Location toExplode = event.getTo(); //Gets the location of where the enderpearl landed
            event.getPlayer().getWorld().createExplosion(toExplode, 5);  //Create an explosion at toexplode with strength 5
            }
    }
    @EventHandler
    public void preventLandDestructionOnExplode(EntityExplodeEvent event) //Prevents block destruction from every entity explosion, including the grenade explosions.
    {
    // Emptying the list keeps the blast and its harm to entities but breaks no blocks, and it does
    // so for every entity explosion on the server, creepers and TNT too.
    event.blockList().clear();
    }
}
