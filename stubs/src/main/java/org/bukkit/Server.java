// Stand-in for a Bukkit server (and, as Bukkit, its static entry point): one plug-in, its players, typed lines.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	public static final List<String> printed = new ArrayList<>();
	private static final Map<String, Player> online = new LinkedHashMap<>();
	private static final CommandSender console = new CommandSender("CONSOLE");
	private static PluginManager pluginManager;
	private static JavaPlugin plugin;

	public static void start(File jar, File pluginsFolder) throws Exception {
		printed.clear();
		online.clear();
		pluginManager = new PluginManager();
		plugin = JavaPlugin.load(jar, pluginsFolder);
		plugin.onEnable();
	}

	public static void print(String line) {
		System.out.println(line);
		printed.add(line);
	}

	public static CommandSender getConsoleSender() {
		return console;
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * An exact, case-sensitive lookup here; Bukkit's getPlayer also matches case-insensitively and
	 * by name prefix.
	 */
	public static Player getPlayer(String name) {
		return online.get(name);
	}

	public static Collection<Player> getOnlinePlayers() {
		return online.values();
	}

	/**
	 * Returns nothing here; Bukkit's broadcastMessage returns the number of recipients.
	 */
	public static void broadcastMessage(String message) {
		for (Player player : online.values())
			player.sendMessage(message);
		console.sendMessage(message);
	}

	public static void quit(Player player) {
		online.remove(player.getName());
		broadcastMessage(call(new PlayerQuitEvent(), player, null).message);
	}

	private static Event call(Event event, Player player, String message) {
		event.player = player;
		event.message = message;
		return pluginManager.callEvent(event);
	}

	public static void handle(String line) {
		String[] words = line.trim().split(" +", 2);
		String rest = words.length > 1 ? words[1] : "";
		Player player = online.get(words[0].equals("quit") ? rest : words[0]);
		if (line.startsWith("/"))
			dispatch(console, line);
		else if (words[0].equals("stop"))
			plugin.onDisable();
		else if (words[0].equals("join")) {
			player = new Player(rest.split(" ")[0], rest.endsWith(" op"));
			online.put(player.getName(), player);
			broadcastMessage(call(new PlayerJoinEvent(), player, null).message);
		} else if (words[0].equals("quit"))
			quit(player);
		else if (rest.startsWith("/"))
			dispatch(player, rest);
		else if (rest.equals("place") || rest.equals("break"))
			print("* " + player.getName() + (call(rest.equals("place") ? new BlockPlaceEvent() : new BlockBreakEvent(), player, null).cancelled ? " may not " : " did ") + rest + " a block");
		else if (rest.startsWith("food "))
			player.setFoodLevel(Integer.parseInt(rest.substring(5)));
		else if (!call(new AsyncPlayerChatEvent(), player, rest).cancelled)
			broadcastMessage("<" + player.getDisplayName() + "> " + rest);
	}

	private static void dispatch(CommandSender sender, String line) {
		String[] words = line.substring(1).trim().split(" +");
		Command command = plugin.getCommand(words[0]);
		// The boolean result is dropped; Bukkit shows the command's usage message when onCommand
		// returns false.
		command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		start(new File(args[0]), new File("plugins"));
		Scanner in = new Scanner(System.in);
		String line;
		while (in.hasNextLine() && !(line = in.nextLine()).equals("stop"))
			try {
				handle(line);
			} catch (Exception e) {
				e.printStackTrace();
			}
		handle("stop");
	}
}
