/*
 * Stand-in for the Bukkit server API: only the members that the GiveMeDirt plug-ins and the
 * stand-in server call.
 */
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent {
	private final Player player;
	private final Block clickedBlock;
	private final ItemStack item;
	private final EquipmentSlot hand;

	public PlayerInteractEvent(Player player, Block clickedBlock, ItemStack item, EquipmentSlot hand) {
		this.player = player;
		this.clickedBlock = clickedBlock;
		this.item = item;
		this.hand = hand;
	}

	public Player getPlayer() {
		return player;
	}

	public Block getClickedBlock() {
		return clickedBlock;
	}

	/** The stack in the hand that clicked, or null when that hand is empty. */
	public ItemStack getItem() {
		return item;
	}

	public EquipmentSlot getHand() {
		return hand;
	}
}
