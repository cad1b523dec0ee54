/*
 * Vanishing is a toggle kept in one static list shared by every instance. The first use adds the
 * sender and hides them from each online player; the next use removes them and shows them again.
 */
package fr.selbelor.karnage.commands;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Toggles whether the sender is hidden from the other players; needs "kar.vanish".
 */
public class CmdVanish implements CommandExecutor {

	/**
	 * Public and static, so membership outlives a single command and can be read or cleared from
	 * elsewhere; the test clears it before each case.
	 */
	public static ArrayList<Player> vanished = new ArrayList<>();

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player)) {
			sender.sendMessage("§cOnly player can execute this command");
			return true;
		}

		Player p = (Player) sender;

		if (!p.hasPermission("kar.vanish")) {
			p.sendMessage("§6Karnage §3» §cYou do not have permissions!");
		}
		else if (!vanished.contains(p)) {
			vanished.add(p);
			// Only players online at this moment are reached; nothing here hides the sender from
			// someone who joins later.
			for (Player player : Bukkit.getOnlinePlayers())
				player.hidePlayer(p);
			p.sendMessage("§6Karnage §3» §7Vanish §aActivated!");
		}
		else {
			vanished.remove(p);
			for (Player player : Bukkit.getOnlinePlayers())
				player.showPlayer(p);
			p.sendMessage("§6Karnage §3» §7Vanish §4Deactivated");
		}
		return true;
	}
}
