/*
 * Stand-in for the Bukkit server API: only the members that the GiveMeDirt plug-ins and the
 * stand-in server call.
 */
package org.bukkit.plugin;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public interface PluginManager {
	/** The listener's @EventHandler methods get every event of their parameter's type. */
	void registerEvents(Listener listener, JavaPlugin plugin);
}
