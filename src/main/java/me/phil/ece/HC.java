/*
 * Counts player-on-player hits per attacker and blocks any further damage from that attacker for
 * 15 ticks after a landed hit. Once every 20 ticks (one second at the normal tick rate) it turns
 * each count into a clicks-per-second figure. Counts at or above allowedCps are added to RAC_REPS
 * and announced to holders of RAC.check. The static RAC_REPS, allowedCps and pl are shared with
 * the RAC command executor, which reads and resets them. All map access runs on the main server
 * thread, through event handlers and sync tasks.
 */
package me.phil.ece;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class HC extends JavaPlugin implements Listener {

	/**
	 * Hits per attacker since the last one-second pass; check() sets every online player's entry
	 * back to 0.
	 */
	public HashMap<Player, Integer> RAC_AUTOKLICK = new HashMap<Player, Integer>();
	public static HashMap<Player, Integer> RAC_REPS = new HashMap<Player, Integer>();
	/**
	 * Attackers inside their 15-tick window after a landed hit.
	 */
	public ArrayList<Player> cooldown = new ArrayList<Player>();
	public static Plugin pl;
	public static Integer allowedCps = 30;

	@Override
	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(this, this);
		check();
		getCommand("RAC").setExecutor(new RAC());
		// pl is set after check() schedules its task, which first runs 20 ticks later; RAC reads
		// pl only when a command runs.
		pl = this;
		// The default of 30 stays unless the config holds RAC.integer, which /rac set writes.
		if (getConfig().getString("RAC.integer") != null) {
			allowedCps = getConfig().getInt("RAC.integer");
		}
	}

	@EventHandler
	public void dmg(EntityDamageByEntityEvent e) {
		if (e.getEntity() instanceof Player && e.getDamager() instanceof Player) {
			final Player p = (Player) e.getDamager();
			if (RAC_AUTOKLICK.containsKey(p) == false) {
				RAC_AUTOKLICK.put(p, 0);
			}
			// Counting happens before the cooldown test, so cancelled hits still add to the cps
			// figure.
			RAC_AUTOKLICK.put(p, RAC_AUTOKLICK.get(p) + 1);
			if (cooldown.contains(p)) {
				e.setCancelled(true);
			} else {
				cooldown.add(p);
				// For example, a hit at tick 100 starts the window, hits up to tick 115 are
				// cancelled, and the player leaves the list at tick 115.
				getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					@Override
					public void run() {
						cooldown.remove(p);
					}
				}, 15);
			}
		}
	}

	public void check() {
		// Runs every 20 ticks. A count reaching allowedCps is added to the reports total, and every
		// count starts again at 0.
		getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			public void run() {
				for (Player all : Bukkit.getOnlinePlayers()) {
					if (RAC_AUTOKLICK.containsKey(all) == false) {
						RAC_AUTOKLICK.put(all, 0);
						RAC_REPS.put(all, 0);
					}
					// a hit may have created the click entry before the reports entry
					if (RAC_REPS.containsKey(all) == false) {
						RAC_REPS.put(all, 0);
					}
					// For example, with allowedCps 30 and 34 hits in one second, the report total
					// grows by 34 and the message shows 34.
					if (RAC_AUTOKLICK.get(all) >= allowedCps) {
						RAC_REPS.put(all, RAC_REPS.get(all) + RAC_AUTOKLICK.get(all));
						for (Player a : Bukkit.getOnlinePlayers()) {
							if (a.hasPermission("RAC.check")) {
								a.sendMessage("§4R.A.C. §f| §c" + all.getName() + " §f| §cHigh Clickspeed §f| §c"
										+ RAC_AUTOKLICK.get(all) + "§3cps");
							}
						}
					}
					RAC_AUTOKLICK.put(all, 0);
				}
			}
		}, 20l, 20l);
	}
}
