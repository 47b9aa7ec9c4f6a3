/*
 * Stand-in for the Bukkit server API: only the members that the GiveMeDirt plug-ins and the
 * stand-in server call.
 */
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {
	Material getType();

	void setType(Material type);
}
