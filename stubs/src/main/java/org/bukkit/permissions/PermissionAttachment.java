// Stand-in for Bukkit's PermissionAttachment: the permissions set on one player.
package org.bukkit.permissions;

import java.util.HashMap;

public class PermissionAttachment extends HashMap<String, Boolean> {
	public void setPermission(String name, boolean value) {
		put(name, value);
	}
}
