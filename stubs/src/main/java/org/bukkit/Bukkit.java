// Stand-in for Bukkit's static entry point: the stand-in Server's static members.
package org.bukkit;

public final class Bukkit extends Server {
}
