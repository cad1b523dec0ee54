// Stand-in for Bukkit's PlayerQuitEvent.
package org.bukkit.event.player;

public class PlayerQuitEvent extends org.bukkit.event.Event {
	public void setQuitMessage(String message) {
		this.message = message;
	}
}
