/*
 * Bukkit plugin lifecycle: enabling creates and schedules the repeating night task, and disabling
 * cancels that same stored instance.
 */
package net.melnodex;

import org.bukkit.plugin.java.JavaPlugin;

public class AlwaysNightMain extends JavaPlugin {
    private PerpetualNightTask perpetualNightTask;

    @Override
    public void onEnable() {
        perpetualNightTask = new PerpetualNightTask(this);
        perpetualNightTask.start();
        System.out.println("AlwaysNight task started! Enjoy the dark.");
    }

    @Override
    public void onDisable() {
        // Depends on onEnable having stored the task first.
        perpetualNightTask.stop();
    }
}
