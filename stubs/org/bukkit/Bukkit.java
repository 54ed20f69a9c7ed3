/*
 * Bukkit has no main; this one fakes a server with one player holding the given permissions,
 * passes chat lines from standard input through registered handlers and prints them, and sends
 * slash lines to onCommand.
 */
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit; main stands in for a server with one player, whose permissions are the arguments. */
public class Bukkit {
	private static PluginManager pluginManager;

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static void main(String[] args) throws Exception {
		List<Listener> listeners = new ArrayList<>();
		pluginManager = (listener, plugin) -> listeners.add(listener);
		Map<String, ?> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.init(new File("plugins", (String) description.get("name")));
		plugin.onEnable();
		CommandSender player = List.of(args)::contains;
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String line = in.nextLine();
			if (!line.startsWith("/")) {
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, line);
				for (Listener listener : listeners) {
					for (Method method : listener.getClass().getMethods()) {
						if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
							method.invoke(listener, event);
						}
					}
				}
				System.out.println("<Player> " + event.getMessage());
				continue;
			}
			String[] words = line.substring(1).split(" ");
			if (((Map<?, ?>) description.get("commands")).containsKey(words[0])) {
				plugin.onCommand(player, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
			} else {
				player.sendMessage("Unknown command.");
			}
		}
	}
}
