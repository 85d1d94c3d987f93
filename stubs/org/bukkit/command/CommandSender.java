// Stand-in for a Bukkit command sender: the console, with every permission.
package org.bukkit.command;

public class CommandSender {

	public boolean hasPermission(String permission) {
		return true;
	}

	public void sendMessage(String message) {
		System.out.println("[console] " + message);
	}
}
