/*
 * The config is loaded only by init or reloadConfig, whereas Bukkit's getConfig loads it on first
 * use.
 */
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

/** Stand-in for Bukkit's JavaPlugin: config.yml in its data folder, the jar's as defaults. */
public abstract class JavaPlugin {
	private File configFile;
	private FileConfiguration config;

	public void init(File dataFolder) {
		configFile = new File(dataFolder, "config.yml");
		reloadConfig();
	}

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void reloadConfig() {
		config = new FileConfiguration(configFile, getClass().getResourceAsStream("/config.yml"));
	}

	public void saveConfig() {
		config.save(configFile);
	}
}
