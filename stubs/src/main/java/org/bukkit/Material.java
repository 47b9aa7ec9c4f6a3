/*
 * Stand-in for the Bukkit server API: only the members that the GiveMeDirt plug-ins and the
 * stand-in server call.
 */
package org.bukkit;

public enum Material {
	AIR, DIRT, GRASS, SEEDS, FLINT, SAPLING, STICK, DIAMOND, LEAVES, COBBLESTONE, SAND, SANDSTONE,
	SULPHUR, GRAVEL, STONE, SHEARS(238);

	private final short maxDurability;

	Material() {
		this(0);
	}

	Material(int maxDurability) {
		this.maxDurability = (short) maxDurability;
	}

	public short getMaxDurability() {
		return maxDurability;
	}
}
