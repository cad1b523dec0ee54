/*
 * Its one @EventHandler method runs for each BlockBreakEvent passed to it. When the breaking
 * player lacks "kar.blockbreak", the event is cancelled so the block stays, and the player gets a
 * red notice.
 */
package fr.selbelor.karnage.listeners;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

/**
 * Cancels block breaking for players lacking "kar.blockbreak".
 */
public class BlockBreak implements Listener {

	@EventHandler
	public void breakBlock(BlockBreakEvent event)
	{
		Player p = event.getPlayer();
		if(!p.hasPermission("kar.blockbreak"))
		{
			event.setCancelled(true);
			p.sendMessage(ChatColor.RED + "You don't have permissions for breaking blocks!");
		}
	}
}
