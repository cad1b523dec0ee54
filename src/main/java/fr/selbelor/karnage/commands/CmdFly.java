/*
 * Toggles flight for players holding kar.fly. The toggle list decides whether flight goes on or
 * off.
 */
package fr.selbelor.karnage.commands;

import java.util.ArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdFly implements CommandExecutor {	
	
	/**
	 * Names of players who turned flight on through this command. An entry leaves only on that
	 * player's next /fly, so after a logout the name stays listed, and the following /fly turns
	 * flight off.
	 */
	public ArrayList<String> toggle = new ArrayList<>();
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("§cThis command is only executable in the server");
			return true;
		}
		
		if (cmd.getName().equalsIgnoreCase("fly")) {

			if(!sender.hasPermission("kar.fly")){
				sender.sendMessage("§6Karnage §3» §cYou do not have permissions!");
				return true;
			}
			
			Player p = (Player) sender;
			
			// The first /fly adds the name and allows flight; the second removes it and disallows
			// flight.
			if (!toggle.contains(p.getName())) 
			{
				toggle.add(p.getName());
				p.setAllowFlight(true);
				p.sendMessage("§6Karnage §3» §7Fly §aActivated!");
			} 
			else 
			{
				toggle.remove(p.getName());
				p.setAllowFlight(false);
				p.sendMessage("§6Karnage §3» §7Fly §4Deactivated");
			}
		}
		return true;
	}
}
