/*
 * Each test starts the module's plug-in through start, in a fresh temporary folder and with
 * optional config text. It checks what one player command prints and changes, and the last test
 * shows that all five commands refuse the console.
 */
package standin;

import static org.junit.Assert.assertEquals;

import net.md_5.bungee.api.ChatColor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Test support: the tests of the jobs that 001 and 003 share (/dirt, /grass, /find, /cobble and
 * /dirtify). Each of the two modules' test classes extends it, so they run on that module's own
 * plug-in.
 */
public abstract class CommandJobs {
	private static final String DIRT_EMPTY = "DIRT-1 [player] There was nothing in your dirt";
	private static final String GRASS_EMPTY = "GRASS-1 [player] There was nothing in your grass";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	protected PluginRun start(String config) throws Exception {
		return new PluginRun(folder.newFolder(), config);
	}

	@Test
	public void dirtGivesDirtOrGrass() throws Exception {
		start(null).everyOutcome(null, "/dirt", "DIRT+1", "GRASS+1");
	}

	@Test
	public void grassGivesGrassOrSeeds() throws Exception {
		start(null).everyOutcome(null, "/grass", "GRASS+1", "SEEDS+1");
	}

	@Test
	public void findInDirt() throws Exception {
		start(null).everyOutcome("hold DIRT 2", "/find", "DIRT-1 SEEDS+1", "DIRT-1 FLINT+1", "DIRT-1 SAPLING+1",
				"DIRT-1 STICK+1", "DIAMOND+1 DIRT-1", DIRT_EMPTY);
	}

	@Test
	public void findInGrass() throws Exception {
		start(null).everyOutcome("hold GRASS 2", "/find", "GRASS-1 SEEDS+1", "GRASS-1 LEAVES+1", "GRASS-1 STICK+1",
				"GRASS-1 SAPLING+1", "DIAMOND+1 GRASS-1", GRASS_EMPTY);
	}

	@Test
	public void switchedOffLootsGiveTheEmptyOutcomeWithItsEffects() throws Exception {
		PluginRun run = start("chanceToGetSeeds: false\nchanceToGetFlint: false\nchanceToGetSticks: false\n"
				+ "chanceToGetSaplings: false\nchanceToGetDiamonds: false\nchanceToGetLeaves: false\n");
		run.everyOutcome("hold DIRT 2", "/find", DIRT_EMPTY);
		run.everyOutcome("hold GRASS 2", "/find", GRASS_EMPTY);
		assertEquals("slot 0: GRASS x1\neffect: BLINDNESS 60 1\neffect: SLOW 60 10\n", run.send("inv"));
	}

	@Test
	public void findWithAnythingElseOrNothingChangesNothing() throws Exception {
		PluginRun run = start(null);
		assertEquals("", run.change("/find"));
		run.send("hold STONE");
		assertEquals("", run.change("/find"));
		assertEquals("slot 0: STONE x1\n", run.send("inv"));
	}

	@Test
	public void cobbleTradesHeldCobblestoneForTenDirt() throws Exception {
		PluginRun run = start(null);
		run.send("hold COBBLESTONE 2");
		assertEquals("COBBLESTONE-1 DIRT+10", run.change("/cobble"));
		run.send("hold STONE");
		assertEquals("", run.change("/cobble"));
	}

	@Test
	public void dirtifyBreaksDownSandSandstoneAndGravel() throws Exception {
		PluginRun run = start(null);
		run.send("hold SAND 2");
		assertEquals("DIRT+1 SAND-1 SANDSTONE+1 SULPHUR+2", run.change("/dirtify"));
		assertEquals("slot 0: SAND x1\nslot 1: DIRT x1\nslot 2: SANDSTONE x1\nslot 3: SULPHUR x2 \""
				+ ChatColor.BLUE + ChatColor.BOLD + "Dirty Sand\"\n", run.send("inv"));
		run.send("hold SANDSTONE 2");
		assertEquals("DIRT+1 GRAVEL+1 SANDSTONE-1 STONE+2", run.change("/dirtify"));
		run.send("hold GRAVEL 2");
		assertEquals("DIRT+1 GRAVEL-1 [player] " + ChatColor.RED + "That burned", run.change("/dirtify"));
		run.send("hold STONE");
		assertEquals("[player] " + ChatColor.RED + "You have to have sand, sandstone, or gravel in your hands!",
				run.change("/dirtify"));
		assertEquals("effect: BLINDNESS 100 2\neffect: LEVITATION 100 2\nfire ticks: 100\n",
				run.send("inv").replaceAll("slot .*\n", ""));
	}

	@Test
	public void theConsoleIsRefused() throws Exception {
		assertEquals("[console] Only players can use this command\n".repeat(5), start(null).send("console dirt",
				"console grass", "console find", "console cobble", "console dirtify"));
	}
}
