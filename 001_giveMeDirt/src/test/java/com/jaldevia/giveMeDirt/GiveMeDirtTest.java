/*
 * Runs the shared command tests from CommandJobs on this module's plug-in and adds two of its own:
 * enabling saves every missing switch as true beside one already set false, and the grass recipe
 * appears only while its switch is on.
 */
package com.jaldevia.giveMeDirt;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.Test;

import standin.CommandJobs;
import standin.PluginRun;

public class GiveMeDirtTest extends CommandJobs {
	@Test
	public void enableWritesMissingSwitchesAndKeepsSetOnes() throws Exception {
		PluginRun run = start("chanceToGetFlint: false\n");
		assertEquals("enabled GiveMeDirt 001\n", run.started);
		assertEquals(Map.of("chanceToGetSeeds", true, "chanceToGetFlint", false, "chanceToGetSticks", true,
				"chanceToGetSaplings", true, "chanceToGetDiamonds", true, "chanceToGetLeaves", true,
				"grassRecipe", true), run.savedConfig());
	}

	@Test
	public void grassRecipeFollowsItsSwitch() throws Exception {
		assertEquals("shaped GRASS x6: SSS/DDD/DDD S=SEEDS D=DIRT\n", start(null).send("recipes"));
		assertEquals("", start("grassRecipe: false\n").send("recipes"));
	}
}
