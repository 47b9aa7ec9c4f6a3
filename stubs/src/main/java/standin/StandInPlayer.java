/*
 * Stand-in for a game server: it loads one plug-in, has one player online and a console, and takes
 * their actions from input lines. It plays the host's part for the GiveMeDirt plug-ins and no more.
 */
package standin;

import java.io.PrintStream;
import java.util.EnumMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

class StandInPlayer implements Player {
	private final PrintStream out;
	private final StandInInventory inventory = new StandInInventory();
	private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);
	private int fireTicks;

	StandInPlayer(PrintStream out) {
		this.out = out;
	}

	@Override
	public void sendMessage(String message) {
		out.println("[player] " + message);
	}

	@Override
	public StandInInventory getInventory() {
		return inventory;
	}

	@Override
	public void setFireTicks(int ticks) {
		fireTicks = ticks;
	}

	/** An effect replaces the one of its type. */
	@Override
	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		return true;
	}

	void print() {
		inventory.print(out);
		for (PotionEffect effect : effects.values()) {
			out.println("effect: " + effect.getType() + " " + effect.getDuration() + " " + effect.getAmplifier());
		}
		if (fireTicks > 0) {
			out.println("fire ticks: " + fireTicks);
		}
	}
}
