/*
 * Sets the plugin up on enable: it merges default config values into the saved config, registers
 * the command executors and listeners (itself included), then checks the published version over
 * HTTP. When a player joins, it creates a permission attachment, stores it in playerPermissions
 * under the player's UUID, and grants group permissions read from the config. When the player
 * quits, that map entry is dropped. The static plugin field exposes the running instance from the
 * start of onEnable onward.
 */
package fr.selbelor.karnage;

import fr.selbelor.karnage.commands.CmdChat;
import fr.selbelor.karnage.commands.CmdFeed;
import fr.selbelor.karnage.commands.CmdFly;
import fr.selbelor.karnage.commands.CmdGm;
import fr.selbelor.karnage.commands.CmdKick;
import fr.selbelor.karnage.commands.CmdNick;
import fr.selbelor.karnage.commands.CmdVanish;
import fr.selbelor.karnage.listeners.BlockBreak;
import fr.selbelor.karnage.listeners.BlockPlace;
import fr.selbelor.karnage.listeners.ChatEvent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	/**
	 * Holds the attachment made at join for each player UUID; setupPermissions must store the
	 * entry before permissionsSetter reads it back.
	 */
	public HashMap<UUID, PermissionAttachment> playerPermissions = new HashMap<>();
	/**
	 * Assigned as the first step of onEnable and null before it.
	 */
	public static Main plugin;
	
	/**
	 * Start of the POST body; versionChecker appends the resource number right after "resource=".
	 */
	private String key = "key=YOUR_SPIGOT_API_KEY&resource=";
	
	
	public void onEnable() {
		plugin = this;
		
		// copyDefaults merges values from the plugin's bundled config.yml, and saveConfig writes
		// them to disk so sections such as Groups exist to be read.
		getConfig().options().copyDefaults(true);
        saveConfig();
		
		
		Bukkit.getConsoleSender().sendMessage("Karnage - Actived");
		registerCommands();
		registerEvents();
		// Runs last and synchronously, so enable does not finish until the network call returns or
		// throws.
		versionChecker();
	}
	
	
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage("Karnage - Desactivated");
		playerPermissions.clear();
	}
	

    /**
     * Grants the permissions of the "default" group and of each group whose "players" list holds
     * the UUID. Needs an attachment already stored for the UUID and a "Groups" section in the config.
     */
    private void permissionsSetter(UUID uuid){
        PermissionAttachment attachment = playerPermissions.get(uuid);
        // getKeys(false) returns only the direct children of Groups, i.e. the group names, not
        // their nested keys.
        for (String group : getConfig().getConfigurationSection("Groups").getKeys(false)){
        	// For example, with groups default and vip, a player whose UUID is absent from vip's
        	// players list gets only default's permissions.
        	if (!group.equals("default") && !getConfig().getStringList("Groups."+ group + ".players").contains(uuid.toString()))
        		continue;
        	for(String permission : getConfig().getStringList("Groups."+ group + ".permissions")){
				System.out.print(permission);
	        	// A permission listed in two matching groups is simply set to true twice.
	        	attachment.setPermission(permission,true);
        	}
        }
    }
    
    
    public void setupPermissions(Player player){
        // The attachment is owned by this plugin; permissions set on it later add to the player's
        // effective permissions.
        PermissionAttachment attachment = player.addAttachment(this);
        playerPermissions.put(player.getUniqueId(), attachment);
        permissionsSetter(player.getUniqueId());
    }

    
    /**
     * Bukkit only calls these handlers on a Listener registered with the plugin manager; Main
     * registers itself in registerEvents.
     */
    @EventHandler
    public void onJoin(PlayerJoinEvent e)
    {
    	Player p = e.getPlayer();
    	// The § prefixes are Minecraft colour codes and apply to the text that follows them.
    	e.setJoinMessage("§6" + p.getName() + "§ahas join the server!");
    	setupPermissions(p);
    	
    	// Hides every currently vanished player from the newcomer, so vanish also holds for
    	// players who join later.
    	for(Player player : CmdVanish.vanished)
			p.hidePlayer(player);
    }
    
    @EventHandler
    public void onLeave(PlayerQuitEvent e){
        Player p = e.getPlayer();
        e.setQuitMessage("§6" + p.getName() + "§chas leave the server!");
        // Removes the entry that onJoin added for this UUID.
        playerPermissions.remove(p.getUniqueId());
    }
    
    
	public static void nick(Player player,String name)
    {
    	// Changes only the display name; reset restores it to the account name.
    	player.setDisplayName(name);
    }
    
	public static void reset(Player p)
    {
    	p.setDisplayName(p.getName());
    }

	
	//REGISTER
	public void registerCommands()
    {
        // Each name must be declared in plugin.yml, otherwise getCommand returns null. Each
        // executor is created once, so any state an executor keeps is shared by all its uses.
        this.getCommand("feed").setExecutor(new CmdFeed());
        this.getCommand("chat").setExecutor(new CmdChat());
        this.getCommand("fly").setExecutor(new CmdFly());
        this.getCommand("gm").setExecutor(new CmdGm());
        this.getCommand("nick").setExecutor(new CmdNick());
        this.getCommand("vanish").setExecutor(new CmdVanish());
        this.getCommand("kick").setExecutor(new CmdKick());
    }
	
	public void registerEvents()
	{
		getServer().getPluginManager().registerEvents(this, this);
		getServer().getPluginManager().registerEvents(new BlockBreak(), this);
        getServer().getPluginManager().registerEvents(new BlockPlace(), this);
        getServer().getPluginManager().registerEvents(new ChatEvent(), this);
	}

	
	//VERSION CHECKER

		private void versionChecker(){
	        try {
	               // Posts the key and resource id to the Spigot API and reads the first line of
	               // the reply as the latest version.
	               HttpURLConnection con = (HttpURLConnection)new URL("http://www.spigotmc.org/api/general.php").openConnection();
	               con.setDoOutput(true);
	               con.setRequestMethod("POST");
	               con.getOutputStream().write((key + 34743).getBytes("UTF-8"));
	               String latestVers = new BufferedReader(new InputStreamReader(con.getInputStream())).readLine();
	               String thisVers = "1.4";
	               
	               // Only exact equality counts as current: a reply of "1.5", or an older "1.3",
	               // both print the red message.
	               if (!thisVers.equals(latestVers)){
	                  getServer().getConsoleSender().sendMessage(ChatColor.RED + "You do not have the most updated version of Karnage");
	               }
	               else{ 
	               		getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "Karnage is fully updated!");
	               }
	               
	        } catch (IOException e) 
	        { 	
                  getServer().getConsoleSender().sendMessage(ChatColor.RED + "Error: could not make connection to spigotmc");
                  e.printStackTrace();
	        }
		}	
}
