/*
 * Drives the plug-in end to end through the Server harness: each test types lines such as "join
 * bob op" or "alice /fly" into Server.handle, then searches everything printed for expected
 * fragments. A local HTTP server answers the plug-in's version check, and the JVM's HTTP proxy
 * properties point at it. Before each test, the saved config, the vanished list and the state
 * behind ChatUtils.enablechat are reset, and the plug-in is loaded anew, because this state is
 * static or on disk and would leak between tests.
 */
package fr.selbelor.karnage;

import static org.junit.Assert.*;

import fr.selbelor.karnage.commands.CmdVanish;
import fr.selbelor.karnage.utils.ChatUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.Server;
import org.junit.*;
import org.spigotmc.VersionApi;

public class KarnageTest {

	/**
	 * Maps a resource id to its version text; the HTTP server reads it on every request, and a
	 * missing entry gives an empty 404 answer.
	 */
	static Map<String, String> versions = new HashMap<>();
	/**
	 * Where the plug-in's config is read at load and written by saveConfig: the plugins folder,
	 * then the plug-in's name, then config.yml.
	 */
	static File config = new File("target/plugins/Karnage/config.yml");

	@BeforeClass
	public static void proxy() throws Exception {
		System.setProperty("http.proxyHost", "127.0.0.1");
		// Port 0 lets the system pick a free port. The server starts once per class and reads
		// versions live, so later puts take effect without restarting it.
		System.setProperty("http.proxyPort", "" + VersionApi.start(0, versions).getAddress().getPort());
	}

	@Before
	public void start() throws Exception {
		// Put back before each test, because enableSavesConfigAndChecksForUpdate changes it to 1.5
		// and then clears it; under 1.4 that test expects "fully updated".
		versions.put("34743", "1.4");
		// With no saved file, the next load sees only the bundled defaults.
		config.delete();
		CmdVanish.vanished.clear();
		ChatUtils.enablechat();
		restart();
	}

	void restart() throws Exception {
		// Server.start also clears printed and the online players, so each restart begins with an
		// empty transcript and nobody joined.
		Server.start(new File("target/classes"), new File("target/plugins"));
	}

	/**
	 * typed holds several input lines separated by ", ", all run before checking. Each fragment is
	 * searched in the list's toString, so it may also match across two printed lines.
	 */
	void check(String typed, String... seen) {
		for (String line : typed.split(", "))
			Server.handle(line);
		for (String text : seen)
			assertTrue(text, Server.printed.toString().contains(text));
	}

	@Test
	public void enableSavesConfigAndChecksForUpdate() throws Exception {
		// stop calls onDisable, so one transcript holds the enable message, the update check and
		// the disable message.
		check("stop", "] Karnage - Actived", "fully updated", "] Karnage - Desactivated");
		assertTrue(Files.readString(config.toPath()).contains("- kar.blockbreak"));
		// With 1.5 answered, the check is expected to report that the plug-in is not the newest.
		versions.put("34743", "1.5");
		restart();
		check("stop", "do not have the most updated");
		// With no entry, the API answers 404, which the plug-in is expected to report as a failed
		// connection.
		versions.clear();
		restart();
		check("stop", "could not make connection");
	}

	@Test
	public void joinGrantsConfiguredGroups() throws Exception {
		check("join bob, join alice, alice place, alice break", "[bob] §6alice§ahas join", "alice did place", "alice did break");
		// The admin players list holds alice's name-based UUID, the same value Player.getUniqueId
		// computes, so she is matched to that group.
		Files.writeString(config.toPath(), "Groups: {default: {permissions: [kar.fly]}, admin: {players: [" + UUID.nameUUIDFromBytes("alice".getBytes()) + "], permissions: [kar.blockplace]}}");
		restart();
		check("join alice, join bob, alice place, bob place, alice /fly, alice /fly", "alice did place", "bob may not place", "flight true", "flight false");
	}

	@Test
	public void quitAndStopDropAttachments() {
		check("join bob, join alice, quit alice", "[bob] §6alice§chas leave");
		assertEquals(1, Main.plugin.playerPermissions.size());
		check("stop");
		assertTrue(Main.plugin.playerPermissions.isEmpty());
	}

	@Test
	public void feed() {
		check("join bob op, bob food 5, bob /feed, bob /feed", "food level 20", "already full");
	}

	@Test
	public void chatOffSilencesAllButOperators() {
		check("join bob op, join alice, bob /chat, bob /chat clear, bob /chat off, alice hi, bob hey", "/chat on/off", "bob§6has clear", "bob§c has disabled", "[alice] §cChat is disabled", "Do /chat on", "<bob> hey");
		assertFalse(Server.printed.toString().contains("<alice> hi"));
		check("bob /chat on, alice /chat off, alice hello", "bob§a has actived", "[alice] §cYou don't", "<alice> hello");
	}

	@Test
	public void gm() {
		check("join bob op, bob /gm 1, bob /gm 0, bob /gm 9", "CREATIVE", "SURVIVAL", "Usage: /gm");
	}

	@Test
	public void nick() {
		check("join bob op, bob /nick Bobby, bob hi, bob /nick reset, bob yo", "<Bobby> hi", "<bob> yo");
	}

	@Test
	public void vanish() {
		check("join bob op, join alice, bob /vanish, join carol, bob /vanish", "bob hidden from alice", "bob hidden from carol", "bob shown to carol");
	}

	@Test
	public void kick() {
		// "/kick carol" has no player in front, so it runs as the console, which passes every
		// permission check.
		check("join bob op, join alice, join carol, bob /kick alice bye now, /kick carol, bob /kick zed", "alice kicked: bye now", "carol kicked: You have", "carol§chas leave", "zed is not online");
	}

	@Test
	public void refusedWithoutPermissionOrAsConsole() {
		// alice is not op, so her six commands each get the permission refusal. The four console
		// lines get the player-only refusal, and /kick is left out of them because the console may
		// kick.
		check("join alice, alice /feed, alice /fly, alice /gm 1, alice /nick x, alice /vanish, alice /kick alice, /feed, /gm 1, /nick x, /vanish");
		assertEquals(6, Collections.frequency(Server.printed, "[alice] §6Karnage §3» §cYou do not have permissions!"));
		assertEquals(4, Collections.frequency(Server.printed, "[CONSOLE] §cOnly player can execute this command"));
		// No "* " line means no player change was printed, so none of these commands took effect.
		assertFalse(Server.printed.toString().contains("* "));
	}
}
