/*
 * Stand-in for the Bukkit server API: only the members that the GiveMeDirt plug-ins and the
 * stand-in server call.
 */
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
