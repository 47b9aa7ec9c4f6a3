/*
 * Runs the shared command tests on this module's plug-in and checks what it adds. It adds two
 * recipes, each behind its own switch, and shears that turn a clicked grass block to dirt while
 * wearing only the stack in the hand that clicked. Enabling writes every switch the plug-in ships,
 * and keeps any switch that is already set.
 */
package com.jaldevia.giveMeDirt;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.Test;

import standin.CommandJobs;
import standin.PluginRun;

public class GiveMeDirtTest extends CommandJobs {
	@Test
	public void enableWritesTheJarsSwitchesAndKeepsSetOnes() throws Exception {
		PluginRun run = start("dirtRecipe: false\n");
		assertEquals("enabled GiveMeDirt 003\n", run.started);
		assertEquals(Map.of("grassRecipe", true, "dirtRecipe", false, "grassShearable", true,
				"chanceToGetSeeds", true, "chanceToGetFlint", true, "chanceToGetSticks", true,
				"chanceToGetSaplings", true, "chanceToGetDiamonds", true, "chanceToGetLeaves", true), run.savedConfig());
	}

	@Test
	public void recipesFollowTheirSwitches() throws Exception {
		assertEquals("shaped GRASS x3: SSS/DDD/DDD S=SEEDS D=DIRT\nshapeless DIRT x1: GRASS SHEARS\n",
				start(null).send("recipes"));
		assertEquals("", start("grassRecipe: false\ndirtRecipe: false\n").send("recipes"));
	}

	@Test
	public void shearsTurnAGrassBlockToDirt() throws Exception {
		PluginRun run = start(null);
		assertEquals("block: DIRT\n", run.send("hold SHEARS", "click GRASS"));
		assertEquals("slot 0: SHEARS x1 damage 1\n", run.send("inv"));
	}

	@Test
	public void shearsWorkFromTheOffHandAndWearOnlyTheHandThatClicked() throws Exception {
		PluginRun run = start(null);
		assertEquals("block: DIRT\n", run.send("offhand SHEARS", "click GRASS"));
		assertEquals("off hand: SHEARS x1 damage 1\n", run.send("inv"));
		// This main-hand click wears only slot 0, so the off-hand shears stay at damage 1.
		run.send("hold SHEARS", "click GRASS");
		assertEquals("slot 0: SHEARS x1 damage 1\noff hand: SHEARS x1 damage 1\n", run.send("inv"));
	}

	@Test
	public void wornOutShearsLeaveTheHand() throws Exception {
		PluginRun run = start(null);
		run.send("hold SHEARS");
		// 237 clicks bring the shears to damage 237, one short of the 238 that the Material stub
		// gives SHEARS, so they stay in the hand. The next click still turns the grass to dirt,
		// and it wears the shears out, so the inventory prints nothing.
		for (int click = 0; click < 237; click++) {
			run.send("click GRASS");
		}
		assertEquals("slot 0: SHEARS x1 damage 237\n", run.send("inv"));
		assertEquals("block: DIRT\n", run.send("click GRASS"));
		assertEquals("", run.send("inv"));
	}

	@Test
	public void nothingChangesWithoutShearsGrassOrTheSwitch() throws Exception {
		PluginRun run = start(null);
		// Stone in the hand leaves grass as it is, and shears leave stone as it is; both clicks
		// print the block unchanged.
		assertEquals("block: GRASS\nblock: STONE\n", run.send("hold STONE", "click GRASS", "hold SHEARS", "click STONE"));
		run = start("grassShearable: false\n");
		assertEquals("block: GRASS\n", run.send("hold SHEARS", "click GRASS"));
		assertEquals("slot 0: SHEARS x1\n", run.send("inv"));
	}
}
