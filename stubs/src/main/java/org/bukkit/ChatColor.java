// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
	RED, GREEN;

	public String toString() {
		return this == RED ? "§c" : "§a";
	}
}
