// Stand-in for the Bukkit API, written for this project from what its code calls; not Bukkit's code.
package org.bukkit.entity;

public interface Damageable extends Entity {

	double getHealth();

	double getMaxHealth();

	/** Fires an EntityDamageEvent, then lowers the health by its final damage unless a listener cancelled it. */
	void damage(double amount);
}
