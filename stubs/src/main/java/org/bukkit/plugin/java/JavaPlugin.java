// Stand-in for Bukkit's JavaPlugin and its loader, by plugin.yml.
package org.bukkit.plugin.java;

import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private final Map<String, Command> commands = new HashMap<>();
	private File configFile;
	private FileConfiguration config;

	public static JavaPlugin load(File jar, File pluginsFolder) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, JavaPlugin.class.getClassLoader());
		Map description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.configFile = new File(new File(pluginsFolder, (String) description.get("name")), "config.yml");
		String saved = plugin.configFile.exists() ? Files.readString(plugin.configFile.toPath()) : "";
		plugin.config = new FileConfiguration(new Yaml().load(saved), new Yaml().load(loader.getResourceAsStream("config.yml")));
		for (Object name : ((Map) description.get("commands")).keySet())
			plugin.commands.put((String) name, new Command((String) name));
		return plugin;
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public Server getServer() {
		// A new object on each call here, unlike Bukkit's single server; all state sits in
		// Server's statics.
		return new Server();
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		configFile.getParentFile().mkdirs();
		try {
			Files.writeString(configFile.toPath(), config.saveToString());
		} catch (IOException e) {
			// Bukkit's saveConfig logs a failed write; here the failure is thrown.
			throw new UncheckedIOException(e);
		}
	}
}
