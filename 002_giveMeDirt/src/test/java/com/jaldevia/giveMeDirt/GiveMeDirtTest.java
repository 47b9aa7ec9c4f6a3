/*
 * Checks a plug-in with only /dirt and /grass, and without the shared CommandJobs tests. Every
 * outcome gives one block: dirt or grass for /dirt, grass or seeds for /grass. Commands from the
 * console print nothing, and the inventory stays empty.
 */
package com.jaldevia.giveMeDirt;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.PluginRun;

public class GiveMeDirtTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void dirtAndGrassGiveTheirBlocks() throws Exception {
		PluginRun run = new PluginRun(folder.getRoot(), null);
		assertEquals("enabled GiveMeDirt 002\n", run.started);
		run.everyOutcome(null, "/dirt", "DIRT+1", "GRASS+1");
		run.everyOutcome(null, "/grass", "GRASS+1", "SEEDS+1");
	}

	@Test
	public void theConsoleGetsNothing() throws Exception {
		PluginRun run = new PluginRun(folder.getRoot(), null);
		assertEquals("", run.send("console dirt", "console grass", "inv"));
	}
}
