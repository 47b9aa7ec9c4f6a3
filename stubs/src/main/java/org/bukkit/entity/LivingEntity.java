/*
 * Stand-in for the Bukkit server API: only the members that the GiveMeDirt plug-ins and the
 * stand-in server call.
 */
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;

public interface LivingEntity extends CommandSender {
	boolean addPotionEffect(PotionEffect effect);
}
