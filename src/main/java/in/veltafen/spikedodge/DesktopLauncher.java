/*
 * Desktop entry point: builds the game, gives it the logging ads handler, then opens a 480 by 800
 * LWJGL3 window at 60 frames per second.
 */
package in.veltafen.spikedodge;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import in.veltafen.Listener.LoggingAdsHandler;

/**
 * Starts the game in a desktop window the size of a phone.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		SpikeDodogeGame game = new SpikeDodogeGame();
		game.setAdsHandlerListener(new LoggingAdsHandler());
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Spike Dodge");
		config.setWindowedMode(480, 800);
		config.setForegroundFPS(60);
		// The Lwjgl3Application constructor runs the main loop, so main returns only when the
		// window closes.
		new Lwjgl3Application(game, config);
	}
}
