package com.dorrinia.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.dorrinia.FlappyBird;

/**
 * Application startup for the desktop build of Flappy Bird.
 */
public class FlappyBirdLauncher {

	/**
	 * Configures and launches the LibGDX desktop application.
	 *
	 * @param args Command line arguments.
	 */
	public static void main (String[] args) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = "Flappy Bird";
		// The tests start the engine at this same 460 by 650 size, so the positions they check
		// assume this window.
		config.width = 460;
		config.height = 650;
		new LwjglApplication(new FlappyBird(), config);
	}
}
