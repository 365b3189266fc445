/*
 * Drives a FlappyBird through the headless engine one render call at a time and checks its public
 * fields after each step. Each test gets a fresh FlappyBird, since JUnit builds a new test
 * instance per method by default, and a fresh engine before create(). Keys are pressed by adding
 * to the shared held set, which the mocked input reads on every frame. flyAt steers the fish by
 * holding or releasing SPACE around a target height.
 */
package com.dorrinia;

import static com.dorrinia.HeadlessEngine.frames;
import static com.dorrinia.HeadlessEngine.held;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.Input.Keys;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FlappyBirdTest {
	FlappyBird game = new FlappyBird();

	@BeforeEach
	void start () {
		// start() also empties held, so keys left held by an earlier test do not carry over.
		HeadlessEngine.start(460, 650);
		game.create();
	}

	//holds SPACE whenever the fish is below the height, one frame at a time, until the score reaches the goal or play stops
	void flyAt (float height, int goal) {
		// The 400-frame cap ends the loop even when the goal is never reached and play never
		// stops, so a test fails on its asserts instead of hanging.
		for (int i = 0; i < 400 && game.play && game.score < goal; i++) {
			if (game.fish.getY() < height)
				held.add(Keys.SPACE);
			else
				held.clear();
			frames(game, 1);
		}
	}

	@Test
	void titleScreenStaysUntilSpaceStartsPlay () {
		// Without SPACE, play stays off through thirty frames and the logo and fish keep their
		// start positions.
		frames(game, 30);
		assertFalse(game.play);
		assertEquals(65, game.logo.getX());
		assertEquals(325, game.fish.getY());
		held.add(Keys.SPACE);
		frames(game, 1);
		assertTrue(game.play);
		// 1000 is past the 460-wide window, which is where the tests expect hidden sprites to be
		// parked.
		assertEquals(1000, game.logo.getX());
		assertEquals(1000, game.cover.getX());
		assertEquals(1000, game.exec.getX());
	}

	@Test
	void spaceLiftsTheFishAndGravityPullsItDown () {
		held.add(Keys.SPACE);
		frames(game, 5);
		// Five frames of SPACE raise the fish 12 per frame, from 325 to 385, with a tilt of 10
		// degrees.
		assertEquals(325 + 5 * 12, game.fish.getY());
		assertEquals(10, game.fish.getRotation());
		held.clear();
		float[] y = new float[4];
		for (int i = 0; i < 4; i++) {
			y[i] = game.fish.getY();
			frames(game, 1);
		}
		// Each frame's drop is larger than the one before, so the fall speed builds every frame
		// instead of staying fixed.
		assertTrue(y[0] - y[1] < y[1] - y[2] && y[1] - y[2] < y[2] - y[3]);
		assertTrue(game.fish.getRotation() < 0);
		frames(game, 10);
		assertEquals(-45, game.fish.getRotation());
	}

	@Test
	void pipesPassedComeBackWithANewGapAndScore () {
		held.add(Keys.SPACE);
		frames(game, 1);
		// The first SPACE frame starts play; flyAt then keeps the fish near 150 until one pipe
		// pair is passed.
		flyAt(150, 1);
		assertTrue(game.play);
		assertEquals(1, game.score);
		assertEquals(460, game.TopPipe.getX());
		assertEquals(460, game.BottomPipe.getX());
		// The new bottom pipe y lies in [0, 400) and the top pipe sits exactly 300 above it, so
		// the gap height varies while its size stays fixed.
		assertTrue(game.BottomPipe.getY() >= 0 && game.BottomPipe.getY() < 400);
		assertEquals(game.BottomPipe.getY() + 300, game.TopPipe.getY());
	}

	@Test
	void crashesPrintTheFinalScoreAndReset () {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Autoflush lets the printed score be read from out right after each crash.
		System.setOut(new PrintStream(out, true));
		try {
			//into the ground
			held.add(Keys.SPACE);
			frames(game, 1);
			// A target height of 0 never calls for SPACE, so the fish falls to the ground before
			// scoring.
			flyAt(0, 1);
			assertCrashed(0, out);
			//into a pipe, after passing one
			held.add(Keys.SPACE);
			frames(game, 1);
			assertTrue(game.play);
			assertEquals(1000, game.exec1.getX());
			flyAt(150, 1);
			// Aiming 10 above the top pipe's y sends the fish into that pipe after one point, so
			// the crash happens with a score of 1.
			flyAt(game.TopPipe.getY() + 10, 2);
			assertCrashed(1, out);
		}
		finally {
			// Restoring System.out in finally keeps later output on the console even when an
			// assert fails.
			System.setOut(console);
		}
	}

	/**
	 * A crash must leave play off, print the score reached, reset the score to 0, put the fish
	 * back at (10, 325) and show exec1 at x 90.
	 */
	void assertCrashed (int score, ByteArrayOutputStream out) {
		assertFalse(game.play);
		assertTrue(out.toString().contains("Your final score is " + score + ". Your score is reset."));
		assertEquals(0, game.score);
		assertEquals(10, game.fish.getX());
		assertEquals(325, game.fish.getY());
		assertEquals(90, game.exec1.getX());
	}
}
