/*
 * The target is looked up before any check, then the permission, the argument count and online
 * presence are tested in turn. Only the last branch kicks, and every path returns true so Bukkit
 * adds no usage line.
 */
package fr.selbelor.karnage.commands;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Kicks an online player, with a reason if given; needs "kar.kick", which the console has.
 */
public class CmdKick implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// null both when no name was given and when nobody online has that name.
		Player target = args.length == 0 ? null : Bukkit.getPlayer(args[0]);

		if (!sender.hasPermission("kar.kick")) {
			sender.sendMessage("§6Karnage §3» §cYou do not have permissions!");
		}
		else if (args.length == 0) {
			sender.sendMessage("§6Karnage §3» §cUsage: /kick <player> [reason]");
		}
		else if (target == null) {
			sender.sendMessage("§6Karnage §3» §c" + args[0] + " is not online!");
		}
		else {
			// The words after the name form the reason: "/kick alice bye now" gives "bye now". A
			// name alone gets the default text.
			String reason = args.length > 1 ? String.join(" ", Arrays.copyOfRange(args, 1, args.length)) : "You have been kicked from the server!";
			target.kickPlayer(reason);
			sender.sendMessage("§6Karnage §3» §7" + target.getName() + " §ahas been kicked!");
		}
		return true;
	}
}
