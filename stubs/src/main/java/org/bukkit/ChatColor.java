// Stand-in for the Bukkit API, written for this project from what its code calls; not Bukkit's code.
package org.bukkit;

public final class ChatColor {

	private ChatColor() {
	}

	/** Turns each altColorChar followed by a colour or format code into the server's § code. */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, textToTranslate);
	}
}
