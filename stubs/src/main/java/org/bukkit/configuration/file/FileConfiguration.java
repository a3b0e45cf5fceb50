// Stand-in for the Bukkit API, written for this project from what its code calls; not Bukkit's code.
package org.bukkit.configuration.file;

import java.util.Map;

public abstract class FileConfiguration {
	private final Map<?, ?> values;

	protected FileConfiguration(Map<?, ?> values) {
		this.values = values;
	}

	/** The value at a top-level key as text, or null when the key has no value. */
	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}
}
