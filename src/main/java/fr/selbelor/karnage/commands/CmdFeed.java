/*
 * Fills the hunger bar of a player who holds kar.feed. Non-players and players without the
 * permission get only a refusal.
 */
package fr.selbelor.karnage.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdFeed implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (!(sender instanceof Player)) {
			sender.sendMessage("§cOnly player can execute this command");
			return true;
		}
		
		Player p = (Player) sender;
		
		if (p.hasPermission("kar.feed")) {
			// 20 is Minecraft's full food level.
			int maxfoodlevel = 20;
			
			
			// For example, at 14 the level is set to 20 and "fed" is sent; at 20 nothing changes.
			if (p.getFoodLevel() < maxfoodlevel) 
			{
				p.setFoodLevel(maxfoodlevel);
				p.sendMessage("§aYou have been fed!");
			} 
			else
			{
				p.sendMessage("§cYou are already full!");
			}
		} 
		else 
		{
			p.sendMessage("§6Karnage §3» §cYou do not have permissions!");
		}
		return true;

	}
}
