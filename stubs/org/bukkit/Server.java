// Stand-in for the Bukkit server, run by console lines.
package org.bukkit;

import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

	PluginManager pluginManager = new PluginManager();
	ArrayList<Player> players = new ArrayList<Player>();
	BukkitScheduler scheduler = new BukkitScheduler();

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public static void main(String[] args) throws Exception {
		Server server = Bukkit.server = new Server();
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.file = new File("plugins/" + yml.get("name") + "/config.yml");
		if (plugin.file.exists()) {
			// Loaded as a flat map, so nested YAML stays a map instead of becoming Bukkit's dotted
			// paths.
			plugin.config.putAll(new Yaml().<Map<String, Object>>load(new FileReader(plugin.file)));
		}
		for (String name : ((Map<String, ?>) yml.get("commands")).keySet()) {
			plugin.commands.put(name.toLowerCase(), new Command(name));
		}
		plugin.onEnable();
		Scanner console = new Scanner(System.in);
		while (console.hasNextLine()) {
			String[] w = console.nextLine().split(" +");
			if (w[0].equals("join")) {
				server.players.add(new Player(w[1], Arrays.asList(w).subList(2, w.length)));
			} else if (w[0].equals("hit")) {
				EntityDamageByEntityEvent e = new EntityDamageByEntityEvent(Bukkit.getPlayer(w[1]), Bukkit.getPlayer(w[2]));
				server.pluginManager.callEvent(e);
				System.out.println(e.isCancelled() ? "hit cancelled" : "hit");
			} else if (w[0].equals("wait")) {
				for (int i = Integer.parseInt(w[1]); i > 0; i--) {
					server.scheduler.tick();
				}
			} else {
				CommandSender p = w[0].equals("console") ? new CommandSender() : Bukkit.getPlayer(w[0]);
				Command c = plugin.getCommand(w[1]);
				// Echoes just "/name"; Bukkit sends the plugin.yml usage text when one is
				// declared.
				if (c.executor.onCommand(p, c, w[1], Arrays.copyOfRange(w, 2, w.length)) == false) {
					p.sendMessage("/" + c.getName());
				}
			}
		}
	}
}
