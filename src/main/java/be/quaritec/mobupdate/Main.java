/*
 * On enable, loads mobs.yml (writing the jar's default when absent), then registers a MobHP
 * listener.
 */
package be.quaritec.mobupdate;

import be.quaritec.mobupdate.Config.Config;
import be.quaritec.mobupdate.Listener.MobHP;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	@Override
	public void onEnable() {
		Config.setup(this);
		getServer().getPluginManager().registerEvents(new MobHP(), this);
	}
}
