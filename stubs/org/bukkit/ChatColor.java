/*
 * Only GREEN and RED exist, unlike Bukkit's full set.
 */
package org.bukkit;

/** Stand-in for Bukkit's ChatColor. */
public enum ChatColor {
	GREEN, RED;

	@Override
	public String toString() {
		return "\u00A7" + "ac".charAt(ordinal());
	}

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return textToTranslate.replaceAll(java.util.regex.Pattern.quote("" + altColorChar) + "(?=[0-9A-FK-ORa-fk-or])", "\u00A7");
	}
}
