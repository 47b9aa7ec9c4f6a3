/*
 * Stand-in for a game server: it loads one plug-in, has one player online and a console, and takes
 * their actions from input lines. It plays the host's part for the GiveMeDirt plug-ins and no more.
 */
package standin;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** 36 slots, slot 0 being the main hand, and an off hand. A stack of no items is an empty slot. */
class StandInInventory implements PlayerInventory {
	private static final int MAX_STACK = 64;
	private final ItemStack[] slots = new ItemStack[36];
	private ItemStack offHand;

	@Override
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			int rest = items[i].getAmount();
			// Onto like stacks first, then into empty slots.
			for (int pass = 0; pass < 2; pass++) {
				for (int slot = 0; slot < slots.length && rest > 0; slot++) {
					ItemStack here = held(slots[slot]);
					if (pass == 0 ? here == null || !similar(here, items[i]) : here != null) {
						continue;
					}
					if (here == null) {
						here = items[i].clone();
						here.setAmount(0);
						slots[slot] = here;
					}
					int moved = Math.max(0, Math.min(rest, MAX_STACK - here.getAmount()));
					here.setAmount(here.getAmount() + moved);
					rest -= moved;
				}
			}
			if (rest > 0) {
				ItemStack back = items[i].clone();
				back.setAmount(rest);
				left.put(i, back);
			}
		}
		return left;
	}

	@Override
	public ItemStack getItemInMainHand() {
		return orAir(slots[0]);
	}

	@Override
	public ItemStack getItemInHand() {
		return getItemInMainHand();
	}

	ItemStack getItemInOffHand() {
		return orAir(offHand);
	}

	@Override
	public void setItemInMainHand(ItemStack item) {
		slots[0] = item;
	}

	@Override
	public void setItemInOffHand(ItemStack item) {
		offHand = item;
	}

	void print(PrintStream out) {
		for (int slot = 0; slot < slots.length; slot++) {
			if (held(slots[slot]) != null) {
				out.println("slot " + slot + ": " + describe(slots[slot]));
			}
		}
		if (held(offHand) != null) {
			out.println("off hand: " + describe(offHand));
		}
	}

	static String describe(ItemStack stack) {
		String text = stack.getType() + " x" + stack.getAmount();
		if (stack.getDurability() != 0) {
			text += " damage " + stack.getDurability();
		}
		String name = stack.getItemMeta().getDisplayName();
		return name == null ? text : text + " \"" + name + "\"";
	}

	/** The stack, or null when the slot holds nothing. */
	static ItemStack held(ItemStack stack) {
		return stack == null || stack.getAmount() <= 0 || stack.getType() == Material.AIR ? null : stack;
	}

	private static ItemStack orAir(ItemStack stack) {
		return held(stack) == null ? new ItemStack(Material.AIR) : stack;
	}

	private static boolean similar(ItemStack a, ItemStack b) {
		return a.getType() == b.getType() && a.getDurability() == b.getDurability()
				&& Objects.equals(a.getItemMeta().getDisplayName(), b.getItemMeta().getDisplayName());
	}
}
