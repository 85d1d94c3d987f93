// Stand-in for the Bukkit scheduler: runs tasks on simulated ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	long now;
	LinkedHashMap<Runnable, long[]> tasks = new LinkedHashMap<Runnable, long[]>();

	public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		scheduleSyncRepeatingTask(plugin, task, delay, 0);
	}

	public void scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		// Keyed by the Runnable, so rescheduling one replaces its pending run.
		tasks.put(task, new long[] { now + delay, period });
	}

	public void tick() {
		now++;
		for (Runnable task : new ArrayList<Runnable>(tasks.keySet())) {
			long[] t = tasks.get(task);
			if (t[0] <= now) {
				task.run();
				if (t[1] > 0) {
					t[0] += t[1];
				} else {
					tasks.remove(task);
				}
			}
		}
	}
}
