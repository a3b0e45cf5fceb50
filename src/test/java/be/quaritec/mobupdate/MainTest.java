/*
 * Checks that spawned and hit mobs get a custom name from their mobs.yml template, with health and
 * max health filled in and '&' codes turned into § codes. Each test starts from an empty data
 * folder. Starting twice in one test shows whether a default or edited file is kept and reloaded.
 */
package be.quaritec.mobupdate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.entity.Damageable;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.MagmaCube;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.WitherSkeleton;
import org.bukkit.entity.Zombie;
import org.bukkit.entity.ZombieVillager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.StandInServer;

/** Enables the plug-in on the stand-in server, which passes each mob's events through its PluginManager to MobHP. */
class MainTest {
	
	/**
	 * JUnit gives each test its own new folder, so the first start() in a test finds no mobs.yml
	 * and writes the default.
	 */
	@TempDir
	File dataFolder;
	
	/**
	 * A new server and Main each time, so Config.setup reads mobs.yml again from the same folder.
	 */
	private StandInServer start() {
		StandInServer server = new StandInServer();
		server.enable(new Main(), dataFolder);
		return server;
	}
	
	@Test
	void firstStartWritesDefaultsAndNamesSpawnedMob() throws IOException {
		Zombie zombie = start().spawn(Zombie.class);
		assertTrue(Files.readAllLines(new File(dataFolder, "mobs.yml").toPath()).contains("Zombie: '&2Zombie &c%mob_hp%&7/&c%mob_maxhp%'"));
		// The default template with health 20.0 of 20.0 gives this text, since health prints as a
		// double.
		assertEquals("§2Zombie §c20.0§7/§c20.0", zombie.getCustomName());
		assertTrue(zombie.isCustomNameVisible());
	}
	
	@Test
	void damageShowsHealthLeftAfterEachHitButNotForCancelledHit() {
		Zombie zombie = start().spawn(Zombie.class);
		zombie.damage(6);
		assertEquals("§2Zombie §c14.0§7/§c20.0", zombie.getCustomName());
		zombie.damage(20);
		assertEquals("§2Zombie §c0.0§7/§c20.0", zombie.getCustomName());
		
		StandInServer server = new StandInServer();
		// Registered before Main, so its handler runs first and cancels the hit before MobHP sees
		// it.
		server.getPluginManager().registerEvents(new Canceller(), null);
		// mobs.yml already exists from the earlier start(), so it is loaded and not rewritten.
		server.enable(new Main(), dataFolder);
		Zombie shielded = server.spawn(Zombie.class);
		shielded.damage(6);
		assertEquals("§2Zombie §c20.0§7/§c20.0", shielded.getCustomName());
	}
	
	/** Cancels every hit before MobHP sees it, as a protection plug-in does. */
	public static class Canceller implements Listener {
		@EventHandler
		public void cancel(EntityDamageEvent e) {
			e.setCancelled(true);
		}
	}
	
	@Test
	void editedTemplateIsKeptAndUsedAndMissingKeyLeavesMobUnnamed() throws IOException {
		start();
		File file = new File(dataFolder, "mobs.yml");
		// Leaves only a Zombie key, so after the next start() a Sheep has no template.
		Files.write(file.toPath(), "Zombie: '&e%mob_hp% &lof&r %mob_maxhp% (%mob_hp%)'\n".getBytes(StandardCharsets.UTF_8));
		StandInServer server = start();
		// Each %mob_hp% is replaced, including the repeated one.
		assertEquals("§e20.0 §lof§r 20.0 (20.0)", server.spawn(Zombie.class).getCustomName());
		Sheep sheep = server.spawn(Sheep.class);
		sheep.damage(1);
		assertNull(sheep.getCustomName());
	}
	
	@Test
	void subtypesGetTheirOwnTemplatesAndUnknownTypesNone() {
		StandInServer server = start();
		// Subtypes of Zombie, Slime and Skeleton are expected to get their own labels, not their
		// parent type's.
		assertNamedOnSpawnAndHit("§dPig Zombie", server.spawn(PigZombie.class));
		assertNamedOnSpawnAndHit("§2Zombie Villager", server.spawn(ZombieVillager.class));
		assertNamedOnSpawnAndHit("§cMagma Cube", server.spawn(MagmaCube.class));
		assertNamedOnSpawnAndHit("§8Wither Skeleton", server.spawn(WitherSkeleton.class));
		assertNamedOnSpawnAndHit(null, server.spawn(LivingEntity.class));
	}
	
	private static void assertNamedOnSpawnAndHit(String label, Damageable mob) {
		// A null label means the mob must stay unnamed after spawning and after the hit.
		assertEquals(label == null ? null : label + " §c20.0§7/§c20.0", mob.getCustomName());
		mob.damage(1);
		assertEquals(label == null ? null : label + " §c19.0§7/§c20.0", mob.getCustomName());
	}
}
