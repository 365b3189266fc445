package com.dorrinia.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.dorrinia.HippyTanks;

/**
 * Application startup for the desktop build.
 */
public class DesktopLauncher {

	/**
	 * Configures and launches the LibGDX desktop application.
	 *
	 * @param args Command line arguments.
	 */
	public static void main (String[] args) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = "Hippy Tanks";
		// Initial window size in pixels.
		config.width = 1000;
		config.height = 650;
		// The constructor starts the game loop, which drives the listener's create, render and
		// dispose callbacks.
		new LwjglApplication(new HippyTanks(), config);
	}
}
