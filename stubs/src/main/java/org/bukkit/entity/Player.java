// Stand-in for Bukkit's Player: keeps what the plug-in reads back, prints each change.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.java.JavaPlugin;

public class Player extends CommandSender {
	private final boolean op;
	private final PermissionAttachment permissions = new PermissionAttachment();
	private String displayName;
	private int foodLevel = 20;

	public Player(String name, boolean op) {
		super(name);
		this.op = op;
		displayName = name;
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(getName().getBytes());
	}

	public boolean isOp() {
		return op;
	}

	public boolean hasPermission(String permission) {
		return permissions.getOrDefault(permission, op);
	}

	/**
	 * Every call returns the one map hasPermission reads, unlike Bukkit, which makes a new
	 * attachment per call.
	 */
	public PermissionAttachment addAttachment(JavaPlugin plugin) {
		return permissions;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
		print("display name " + name);
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int level) {
		foodLevel = level;
		print("food level " + level);
	}

	public void setAllowFlight(boolean flight) {
		print("allow flight " + flight);
	}

	public void setGameMode(GameMode mode) {
		print("game mode " + mode);
	}

	public void hidePlayer(Player other) {
		if (other != this)
			other.print("hidden from " + getName());
	}

	public void showPlayer(Player other) {
		if (other != this)
			other.print("shown to " + getName());
	}

	public void kickPlayer(String reason) {
		print("kicked: " + reason);
		Server.quit(this);
	}

	private void print(String change) {
		Server.print("* " + getName() + " " + change);
	}
}
