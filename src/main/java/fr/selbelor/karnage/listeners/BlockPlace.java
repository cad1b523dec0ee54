/*
 * Cancels block placement for any player lacking kar.blockplace and tells them why; players with
 * it place blocks normally.
 */
package fr.selbelor.karnage.listeners;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlace implements Listener {
	
	@EventHandler
	public void placeBlock(BlockPlaceEvent event) 
	{
		Player p = event.getPlayer();
		if(!p.hasPermission("kar.blockplace"))
		{
			event.setCancelled(true);
			p.sendMessage(ChatColor.RED + "You don't have permissions for placing blocks!");
		}
	}
}
