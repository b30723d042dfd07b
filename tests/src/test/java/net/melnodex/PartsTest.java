/*
 * Drives each built plug-in part through the stub server with script lines and checks what it
 * printed. start makes a fresh Server over the JUnit temporary folder, so plugin data lives under
 * plugins/<name> there, loads the part's compiled classes and plays lines. play adds more lines,
 * and lines, count and time read back server.log, which only the current server fills. A test may
 * call start again, which replaces the server and its log while the data folder, and any
 * config.yml in it, stays.
 */
package net.melnodex;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Server;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PartsTest {
	/**
	 * join takes name, game mode, then permissions: a gets the three grenade.use ones and the
	 * reload one.
	 */
	private static final String HOLDER = "join a survival grenade.use.snowball grenade.use.egg grenade.use.enderpearl endergrenades.reload";
	/**
	 * One of each grenade by a: a snowball landing at 1 64 1, an egg, a pearl to 10 64 10, and a
	 * plain explosion at 0 64 0 whose block count shows whether the world is protected.
	 */
	private static final String[] GRENADES = {"snowball a 1 64 1", "egg a", "pearl a 10 64 10", "explode 0 64 0"};
	private static final String NIGHT = "[world time 13000, world_nether time 13000]";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server;

	private void start(String part, String... lines) throws Exception {
		server = new Server(folder.getRoot());
		// A sibling folder, resolved against the working directory.
		server.start("../" + part + "_melnodex/target/classes");
		play(lines);
	}

	private void play(String... lines) {
		for (String line : lines) {
			server.run(line);
		}
	}

	private List<String> lines(String text) {
		// Searches the log with colour codes kept, since print strips them only from the console
		// copy.
		return server.log.stream().filter(line -> line.contains(text)).collect(Collectors.toList());
	}

	private int count(String text) {
		return lines(text).size();
	}

	private String time() {
		server.run("time");
		// The time line prints one entry per world, two here, so the last two log entries are its
		// whole output.
		return server.log.subList(server.log.size() - 2, server.log.size()).toString();
	}

	private void config(String yaml) throws Exception {
		// Files.writeString makes no folders, so a part must have created this one first.
		Files.writeString(new File(folder.getRoot(), "plugins/EnderGrenade/config.yml").toPath(), yaml);
	}

	@Test
	public void alwaysNightSetsBothWorldsBackTo13000WhileEnabled() throws Exception {
		start("001", "tick 60");
		assertEquals(NIGHT, time());
		// Within a tick, time advances before tasks run, so 999 more ticks show 13999 and the next
		// shows a reset to 13000: resets come 1000 ticks apart.
		play("tick 999");
		assertEquals("[world time 13999, world_nether time 13999]", time());
		play("tick 1");
		assertEquals(NIGHT, time());
		PluginManager manager = server.getPluginManager();
		Plugin plugin = manager.getPlugin("AlwaysNight");
		// While disabled, 1000 ticks take both worlds from 13000 to 14000; disablePlugin here only
		// drops listeners, so this holds only if the part stops its own resets.
		manager.disablePlugin(plugin);
		play("tick 1000");
		assertEquals("[world time 14000, world_nether time 14000]", time());
		manager.enablePlugin(plugin);
		play("tick 60");
		assertEquals(NIGHT, time());
	}

	@Test
	public void enderGrenadeConfigSwitchesEachGrenadeAndKeepsAnExistingConfig() throws Exception {
		for (String part : new String[] {"002", "005"}) {
			// Both parts share plugins/EnderGrenade in one temporary folder, so each part starts
			// without the previous part's config.yml.
			new File(folder.getRoot(), "plugins/EnderGrenade/config.yml").delete();
			start(part, HOLDER);
			play(GRENADES);
			// With no config.yml every grenade is on: lightning at the snowball, a fireball from
			// the egg, a's pearl move cancelled, and both explosions break nothing.
			assertEquals(1, count("lightning strikes world 1.0 64.0 1.0"));
			assertEquals(1, count("1 FIREBALL hatch"));
			assertEquals(0, count("a moves"));
			assertEquals(2, count("breaks 0 blocks"));
			// Written after start, so the second start finds an existing config.yml and must keep
			// it.
			config("world: {world_takes_no_explosion_damage: false}\ngrenades: {snowball_grenade: false, end_grenade: false}");
			start(part, HOLDER);
			play(GRENADES);
			assertEquals(0, count("lightning"));
			assertEquals(1, count("1 CHICKEN hatch"));
			assertEquals(1, count("a moves to world 10.0 64.0 10.0"));
			// Power 3 at 0 64 0 takes blocks below y 64 within radius 3: 25 at y 63, 21 at y 62
			// with corners out, 1 at y 61, 47 in all; being the only explosion line shows the
			// pearl made none.
			assertEquals(List.of("explosion of power 3.0 at world 0.0 64.0 0.0 breaks 47 blocks"), lines("explosion"));
		}
	}

	@Test
	public void enderGrenade002GrenadesNeedPermissionsAndOnlyPearlsExplode() throws Exception {
		// b has no permissions and gets plain results; tp is a command teleport, so a moves there,
		// while a's pearl is cancelled.
		start("002", "join b survival", "snowball b 1 64 1", "egg b", "pearl b 10 64 10", HOLDER, "tp a 3 64 3", "pearl a 10 64 10");
		assertEquals(0, count("lightning"));
		assertEquals(1, count("1 CHICKEN hatch"));
		assertEquals(1, count("b moves to world 10.0 64.0 10.0"));
		assertEquals(List.of("a moves to world 3.0 64.0 3.0"), lines("a moves"));
		assertEquals(List.of("explosion of power 4.0 at world 10.0 64.0 10.0 breaks 0 blocks"), lines("explosion"));
	}

	@Test
	public void enderGrenade002ReloadRereadsTheConfigForHoldersOnly() throws Exception {
		start("002", HOLDER, "join b survival", "snowball a 1 64 1");
		config("grenades: {snowball_grenade: false}");
		// b's reload is refused and the next snowball still strikes; after a's reload the last one
		// does not, giving two strikes.
		play("as b grenades reload", "snowball a 1 64 1", "as a grenades reload", "snowball a 1 64 1");
		assertEquals(1, count("You do not have permissions for that command!"));
		assertEquals(1, count("Plugin Reloaded!"));
		assertEquals(2, count("lightning"));
	}

	@Test
	public void enderGrenade003And004PearlsExplodeAtPower5AndNoBlocksBreak() throws Exception {
		for (String part : new String[] {"003", "004"}) {
			// a has no permissions, yet the pearl is cancelled and explodes at power 5, and
			// neither explosion breaks a block.
			start(part, "join a survival", "pearl a 10 64 10", "explode 0 64 0", "egg a");
			assertEquals(0, count("moves"));
			assertEquals(List.of("explosion of power 5.0 at world 10.0 64.0 10.0 breaks 0 blocks",
					"explosion of power 3.0 at world 0.0 64.0 0.0 breaks 0 blocks"), lines("explosion"));
			assertEquals(part.equals("003") ? 1 : 0, count("10 THROWN_EXP_BOTTLE hatch"));
		}
	}

	@Test
	public void enderGrenade005NeedsNoGrenadePermissionAndReloadsForHoldersOnly() throws Exception {
		// Reload is tried from the console, by b and by a; the counts allow one refusal and one
		// success, while b's grenades work without permission.
		start("005", "join a survival endergrenades.reload", "join b survival", "snowball b 1 64 1", "egg b",
				"grenades reload", "as b grenades reload", "as a grenades reload", "pearl b 10 64 10");
		assertEquals(1, count("lightning"));
		assertEquals(1, count("1 FIREBALL hatch"));
		assertEquals(1, count("You do not have permissions for that command!"));
		assertEquals(1, count("Plugin Reloaded!"));
		assertEquals(0, count("b moves"));
		assertEquals(List.of("explosion of power 3.0 at world 10.0 64.0 10.0 breaks 0 blocks"), lines("explosion"));
	}

	@Test
	public void noCreativePvPStopsCreativePlayersWithoutThePermissionHittingPlayers() throws Exception {
		for (String part : new String[] {"006", "007"}) {
			// hit falls back to a new zombie at the hitter when the second name is no player.
			start(part, "join c creative", "join s survival", "join a creative ncp.pvp.allow",
					"hit c s", "hit s c", "hit a s", "hit c zombie");
			// Only c hitting s is stopped; each target is hit once, so each shows health 19.0.
			assertEquals(List.of("c takes 1.0 damage, health 19.0", "s takes 1.0 damage, health 19.0",
					"ZOMBIE takes 1.0 damage, health 19.0"), lines("damage"));
			assertEquals(part.equals("006") ? 1 : 0, count("PvP in Creative mode is not permitted!"));
		}
		// server is still part 007's; a null owner means no disablePlugin removes Guard, and its
		// LOW handler runs before NORMAL ones, so the count staying 3 shows the hit stopped.
		server.getPluginManager().registerEvents(new Guard(), null);
		play("hit a s");
		assertEquals(3, count("damage"));
	}

	/**
	 * Public so that PluginManager, in another package, can invoke its handler by reflection.
	 */
	public static class Guard implements Listener {
		@EventHandler(priority = EventPriority.LOW)
		public void cancel(EntityDamageByEntityEvent event) {
			event.setCancelled(true);
		}
	}
}
