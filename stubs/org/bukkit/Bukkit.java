// Stand-in for Bukkit's static access to the server.
package org.bukkit;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Bukkit {

	public static Server server;

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	public static ArrayList<Player> getOnlinePlayers() {
		return server.players;
	}

	/**
	 * Exact names only; Bukkit also matches name prefixes.
	 */
	public static Player getPlayer(String name) {
		for (Player p : server.players) {
			if (p.getName().equalsIgnoreCase(name)) {
				return p;
			}
		}
		return null;
	}
}
