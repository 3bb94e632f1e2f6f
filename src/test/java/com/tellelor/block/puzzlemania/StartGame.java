/*
 * Draws 30 frames at AppThread's pace, about one second, then writes the last frame drawn into the
 * bitmap as a PNG.
 */
package com.tellelor.block.puzzlemania;

import java.io.File;
import java.io.FileOutputStream;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game as README.md says: `mvn -q test -Dtest=StartGame` launches AppActivity on the
 * landscape screen, runs it for about a second and writes what the game view shows to
 * target/screen.png. `mvn test` skips it, as its name matches no test pattern.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void start() throws Exception {
		Host host = new Host();
		for (int i = 0; i < 30; i++) {
			host.frames(1);
			Thread.sleep(AppThread.FRAME_MS);
		}
		// The target folder must already exist, as it does after a Maven build; PNG ignores the
		// quality of 100.
		try (FileOutputStream out = new FileOutputStream(new File("target/screen.png"))) {
			host.screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		host.close();
	}
}
