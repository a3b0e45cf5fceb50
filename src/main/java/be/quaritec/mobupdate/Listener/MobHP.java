/*
 * Keeps a health label on common mobs: when one spawns or takes damage, this listener looks up a
 * per-type text template in the custom config, fills in the current and maximum health, and sets
 * the result as the mob's visible custom name. Both handlers walk the same instanceof chain in the
 * same order and use the same config keys, so a change to one branch or key usually has to be made
 * in both. The spawn handler writes the first label and the damage handler rewrites it after each
 * hit. Nothing else in this class touches the label, so healing leaves a stale number until the
 * next damage. No state is kept between events.
 */
package be.quaritec.mobupdate.Listener;

import be.quaritec.mobupdate.Config.Config;
import be.quaritec.mobupdate.Logger;

import org.bukkit.entity.Bat;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Donkey;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Endermite;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Evoker;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.Guardian;
import org.bukkit.entity.Horse;
import org.bukkit.entity.MagmaCube;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Parrot;
import org.bukkit.entity.Pig;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Shulker;
import org.bukkit.entity.Silverfish;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.SkeletonHorse;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Squid;
import org.bukkit.entity.Vex;
import org.bukkit.entity.Witch;
import org.bukkit.entity.WitherSkeleton;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.Zombie;
import org.bukkit.entity.ZombieHorse;
import org.bukkit.entity.ZombieVillager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntitySpawnEvent;

/**
 * Has no fields, so each event is handled from the entity and the config alone. Like any Bukkit
 * Listener, it must be registered with the plugin manager before either handler runs.
 */
public class MobHP implements Listener {
	
	/**
	 * Runs for every EntitySpawnEvent, whatever the entity type. Types outside the chain below
	 * fall through every branch and keep whatever name they had. A mob that never passes through
	 * this handler gets its first label only from onHit.
	 */
	@EventHandler
	public void onSpawn(EntitySpawnEvent e) {
		// The chain stops at the first instanceof that holds, so a type that extends another
		// listed type must be tested ahead of it. WitherSkeleton extends Skeleton in the Bukkit
		// API, so moving this branch below the Skeleton test would send wither skeletons to the
		// Skeleton key.
		Entity entity = e.getEntity();
		if (entity instanceof WitherSkeleton) {
			// Each cast is guarded by the instanceof just above it, so it cannot throw. Current
			// and maximum health are read separately rather than assumed equal, so a mob that
			// spawns below full health still shows its real figure.
			double mobhp = ((WitherSkeleton) entity).getHealth();
			double maxhp = ((WitherSkeleton) entity).getMaxHealth();
			// The template is looked up again on every event and is not cached in this class. This
			// key is written with an underscore, unlike the CamelCase keys of the other branches,
			// so the config entry must use exactly that spelling. If getString yields null for a
			// missing key, the replaceAll below throws a NullPointerException before setCustomName
			// is reached, and the mob keeps its old name.
			String name = Config.getCustomConfig().getString("Wither_Skeleton");
			// replaceAll takes a regular expression, but neither placeholder contains a
			// metacharacter, so each one matches literally. String.valueOf of a double never
			// produces a '$' or a backslash, so the replacement text is also taken as-is. Every
			// occurrence is replaced, so a template may use a placeholder more than once.
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			// The placeholders cannot interfere, because %mob_hp% is not a substring of
			// %mob_maxhp%, so the order of these two replacements does not matter. Example: the
			// template "HP %mob_hp%/%mob_maxhp%" with 20 and 20 becomes "HP 20.0/20.0". The ".0"
			// comes from Java's double formatting, since no rounding or number format is applied.
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			// The filled template is passed through Logger.color before it is set. It replaces any
			// custom name the mob already carries.
			entity.setCustomName(Logger.color(name));
			// Without this flag, the client shows a custom name only while the player looks
			// directly at the mob. Setting it keeps the label in view above the mob.
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Sheep) {
			// Each remaining branch repeats the wither skeleton steps with its own cast and config
			// key. Only the key and the branch's position in the chain differ.
			double mobhp = ((Sheep) entity).getHealth();
			double maxhp = ((Sheep) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Sheep");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Pig) {
			double mobhp = ((Pig) entity).getHealth();
			double maxhp = ((Pig) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Pig");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Skeleton) {
			// Reached only by skeletons that failed the WitherSkeleton test above. Skeleton
			// subtypes that have no branch of their own, such as Stray, also land here and use the
			// Skeleton template.
			double mobhp = ((Skeleton) entity).getHealth();
			double maxhp = ((Skeleton) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Skeleton");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Chicken) {
			double mobhp = ((Chicken) entity).getHealth();
			double maxhp = ((Chicken) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Chicken");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Creeper) {
			double mobhp = ((Creeper) entity).getHealth();
			double maxhp = ((Creeper) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Creeper");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof PigZombie) {
			// PigZombie extends Zombie in the Bukkit API, so this test has to stay above the
			// Zombie branch. Otherwise these mobs would take the Zombie key.
			double mobhp = ((PigZombie) entity).getHealth();
			double maxhp = ((PigZombie) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("PigZombie");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof ZombieVillager) {
			// ZombieVillager also extends Zombie, so it too sits above the plain Zombie test and
			// gets its own template.
			double mobhp = ((ZombieVillager) entity).getHealth();
			double maxhp = ((ZombieVillager) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("ZombieVillager");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Zombie) {
			// Catches every Zombie not matched above. Zombie subtypes without a branch, such as
			// Husk, are labelled from the Zombie template.
			double mobhp = ((Zombie) entity).getHealth();
			double maxhp = ((Zombie) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Zombie");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Cow) {
			double mobhp = ((Cow) entity).getHealth();
			double maxhp = ((Cow) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Cow");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof MagmaCube) {
			// MagmaCube extends Slime, so it is tested first. Swapping the two branches would
			// label magma cubes from the Slime key and leave the MagmaCube key unused.
			double mobhp = ((MagmaCube) entity).getHealth();
			double maxhp = ((MagmaCube) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("MagmaCube");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Slime) {
			// Only slimes that are not magma cubes reach this branch.
			double mobhp = ((Slime) entity).getHealth();
			double maxhp = ((Slime) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Slime");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Bat) {
			double mobhp = ((Bat) entity).getHealth();
			double maxhp = ((Bat) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Bat");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Blaze) {
			double mobhp = ((Blaze) entity).getHealth();
			double maxhp = ((Blaze) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Blaze");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof CaveSpider) {
			// CaveSpider extends Spider, but Spider itself has no branch. An ordinary spider
			// therefore fails this test and every later one, and it stays unlabelled.
			double mobhp = ((CaveSpider) entity).getHealth();
			double maxhp = ((CaveSpider) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("CaveSpider");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Donkey) {
			double mobhp = ((Donkey) entity).getHealth();
			double maxhp = ((Donkey) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Donkey");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Enderman) {
			double mobhp = ((Enderman) entity).getHealth();
			double maxhp = ((Enderman) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Enderman");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Endermite) {
			double mobhp = ((Endermite) entity).getHealth();
			double maxhp = ((Endermite) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Endermite");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Evoker) {
			double mobhp = ((Evoker) entity).getHealth();
			double maxhp = ((Evoker) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Evoker");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Ghast) {
			double mobhp = ((Ghast) entity).getHealth();
			double maxhp = ((Ghast) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Ghast");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Guardian) {
			double mobhp = ((Guardian) entity).getHealth();
			double maxhp = ((Guardian) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Guardian");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Horse) {
			double mobhp = ((Horse) entity).getHealth();
			double maxhp = ((Horse) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Horse");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Parrot) {
			double mobhp = ((Parrot) entity).getHealth();
			double maxhp = ((Parrot) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Parrot");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Shulker) {
			double mobhp = ((Shulker) entity).getHealth();
			double maxhp = ((Shulker) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Shulker");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Ocelot) {
			double mobhp = ((Ocelot) entity).getHealth();
			double maxhp = ((Ocelot) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Ocelot");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Wolf) {
			// Wolves, ocelots and parrots are labelled the same way whether wild or tamed, because
			// the handler looks at the type only.
			double mobhp = ((Wolf) entity).getHealth();
			double maxhp = ((Wolf) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Wolf");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof SkeletonHorse) {
			double mobhp = ((SkeletonHorse) entity).getHealth();
			double maxhp = ((SkeletonHorse) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("SkeletonHorse");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Witch) {
			double mobhp = ((Witch) entity).getHealth();
			double maxhp = ((Witch) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Witch");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Vex) {
			double mobhp = ((Vex) entity).getHealth();
			double maxhp = ((Vex) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Vex");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Silverfish) {
			// The event's spawn cause is never read, so every silverfish gets the same label
			// however it appeared.
			double mobhp = ((Silverfish) entity).getHealth();
			double maxhp = ((Silverfish) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Silverfish");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof ZombieHorse) {
			double mobhp = ((ZombieHorse) entity).getHealth();
			double maxhp = ((ZombieHorse) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("ZombieHorse");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Squid) {
			// Squid is the final test. An entity matching none of the tests leaves the method with
			// no change, and no error or log entry is produced.
			double mobhp = ((Squid) entity).getHealth();
			double maxhp = ((Squid) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Squid");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} 
	}
	
	/**
	 * This event fires before the damage is applied, so getHealth here still reads the health from
	 * before the hit, and the label takes this hit's damage off it, down to 0. Example: a mob at
	 * 20.0 taking 6 damage is labelled 14.0/20.0. It fires for every damage cause, not just
	 * attacks: falls, fire, drowning and so on. ignoreCancelled is not set, so the name is also
	 * rewritten for damage another listener has cancelled, which then takes nothing off.
	 */
	@EventHandler
	public void onHit(EntityDamageEvent e) {
		// getFinalDamage is the damage after the event's modifiers are applied, not the raw base
		// amount. It is read once, before the type checks, and shared by whichever branch runs.
		double damage = e.isCancelled() ? 0.0 : e.getFinalDamage();
		// The entity is taken as a plain Entity. Anything that is not one of the listed types
		// fails every test below and is left alone.
		Entity entity = e.getEntity();
		if (entity instanceof WitherSkeleton) {
			// The clamp keeps a killing blow from showing a negative number. For example, a mob at
			// 4.0 taking 10.0 final damage would give -6.0, and the label shows 0.0 instead.
			double mobhp = Math.max(0.0, ((WitherSkeleton) entity).getHealth() - damage);
			// Only the current figure is adjusted for the hit. The maximum comes straight from the
			// entity, as on spawn.
			double maxhp = ((WitherSkeleton) entity).getMaxHealth();
			// This is the same key as in the spawn branch, so spawn and damage labels share one
			// template. Renaming a key means changing it in both handlers.
			String name = Config.getCustomConfig().getString("Wither_Skeleton");
			// Same literal placeholder matching as on spawn. The value printed is the health
			// left after this hit.
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			// Every hit overwrites the custom name. A name a player has given a listed mob type,
			// for example with a name tag, is replaced by the health label the next time that mob
			// takes damage.
			entity.setCustomName(Logger.color(name));
			// The flag is set again on each hit, so the label appears even on mobs that never went
			// through onSpawn. It also reappears if the flag was cleared elsewhere.
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Sheep) {
			// Each remaining branch repeats these steps with its own cast and key. Keep the chain
			// in the same order as onSpawn, so that a mob is labelled from the same key on spawn
			// and on damage.
			double mobhp = Math.max(0.0, ((Sheep) entity).getHealth() - damage);
			double maxhp = ((Sheep) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Sheep");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Pig) {
			double mobhp = Math.max(0.0, ((Pig) entity).getHealth() - damage);
			double maxhp = ((Pig) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Pig");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Skeleton) {
			// Wither skeletons were caught above. Everything that reaches here reads the Skeleton
			// template, with this hit's damage already subtracted.
			double mobhp = Math.max(0.0, ((Skeleton) entity).getHealth() - damage);
			double maxhp = ((Skeleton) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Skeleton");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Chicken) {
			double mobhp = Math.max(0.0, ((Chicken) entity).getHealth() - damage);
			double maxhp = ((Chicken) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Chicken");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Creeper) {
			double mobhp = Math.max(0.0, ((Creeper) entity).getHealth() - damage);
			double maxhp = ((Creeper) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Creeper");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof PigZombie) {
			// PigZombie is kept above Zombie for the same subtype reason as in onSpawn.
			double mobhp = Math.max(0.0, ((PigZombie) entity).getHealth() - damage);
			double maxhp = ((PigZombie) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("PigZombie");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof ZombieVillager) {
			double mobhp = Math.max(0.0, ((ZombieVillager) entity).getHealth() - damage);
			double maxhp = ((ZombieVillager) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("ZombieVillager");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Zombie) {
			// Fractional final damage carries straight into the label. With health 20.0 and 2.5
			// damage the label reads 17.5. Damage that is not an exact binary fraction can print
			// with many decimal places, since nothing here rounds it.
			double mobhp = Math.max(0.0, ((Zombie) entity).getHealth() - damage);
			double maxhp = ((Zombie) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Zombie");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Cow) {
			double mobhp = Math.max(0.0, ((Cow) entity).getHealth() - damage);
			double maxhp = ((Cow) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Cow");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof MagmaCube) {
			// MagmaCube is tested before Slime here as well, so the two handlers resolve these
			// mobs to the same keys.
			double mobhp = Math.max(0.0, ((MagmaCube) entity).getHealth() - damage);
			double maxhp = ((MagmaCube) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("MagmaCube");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Slime) {
			double mobhp = Math.max(0.0, ((Slime) entity).getHealth() - damage);
			double maxhp = ((Slime) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Slime");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Bat) {
			double mobhp = Math.max(0.0, ((Bat) entity).getHealth() - damage);
			double maxhp = ((Bat) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Bat");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Blaze) {
			double mobhp = Math.max(0.0, ((Blaze) entity).getHealth() - damage);
			double maxhp = ((Blaze) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Blaze");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof CaveSpider) {
			// Plain spiders have no branch here either, so hitting one changes nothing.
			double mobhp = Math.max(0.0, ((CaveSpider) entity).getHealth() - damage);
			double maxhp = ((CaveSpider) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("CaveSpider");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Donkey) {
			double mobhp = Math.max(0.0, ((Donkey) entity).getHealth() - damage);
			double maxhp = ((Donkey) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Donkey");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Enderman) {
			double mobhp = Math.max(0.0, ((Enderman) entity).getHealth() - damage);
			double maxhp = ((Enderman) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Enderman");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Endermite) {
			double mobhp = Math.max(0.0, ((Endermite) entity).getHealth() - damage);
			double maxhp = ((Endermite) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Endermite");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Evoker) {
			double mobhp = Math.max(0.0, ((Evoker) entity).getHealth() - damage);
			double maxhp = ((Evoker) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Evoker");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Ghast) {
			double mobhp = Math.max(0.0, ((Ghast) entity).getHealth() - damage);
			double maxhp = ((Ghast) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Ghast");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Guardian) {
			double mobhp = Math.max(0.0, ((Guardian) entity).getHealth() - damage);
			double maxhp = ((Guardian) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Guardian");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Horse) {
			double mobhp = Math.max(0.0, ((Horse) entity).getHealth() - damage);
			double maxhp = ((Horse) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Horse");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Parrot) {
			double mobhp = Math.max(0.0, ((Parrot) entity).getHealth() - damage);
			double maxhp = ((Parrot) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Parrot");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Shulker) {
			double mobhp = Math.max(0.0, ((Shulker) entity).getHealth() - damage);
			double maxhp = ((Shulker) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Shulker");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Ocelot) {
			double mobhp = Math.max(0.0, ((Ocelot) entity).getHealth() - damage);
			double maxhp = ((Ocelot) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Ocelot");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Wolf) {
			double mobhp = Math.max(0.0, ((Wolf) entity).getHealth() - damage);
			double maxhp = ((Wolf) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Wolf");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof SkeletonHorse) {
			double mobhp = Math.max(0.0, ((SkeletonHorse) entity).getHealth() - damage);
			double maxhp = ((SkeletonHorse) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("SkeletonHorse");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Witch) {
			double mobhp = Math.max(0.0, ((Witch) entity).getHealth() - damage);
			double maxhp = ((Witch) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Witch");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Vex) {
			double mobhp = Math.max(0.0, ((Vex) entity).getHealth() - damage);
			double maxhp = ((Vex) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Vex");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Silverfish) {
			double mobhp = Math.max(0.0, ((Silverfish) entity).getHealth() - damage);
			double maxhp = ((Silverfish) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Silverfish");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof ZombieHorse) {
			double mobhp = Math.max(0.0, ((ZombieHorse) entity).getHealth() - damage);
			double maxhp = ((ZombieHorse) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("ZombieHorse");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		} else if (entity instanceof Squid) {
			// Squid is the last test. An entity of any other type, players included, passes
			// through unchanged, and the damage computed at the top goes unused.
			double mobhp = Math.max(0.0, ((Squid) entity).getHealth() - damage);
			double maxhp = ((Squid) entity).getMaxHealth();
			String name = Config.getCustomConfig().getString("Squid");
			name = name.replaceAll("%mob_hp%", String.valueOf(mobhp));
			name = name.replaceAll("%mob_maxhp%", String.valueOf(maxhp));
			entity.setCustomName(Logger.color(name));
			entity.setCustomNameVisible(true);
		}
	}
}
