package net.melnodex;

import org.bukkit.World;
import org.bukkit.scheduler.BukkitRunnable;

public class PerpetualNightTask extends BukkitRunnable {
    private final AlwaysNightMain plugin;

    public PerpetualNightTask(AlwaysNightMain plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        // Logic to set the time to night
        for (World world : plugin.getServer().getWorlds()) {
            // Between runs the clock advances up to 1000 ticks, so time stays within 13000–14000.
            world.setTime(13000L); // Jam the time at 13000
        }
        // Debug log
        System.out.println("Let there be night!");
    }

    public void start() {
        // Start the task after 60 ticks (3 seconds) and repeat it every 1000 ticks (50 seconds)
        this.runTaskTimer(plugin, 60L, 1000L);
    }

    public void stop() {
        // Throws IllegalStateException if start() never scheduled this task.
        this.cancel(); // Stop the task
    }
}
