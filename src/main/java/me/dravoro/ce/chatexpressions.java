/*
 * Replaces chat shortcodes with colored symbols for players who hold matching permissions, and
 * offers a command to reload the config. The chat handler takes the message from the event,
 * rewrites it and writes it back once per permission block, so each block sees the edits made by
 * the blocks before it. Every inserted symbol ends with a reset code followed by the configured
 * "afteremojimessagecolor", which sets the color of the text after it.
 */
package me.dravoro.ce;

import java.util.regex.Matcher;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class chatexpressions extends JavaPlugin implements Listener{

	@Override
	public void onEnable() {
		// Registers this plugin instance as its own listener so that the annotated chat handler
		// receives events.
		Bukkit.getPluginManager().registerEvents(this, this);
		
		// Copies missing keys from the bundled default config into the loaded one, and the save
		// writes them to disk so the color setting can be read later.
		getConfig().options().copyDefaults(true);
	    saveConfig();
		
		
	}
	
	
	@EventHandler
	   public void PlayerAsyncChat(AsyncPlayerChatEvent e) {
		   
		   // The useall permission covers all six shortcodes in one pass, and each finer
		   // permission below handles one shortcode on its own.
		   if (e.getPlayer().hasPermission("chatexpressions.useall")) {
			   
			   String message = e.getMessage();
			   
			   // For "hi <3" with the setting "&a", this gives "hi ", a red symbol, a reset, then
			   // the green code, so text typed after the heart shows green.
			   message = message.replace("<3", "\u00A7c" + "\u2764" + "\u00A7r" + ChatColor.translateAlternateColorCodes('&', getConfig().getString("afteremojimessagecolor")));
			   message = message.replace(":star:", "\u00A76\u272E\u00A7r" + ChatColor.translateAlternateColorCodes('&', getConfig().getString("afteremojimessagecolor")));
			   message = message.replace(":shrug:", "\u00A7e\u00af\\_(\u30C4)_/\u00af\u00A7r" + ChatColor.translateAlternateColorCodes('&', getConfig().getString("afteremojimessagecolor")));
			   message = message.replace(":tableflip:", "\u00A7c(\u256F\u00B0\u25A1\u00B0\uFF09\u256F\u00A7f\uFE35 \u00A77\u253B\u2501\u253B\u00A7r" + ChatColor.translateAlternateColorCodes('&', getConfig().getString("afteremojimessagecolor")));
			   // The regex word boundary limits matches, so "hey o/" matches but "yo/" does not,
			   // since "y" and "o" are both word characters. quoteReplacement keeps a backslash or
			   // dollar sign in the configured color from being read as a group reference.
			   message = message.replaceAll("\\bo/", Matcher.quoteReplacement("\u00A7d( \uFF9F\u25E1\uFF9F)/\u00A7r" + ChatColor.translateAlternateColorCodes('&', getConfig().getString("afteremojimessagecolor"))));
			   message = message.replace(":123:", "\u00A7c1\u00A7e2\u00A7a3\u00A7r" + ChatColor.translateAlternateColorCodes('&', getConfig().getString("afteremojimessagecolor")));
			   
			   e.setMessage(message);
			   
		   }
		   
		   if (e.getPlayer().hasPermission("chatexpressions.use.heart")) {
			   
			   String message = e.getMessage();
			   
			   message = message.replace("<3", "\u00A7c" + "\u2764" + "\u00A7r" + ChatColor.translateAlternateColorCodes('&', getConfig().getString("afteremojimessagecolor")));
			   
			   e.setMessage(message);
			   
		   }
		   
		   if (e.getPlayer().hasPermission("chatexpressions.use.star")) {
			   
			   String message = e.getMessage();
			   
			   message = message.replace(":star:", "\u00A76\u272E\u00A7r" + ChatColor.translateAlternateColorCodes('&', getConfig().getString("afteremojimessagecolor")));
			   
			   e.setMessage(message);
			   
		   }
		   
		   if (e.getPlayer().hasPermission("chatexpressions.use.shrug")) {
			   
			   String message = e.getMessage();
			   
			   message = message.replace(":shrug:", "\u00A7e\u00af\\_(\u30C4)_/\u00af\u00A7r" + ChatColor.translateAlternateColorCodes('&', getConfig().getString("afteremojimessagecolor")));
			   
			   e.setMessage(message);
			   
		   }
		   
		   if (e.getPlayer().hasPermission("chatexpressions.use.tableflip")) {
			   
			   String message = e.getMessage();
			   
			   message = message.replace(":tableflip:", "\u00A7c(\u256F\u00B0\u25A1\u00B0\uFF09\u256F\u00A7f\uFE35 \u00A77\u253B\u2501\u253B\u00A7r" + ChatColor.translateAlternateColorCodes('&', getConfig().getString("afteremojimessagecolor")));
			   
			   e.setMessage(message);
			   
		   }
		   
		   if (e.getPlayer().hasPermission("chatexpressions.use.highfive")) {
			   
			   String message = e.getMessage();
			   
			   message = message.replaceAll("\\bo/", Matcher.quoteReplacement("\u00A7d( \uFF9F\u25E1\uFF9F)/\u00A7r" + ChatColor.translateAlternateColorCodes('&', getConfig().getString("afteremojimessagecolor"))));
			   
			   e.setMessage(message);
			   
		   }
		   
		   if (e.getPlayer().hasPermission("chatexpressions.use.123")) {
			   
			   String message = e.getMessage();
			   
			   message = message.replace(":123:", "\u00A7c1\u00A7e2\u00A7a3\u00A7r" + ChatColor.translateAlternateColorCodes('&', getConfig().getString("afteremojimessagecolor")));
			   
			   e.setMessage(message);
			   
		   }
		   
	}
	
	/**
	 * Acts only on "emojireload", and a sender without the reload permission gets an error message
	 * instead.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("emojireload")) {
			if (sender.hasPermission("chatexpressions.reload")) {

				
				// Rereads the config file, and because the handler looks up the color on each
				// message, later chat uses the new value at once.
				reloadConfig();
				
				
				sender.sendMessage(ChatColor.GREEN + "ChatExpressions Configuration succesfully reloaded.");
				
			} else {
				sender.sendMessage(ChatColor.RED + "You don't have permissions to perform this command!");
			}
		}
		
		// Returning true for every command stops Bukkit from printing the command's usage text.
		return true;
	}
	
}
