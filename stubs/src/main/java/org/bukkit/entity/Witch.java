// Stand-in for the Bukkit API, written for this project from what its code calls; not Bukkit's code.
package org.bukkit.entity;

public interface Witch extends LivingEntity {
}
