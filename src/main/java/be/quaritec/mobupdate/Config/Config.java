package be.quaritec.mobupdate.Config;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Config {
	
	private static FileConfiguration customConfig;
	
	/**
	 * Writes the default mobs.yml from the jar into the data folder when it is not there yet, so a
	 * file an admin has edited is kept, then loads it.
	 */
	public static void setup(JavaPlugin plugin) {
		File file = new File(plugin.getDataFolder(), "mobs.yml");
		if (!file.exists()) {
			plugin.saveResource("mobs.yml", false);
		}
		customConfig = YamlConfiguration.loadConfiguration(file);
	}
	
	public static FileConfiguration getCustomConfig() {
		return customConfig;
	}
}
