/*
 * Only args[0] is used: "reset" in any letter case goes to Main.reset, any other word is passed to
 * Main.nick, and extra words are ignored.
 */
package fr.selbelor.karnage.commands;

import fr.selbelor.karnage.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Sets or resets the sender's display name; needs "kar.nick".
 */
public class CmdNick implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player)) {
			sender.sendMessage("§cOnly player can execute this command");
			return true;
		}

		Player p = (Player) sender;

		if (!p.hasPermission("kar.nick")) {
			p.sendMessage("§6Karnage §3» §cYou do not have permissions!");
		}
		else if (args.length == 0) {
			p.sendMessage("§6Karnage §3» §cUsage: /nick <name|reset>");
		}
		else if (args[0].equalsIgnoreCase("reset")) {
			Main.reset(p);
			p.sendMessage("§6Karnage §3» §7Your name has been reset");
		}
		else {
			Main.nick(p, args[0]);
			p.sendMessage("§6Karnage §3» §7Your name is now §a" + args[0]);
		}
		return true;
	}
}
