// Stand-in for Bukkit's YAML configuration and its sections, on SnakeYAML.
package org.bukkit.configuration.file;

import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map values;
	private final Map defaults;

	public FileConfiguration(Object values, Object defaults) {
		this.values = values == null ? new LinkedHashMap() : (Map) values;
		this.defaults = (Map) defaults;
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copy) {
		if (copy)
			defaults.forEach(values::putIfAbsent);
	}

	private Object get(String path) {
		Object node = values;
		for (String key : path.split("\\."))
			node = node instanceof Map ? ((Map) node).get(key) : null;
		return node;
	}

	public FileConfiguration getConfigurationSection(String path) {
		return get(path) instanceof Map ? new FileConfiguration(get(path), null) : null;
	}

	/**
	 * deep is ignored here, so only top-level keys come back; Bukkit with deep true also lists
	 * nested paths.
	 */
	public Set<String> getKeys(boolean deep) {
		return values.keySet();
	}

	public List<String> getStringList(String path) {
		return get(path) instanceof List ? (List) get(path) : new ArrayList<>();
	}

	public String saveToString() {
		return new Yaml().dumpAsMap(values);
	}
}
