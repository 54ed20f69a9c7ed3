/*
 * Looks up top-level keys only, whereas Bukkit's configuration splits dotted paths into nested
 * sections.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's FileConfiguration: a YAML file's values, with defaults behind them. */
public class FileConfiguration {
	private boolean copyDefaults;
	private final Map<String, Object> defaults;
	private Map<String, Object> values;

	public FileConfiguration(File file, InputStream defaults) {
		this.defaults = new Yaml().load(defaults);
		try {
			values = new Yaml().load(file.exists() ? Files.readString(file.toPath()) : "{}");
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean value) {
		copyDefaults = value;
	}

	public String getString(String path) {
		return Objects.toString(values.getOrDefault(path, defaults.get(path)), null);
	}

	public void save(File file) {
		if (copyDefaults) {
			defaults.forEach(values::putIfAbsent);
		}
		try {
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), new Yaml().dumpAsMap(values));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
