// Stand-in for the Bukkit API, written for this project from what its code calls; not Bukkit's code.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {

	private YamlConfiguration(Map<?, ?> values) {
		super(values);
	}

	/** Reads a YAML file; like a server, it reports a file it cannot read or parse and gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			Object root = new Yaml().load(reader);
			return new YamlConfiguration(root instanceof Map ? (Map<?, ?>) root : Collections.emptyMap());
		} catch (IOException | YAMLException e) {
			System.err.println("Cannot load " + file + ": " + e);
			return new YamlConfiguration(Collections.emptyMap());
		}
	}
}
