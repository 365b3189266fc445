/*
 * Plays a two-tank HippyTanks match on a 1000 by 650 headless window and checks movement, firing,
 * reload, damage and the win screens through public fields. W, A, S, D and SPACE drive and fire
 * the melon tank; the arrow keys and NUMPAD_0 do the same for the sun tank, and a move key ends
 * the title card. Hit tests hold one tank's fire until the other's hp drops, with 300-frame caps
 * so that a miss fails an assert instead of hanging.
 */
package com.dorrinia;

import static com.dorrinia.HeadlessEngine.frames;
import static com.dorrinia.HeadlessEngine.held;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.Input.Keys;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HippyTanksTest {
	HippyTanks game = new HippyTanks();

	@BeforeEach
	void start () {
		HeadlessEngine.start(1000, 650);
		game.create();
	}

	@Test
	void titleCardStaysUntilAMoveKeyStartsPlay () {
		frames(game, 30);
		assertFalse(game.play);
		assertEquals(0, game.logo.getX());
		// LEFT alone is enough to start play and park the title logo at 1000.
		held.add(Keys.LEFT);
		frames(game, 1);
		assertTrue(game.play);
		assertEquals(1000, game.logo.getX());
	}

	@Test
	void tanksDriveAlongTheirHeadingTurnAndStayOnScreen () {
		held.add(Keys.W);
		frames(game, 10);
		// Ten frames of W move the melon tank 40 along x, 4 per frame, at heading 0.
		assertEquals(40, game.melontank.getX(), 0.01f);
		assertEquals(0, game.melontank.getY(), 0.01f);
		held.add(Keys.A);
		frames(game, 10);
		// A turns 1 degree per frame, so ten frames reach 10, and driving at that heading lifts y
		// above 0.
		assertEquals(10, game.melontank.getRotation(), 0.01f);
		assertTrue(game.melontank.getY() > 0);
		held.clear();
		held.add(Keys.D);
		frames(game, 20);
		// Twenty frames of D take the heading from 10 to -10, the same rate of turn the other way.
		assertEquals(-10, game.melontank.getRotation(), 0.01f);

		held.clear();
		held.add(Keys.UP);
		frames(game, 10);
		// Ten frames of UP move the sun tank 40 toward lower x from its start at 1000 - 96.
		assertEquals(1000 - 96 - 40, game.suntank.getX(), 0.01f);
		held.add(Keys.LEFT);
		frames(game, 10);
		// LEFT turns the sun tank from 180 to 190, and the further drop in x shows it kept driving
		// while it turned.
		assertEquals(190, game.suntank.getRotation(), 0.01f);
		assertTrue(game.suntank.getX() < 1000 - 96 - 40 - 35);

		//backing into the left wall
		held.clear();
		held.add(Keys.S);
		frames(game, 60);
		// Sixty frames of S press the tank into the corner; the bounds allow no more than 5 past x
		// 0 or past y 650 - 96.
		assertTrue(game.melontank.getX() > -5);
		assertTrue(game.melontank.getY() < 650 - 96 + 5);
		//both tanks leave treks when they drive at once
		int treks = game.suntreks.size();
		held.add(Keys.DOWN);
		frames(game, 30);
		// With S and DOWN held together, the sun tank's trek list still grows, so one tank driving
		// does not stop the other's treks.
		assertTrue(game.suntreks.size() > treks);
	}

	@Test
	void threeMelonHitsWinForTheMelonArmy () {
		held.add(Keys.W);
		frames(game, 1);
		held.clear();
		held.add(Keys.SPACE);
		for (int hp = 2; hp >= 0; hp--) {
			// Each pass waits up to 300 frames for sunhp to drop by exactly one, so hits land one
			// at a time from 3 down to 0.
			for (int i = 0; i < 300 && game.sunhp > hp; i++)
				frames(game, 1);
			assertEquals(hp, game.sunhp);
		}
		assertEquals(1000, game.sunhealth3.getX());
		assertEquals(1000, game.sunhealth2.getX());
		assertEquals(1000, game.sunhealth.getX());
		assertEquals(3, game.melonhp);
		assertFalse(game.play);
		// At zero hp every sun health icon is parked at 1000, play stops and the melon win screen
		// shows: melonwins at x 300, a 1000-wide background and a 250-wide army.
		assertEquals(300, game.melonwins.getX());
		assertEquals(1000, game.melonbg.getWidth());
		assertEquals(250, game.melonarmy.getWidth());
		assertEquals(1000, game.sunwins.getX());
		//play has stopped: the tanks no longer move and the win screen stays as it is
		float x = game.melontank.getX();
		held.add(Keys.S);
		frames(game, 60);
		// Sixty frames of S after the win leave x unchanged, so input is ignored once play is
		// false.
		assertEquals(x, game.melontank.getX());
		assertFalse(game.play);
		assertEquals(250, game.melonarmy.getWidth());
	}

	@Test
	void eachTankReloadsOnItsOwnAndShotsKeepTheirHeading () {
		//driving and the other tank's fire take nothing from a tank's reload
		held.add(Keys.W);
		held.add(Keys.SPACE);
		held.add(Keys.NUMPAD_0);
		// Seventy frames with fire held give exactly one bullet per tank, so holding fire does not
		// shoot every frame, and neither driving nor the other tank's fire touches a reload.
		frames(game, 70);
		assertEquals(1, game.melonbullets.size());
		assertEquals(1, game.sunbullets.size());
		//turning does not steer the shots already flying
		float y = game.melonbullets.get(0).getY();
		held.clear();
		held.add(Keys.A);
		held.add(Keys.LEFT);
		frames(game, 10);
		// Ten frames of turning leave both live bullets' y unchanged, the sun bullet staying at
		// 24.
		assertEquals(y, game.melonbullets.get(0).getY(), 0.01f);
		assertEquals(24, game.sunbullets.get(0).getY(), 0.01f);
		//time spent not firing stores up no shots
		held.clear();
		// After 300 idle frames, ten frames of NUMPAD_0 add exactly one shot, so idle time builds
		// no stock of shots.
		frames(game, 300);
		int shots = game.sunbullets.size();
		held.add(Keys.NUMPAD_0);
		frames(game, 10);
		assertEquals(shots + 1, game.sunbullets.size());
	}

	@Test
	void threeSunHitsWinForTheSunnyArmy () {
		held.add(Keys.UP);
		frames(game, 1);
		held.clear();
		held.add(Keys.NUMPAD_0);
		for (int hp = 2; hp >= 0; hp--) {
			// The sun tank fires along its start heading until melonhp drops to each lower value
			// in turn.
			for (int i = 0; i < 300 && game.melonhp > hp; i++)
				frames(game, 1);
			assertEquals(hp, game.melonhp);
		}
		assertEquals(1000, game.melonhealth3.getX());
		assertEquals(1000, game.melonhealth2.getX());
		assertEquals(1000, game.melonhealth.getX());
		assertEquals(3, game.sunhp);
		assertFalse(game.play);
		assertEquals(300, game.sunwins.getX());
		assertEquals(1000, game.sunbg.getWidth());
		assertEquals(250, game.sunarmy.getWidth());
		assertEquals(1000, game.melonwins.getX());
	}
}
