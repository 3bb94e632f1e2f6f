/*
 * Gives every test a new Host and then sets gameLevel to 1, overriding whatever progress the
 * launch restored.
 */
package com.tellelor.block.puzzlemania;

import org.junit.After;
import org.junit.Before;

/**
 * Base of the game's tests: each starts the game on the home page with level 1 reached, and
 * closes it afterwards.
 */
abstract class GameCase {
	Host host;

	@Before
	public void start() {
		host = new Host();
		AppActivity.gameLevel = 1;
	}

	@After
	public void close() {
		host.close();
	}
}
