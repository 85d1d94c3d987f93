// Stand-in for the Bukkit plug-in config, a flat map.
package org.bukkit.configuration.file;

import java.util.HashMap;

public class FileConfiguration extends HashMap<String, Object> {

	public String getString(String path) {
		return containsKey(path) ? String.valueOf(get(path)) : null;
	}

	public int getInt(String path) {
		return Integer.parseInt(getString(path));
	}

	public void set(String path, Object value) {
		put(path, value);
	}
}
