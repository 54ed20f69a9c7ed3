/*
 * Only sender and message; Bukkit's event is also cancellable.
 */
package org.bukkit.event.player;

import org.bukkit.command.CommandSender;

/** Stand-in for Bukkit's AsyncPlayerChatEvent. */
public class AsyncPlayerChatEvent {
	private final CommandSender player;
	private String message;

	public AsyncPlayerChatEvent(CommandSender player, String message) {
		this.player = player;
		this.message = message;
	}

	public CommandSender getPlayer() {
		return player;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
