/*
 * Fills the static Gdx globals with the real natives and files plus mocks, so a game's create()
 * and render() run without a window, and plays frames by calling render() directly. start() must
 * run before each game's create(). held is the one state shared across calls: whatever a test has
 * put in it is what counts as pressed on the next frame.
 */
package com.dorrinia;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxNativesLoader;

import java.nio.IntBuffer;
import java.util.HashSet;
import java.util.Set;

/**
 * Plays the engine's part for the tests, with no window: the real natives and files,
 * a GL that builds every shader, the window's size, 1/60 s frames and the keys held.
 */
class HeadlessEngine {
	/**
	 * Static and shared by every test class; start() clears it.
	 */
	static final Set<Integer> held = new HashSet<Integer>();

	static void start (int width, int height) {
		GdxNativesLoader.load();
		Gdx.files = new LwjglFiles();
		Gdx.app = mock(Application.class);
		GL20 gl = mock(GL20.class);
		// A mock returns 0 for any int by default; these stubs hand out 1 instead, so created
		// shaders and programs get a nonzero handle.
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		// Writes 1 into index 0 of the buffer passed as the third argument, so compile and link
		// status queries report success.
		doAnswer(call -> ((IntBuffer)call.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(call -> ((IntBuffer)call.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		Gdx.gl = Gdx.gl20 = gl;
		Graphics graphics = mock(Graphics.class);
		when(graphics.getWidth()).thenReturn(width);
		when(graphics.getHeight()).thenReturn(height);
		// A fixed 1/60 s delta makes every render call the same step, so tests can count frames to
		// reach exact positions.
		when(graphics.getDeltaTime()).thenReturn(1 / 60f);
		when(graphics.getRawDeltaTime()).thenReturn(1 / 60f);
		Gdx.graphics = graphics;
		held.clear();
		Gdx.input = mock(Input.class);
		// held is read at the moment of each call, so a change to held between frames takes effect
		// on the next frame.
		when(Gdx.input.isKeyPressed(anyInt())).thenAnswer(call -> held.contains((Integer)call.getArgument(0)));
	}

	/**
	 * Nothing else is advanced between calls: a frame is exactly one render().
	 */
	static void frames (ApplicationListener game, int count) {
		for (int i = 0; i < count; i++)
			game.render();
	}
}
