// Stand-in for the Bukkit base class of plug-ins.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {

	public HashMap<String, Command> commands = new HashMap<String, Command>();
	public FileConfiguration config = new FileConfiguration();
	public File file;

	public abstract void onEnable();

	/**
	 * No alias lookup, unlike Bukkit.
	 */
	public Command getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		file.getParentFile().mkdirs();
		try {
			FileWriter out = new FileWriter(file);
			out.write(new Yaml().dumpAsMap(config));
			out.close();
		} catch (IOException e) {
			// Bukkit logs a failed save instead of throwing.
			throw new RuntimeException(e);
		}
	}

	public Server getServer() {
		return Bukkit.server;
	}
}
