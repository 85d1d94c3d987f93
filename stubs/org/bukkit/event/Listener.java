// Stand-in for the Bukkit marker of an event listener.
package org.bukkit.event;

public interface Listener {
}
