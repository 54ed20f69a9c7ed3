package org.bukkit.command;

/** Stand-in for Bukkit's CommandSender: messages to it are printed. */
public interface CommandSender {
	boolean hasPermission(String name);

	default void sendMessage(String message) {
		System.out.println(message);
	}
}
