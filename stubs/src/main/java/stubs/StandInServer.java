// Stand-in for a Bukkit server, not a real one: it loads the plug-ins in ./plugins, spawns and damages
// the mobs named on the command line, fires their events and prints their names.
package stubs;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server {
	private final PluginManager pluginManager = new PluginManager();

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Gives the plug-in this server and its data folder, then calls its onEnable. */
	public void enable(JavaPlugin plugin, File dataFolder) {
		plugin.init(this, dataFolder);
		plugin.onEnable();
	}

	/** Loads the class that the jar's plugin.yml names under main: and enables it on plugins/<name>/. */
	public void load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
		Map<?, ?> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		Class<?> main = loader.loadClass(String.valueOf(description.get("main")));
		enable((JavaPlugin) main.getDeclaredConstructor().newInstance(), new File(jar.getParentFile(), String.valueOf(description.get("name"))));
	}

	/** Makes a mob of the type with 20.0 of 20.0 health and fires its EntitySpawnEvent. */
	public <T extends Damageable> T spawn(Class<T> type) {
		T mob = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, new Mob()));
		pluginManager.callEvent(new EntitySpawnEvent(mob));
		return mob;
	}

	/** The state behind a spawned mob. */
	private final class Mob implements InvocationHandler {
		private double health = 20.0;
		private String customName;
		private boolean customNameVisible;

		@Override
		public Object invoke(Object proxy, Method method, Object[] args) {
			switch (method.getName()) {
			case "getHealth":
				return health;
			case "getMaxHealth":
				return 20.0;
			case "damage":
				// As on a server, listeners see the event before the health goes down, and a cancelled hit does nothing.
				EntityDamageEvent event = new EntityDamageEvent((Entity) proxy, (Double) args[0]);
				pluginManager.callEvent(event);
				if (!event.isCancelled()) {
					health = Math.max(0.0, health - event.getFinalDamage());
				}
				return null;
			case "getCustomName":
				return customName;
			case "setCustomName":
				customName = (String) args[0];
				return null;
			case "isCustomNameVisible":
				return customNameVisible;
			case "setCustomNameVisible":
				customNameVisible = (Boolean) args[0];
				return null;
			default:
				throw new UnsupportedOperationException(method.getName());
			}
		}
	}

	/** Arguments: Type[:amount...], an org.bukkit.entity mob type and the damage of each hit. */
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer();
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.load(jar);
		}
		for (String arg : args) {
			String[] parts = arg.split(":");
			Class<?> type;
			try {
				type = Class.forName("org.bukkit.entity." + parts[0]);
			} catch (ClassNotFoundException e) {
				type = Object.class;
			}
			if (!type.isInterface() || !Damageable.class.isAssignableFrom(type)) {
				System.out.println("Unknown mob type, skipped: " + parts[0]);
				continue;
			}
			Damageable mob = server.spawn(type.asSubclass(Damageable.class));
			System.out.println(parts[0] + " spawned, named " + mob.getCustomName());
			for (int i = 1; i < parts.length; i++) {
				mob.damage(Double.parseDouble(parts[i]));
				System.out.println(parts[0] + " hit for " + parts[i] + ", named " + mob.getCustomName() + ", health now " + mob.getHealth());
			}
		}
	}
}
