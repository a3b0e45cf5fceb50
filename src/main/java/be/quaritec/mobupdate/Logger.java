package be.quaritec.mobupdate;

import org.bukkit.ChatColor;

public class Logger {
	
	/** Turns the '&' colour codes of a text into the server's. */
	public static String color(String text) {
		return ChatColor.translateAlternateColorCodes('&', text);
	}
}
