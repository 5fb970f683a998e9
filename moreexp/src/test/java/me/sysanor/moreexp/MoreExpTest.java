/*
 * Checks the plug-in end to end: each test loads its built classes into a StandInServer rooted in
 * a temporary folder, fires block-break and death events through that server's PluginManager, and
 * reads back the experience each event holds after the handlers ran. start must come before
 * breakBlock or kill, which use the server field; each start builds a new server and reloads the
 * static MoreExpSettings, so later events reach only the newest plug-in instance.
 */
package me.sysanor.moreexp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.MagmaCube;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.plugin.java.StandInServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MoreExpTest {
	@TempDir
	File dir;
	private StandInServer server;
	/**
	 * getName gives "world", the name the debug test expects at the end of the slain line.
	 */
	private final World world = () -> "world";

	//Start the plug-in from its classes as the server does, with these config lines if any are given
	private void start(String... config) throws Exception {
		// With no lines no file is written, so saveDefaultConfig copies the bundled config.yml in.
		if (config.length > 0) {
			Path file = dir.toPath().resolve("plugins/MoreExp/config.yml");
			Files.createDirectories(file.getParent());
			// Files.write replaces an earlier file, so keys not given here read as 0 or false.
			Files.write(file, List.of(config));
		}
		server = new StandInServer(dir);
		// Needs plugin.yml and config.yml already built into target/classes under the working
		// directory.
		server.load(new File("target/classes"));
	}

	private int breakBlock(Material material, int exp) {
		BlockBreakEvent event = new BlockBreakEvent(() -> material, exp);
		server.getPluginManager().callEvent(event);
		return event.getExpToDrop();
	}

	private int kill(Entity entity, int exp) {
		EntityDeathEvent event = new EntityDeathEvent(entity, exp);
		server.getPluginManager().callEvent(event);
		return event.getDroppedExp();
	}

	@Test
	void startWritesTheConfigAndUsesAValueChangedInIt() throws Exception {
		start();
		Path file = dir.toPath().resolve("plugins/MoreExp/config.yml");
		String config = Files.readString(file);
		assertTrue(config.contains("CreeperExp: 5"));
		Files.writeString(file, config.replace("CreeperExp: 5", "CreeperExp: 42"));
		start();
		assertEquals(42, kill((Creeper) () -> world, 0));
	}

	@Test
	void oresDropTheirConfiguredExpOrNoneWhenDisabled() throws Exception {
		start("DiamondOreExp: 3", "DiamondOreExpRand: 2");
		Set<Integer> drops = new HashSet<>();
		// ComputeXP(3, 2) gives 3 to 5; after 200 draws one of them stays unseen with chance about
		// 3 × (2/3)^200.
		for (int i = 0; i < 200; i++) {
			drops.add(breakBlock(Material.DIAMOND_ORE, 0));
		}
		assertEquals(Set.of(3, 4, 5), drops);
		assertEquals(4, breakBlock(Material.STONE, 4));

		start("DisableOreFlag: true", "DiamondOreExp: 3");
		assertEquals(0, breakBlock(Material.DIAMOND_ORE, 3));
		assertEquals(0, breakBlock(Material.STONE, 4));
	}

	@Test
	void mobsDropTheirConfiguredExpTimesTheMultiplier() throws Exception {
		start("ExperienceMultiplier: 3", "CreeperExp: 5", "MagmaCubeExp: 4", "SlimeExp: 9");
		// 5 × 3 = 15 and 4 × 3 = 12; MagmaCube extends Slime, so 12 rather than 27 shows
		// MagmaCubeExp is used.
		assertEquals(15, kill((Creeper) () -> world, 0));
		assertEquals(12, kill((MagmaCube) () -> world, 0));
		assertEquals(7, kill(() -> world, 7));
	}

	@Test
	void dropsOnlyFromPlayersKeepsDeathsAtZero() throws Exception {
		start("ExperienceMultiplier: 1", "CreeperExp: 5", "DropsOnlyFromPlayers: true");
		// A death arriving with 0 exp stays 0, while one arriving with 3 gets CreeperExp 5 × 1.
		assertEquals(0, kill((Creeper) () -> world, 0));
		assertEquals(5, kill((Creeper) () -> world, 3));
	}

	@Test
	void debugFlagLogsTheBlockTypeAndTheSlainMob() throws Exception {
		List<String> lines = new ArrayList<>();
		Handler handler = new Handler() {
			@Override
			public void publish(LogRecord record) {
				lines.add(record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		};
		// The named logger is static and shared, so the handler goes on before start and comes off
		// in finally.
		MoreExpSettings.log.addHandler(handler);
		try {
			start("DebugFlag: false");
			breakBlock(Material.STONE, 0);
			kill(() -> world, 0);
			assertEquals(List.of(), lines);

			start("DebugFlag: true");
			breakBlock(Material.STONE, 0);
			kill(() -> world, 0);
			assertEquals("STONE", lines.get(0));
			assertTrue(lines.get(1).endsWith(" slain on world world"), lines.get(1));
		} finally {
			MoreExpSettings.log.removeHandler(handler);
		}
	}
}
