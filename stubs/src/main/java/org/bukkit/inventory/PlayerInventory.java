/*
 * Stand-in for the Bukkit server API: only the members that the GiveMeDirt plug-ins and the
 * stand-in server call.
 */
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {
	/** Returns what did not fit, by the index of the stack in the arguments. */
	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	ItemStack getItemInMainHand();

	ItemStack getItemInHand();

	void setItemInMainHand(ItemStack item);

	void setItemInOffHand(ItemStack item);
}
