/*
 * Checks run in a fixed order: non-players first, then the permission, then the argument. Every
 * path sends one message and returns true, which keeps Bukkit from printing the command's usage
 * line.
 */
package fr.selbelor.karnage.commands;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Sets the sender's game mode with /gm 0|1|2|3; needs "kar.gm".
 */
public class CmdGm implements CommandExecutor {

	/**
	 * Indexed by the typed digit: 0 gives SURVIVAL, 1 CREATIVE and 3 SPECTATOR.
	 */
	private static final GameMode[] modes = { GameMode.SURVIVAL, GameMode.CREATIVE, GameMode.ADVENTURE, GameMode.SPECTATOR };

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player)) {
			sender.sendMessage("§cOnly player can execute this command");
			return true;
		}

		Player p = (Player) sender;

		if (!p.hasPermission("kar.gm")) {
			p.sendMessage("§6Karnage §3» §cYou do not have permissions!");
		}
		else if (args.length == 1 && args[0].matches("[0-3]")) {
			GameMode mode = modes[Integer.parseInt(args[0])];
			p.setGameMode(mode);
			p.sendMessage("§6Karnage §3» §7Game mode §a" + mode);
		}
		else {
			p.sendMessage("§6Karnage §3» §cUsage: /gm <0|1|2|3>");
		}
		return true;
	}
}
