/*
 * While ChatUtils reports chat as disabled, messages from non-ops are cancelled with a notice, and
 * ops still chat but get a reminder of how to re-enable it.
 */
package fr.selbelor.karnage.listeners;

import fr.selbelor.karnage.utils.ChatUtils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatEvent implements Listener{
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e){
		Player p = e.getPlayer();
		if(ChatUtils.isenabled() == false){
			if(p.isOp() == false){
				e.setCancelled(true);
				p.sendMessage("§cChat is disabled");
			}else{
				p.sendMessage("§cChat is disabled. Do /chat on for reactivate the chat");
			}
		}
	}
}
