/*
 * Handles /chat, for ops only. With no arguments it prints help. clear pushes 100 blank lines to
 * everyone, then announces who cleared. on and off set the shared flag in ChatUtils that ChatEvent
 * checks. Two or more arguments print a shorter help, and a single word other than clear, on or
 * off gets no reply. Every path returns true, so Bukkit never prints the command's usage text.
 */
package fr.selbelor.karnage.commands;

import fr.selbelor.karnage.utils.ChatUtils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdChat implements CommandExecutor {

	
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(label.equalsIgnoreCase("chat"))
		{
			if(sender instanceof Player)
			{
				Player p = (Player) sender;
				// Checks op status rather than a permission node, so permission groups from the
				// config do not grant this command.
				if(p.isOp())
				{
					if(args.length == 0)
					{
						p.sendMessage("§cChat commands!");
						p.sendMessage("§7/chat clear");
						p.sendMessage("§7/chat on/off");
						p.sendMessage("§7/chat clearme");
					}else
					if(args.length == 1)
					{
						if(args[0].equalsIgnoreCase("clear"))
						{
							// One hundred blank broadcasts scroll earlier messages out of each
							// client's visible chat.
							for(int i = 0; i < 100; i++)
							{
								Bukkit.broadcastMessage("  ");
							}
							Bukkit.broadcastMessage("§7" + p.getName() + "§6has clear the chat");
						}else
						if(args[0].equalsIgnoreCase("on"))
						{
							ChatUtils.enablechat();
							Bukkit.broadcastMessage("§7" + p.getName() + "§a has actived the chat");
						}else
						if(args[0].equalsIgnoreCase("off"))
						{
							ChatUtils.disabledchat();
							Bukkit.broadcastMessage("§7" + p.getName() + "§c has disabled the chat");
						}
					}
					else
					{
						p.sendMessage("§cChat commands!");
						p.sendMessage("§7/chat clear");
						p.sendMessage("§7/chat on/off");
					}
				}else
				{
					p.sendMessage("§cYou don't have permission !");
				}
			}else
			{
				sender.sendMessage("§cOnly player can execute this command");
			}
		}
		return true;
	}
}
