// Stand-in for Bukkit's BukkitRunnable.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	private Plugin plugin;
	private long wait, period;

	/**
	 * Returns void here; Bukkit returns a BukkitTask.
	 */
	public void runTaskTimer(Plugin plugin, long delay, long period) {
		this.plugin = plugin;
		this.wait = delay;
		this.period = period;
		plugin.getServer().tasks.add(this);
	}

	public void cancel() {
		plugin.getServer().tasks.remove(this);
	}

	public void tick() {
		if (--wait <= 0) {
			wait = period;
			run();
		}
	}
}
