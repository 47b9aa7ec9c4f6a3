/*
 * Stand-in for the Bukkit server API: only the members that the GiveMeDirt plug-ins and the
 * stand-in server call.
 */
package org.bukkit;

import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;

public interface Server {
	boolean addRecipe(Recipe recipe);

	PluginManager getPluginManager();
}
