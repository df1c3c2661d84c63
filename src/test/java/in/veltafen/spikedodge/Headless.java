/*
 * Test setup that starts libGDX's headless backend once per JVM and then, on each call, sets up a
 * fresh game. It sets Gdx.gl and gl20 to a Mockito GL20, graphics to a 480 by 800 screen and input
 * to a Mockito Input. It then clears both preference files and creates a new game wired to the
 * given ads handler. click and back feed input through a Stage the way a device does.
 */
package in.veltafen.spikedodge;

import static org.mockito.Mockito.RETURNS_DEFAULTS;
import static org.mockito.Mockito.mock;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.nio.IntBuffer;

import in.veltafen.Listener.AdsHandlerListener;

/** The game as DesktopLauncher starts it, on libGDX's headless backend with a GL stand-in. */
class Headless {

	static SpikeDodogeGame start(AdsHandlerListener ads) {
		// The headless application is made only once because Gdx.app stays set between tests. Its
		// empty ApplicationAdapter is not the game; the game is created by hand below.
		if (Gdx.app == null) {
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			// Test preferences are kept in their own directory.
			config.preferencesDirectory = ".prefs-spikedodge-tests/";
			new HeadlessApplication(new ApplicationAdapter() {}, config);
		}
		// Shader compile and link status queries write 1 into the result buffer, so shaders built
		// during create count as compiled. Any other status query reads 0.
		Gdx.gl = Gdx.gl20 = mock(GL20.class, invocation -> {
			String name = invocation.getMethod().getName();
			if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
				int pname = invocation.getArgument(1);
				boolean ok = pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS;
				invocation.<IntBuffer>getArgument(2).put(0, ok ? 1 : 0);
				return null;
			}
			Class<?> type = invocation.getMethod().getReturnType();
			// Every other GL call that returns an int gives 1, so textures, buffers and programs
			// get a nonzero handle. Calls that return strings give empty text, and the rest use
			// Mockito's defaults.
			return type == int.class ? 1 : type == String.class ? "" : RETURNS_DEFAULTS.answer(invocation);
		});
		// A width of 480 and a height of 800 match the window that DesktopLauncher opens.
		Gdx.graphics = new MockGraphics() {
			public int getWidth() { return 480; }
			public int getHeight() { return 800; }
		};
		Gdx.input = mock(Input.class);
		// Both preference files are cleared so that no value saved by an earlier test leaks in.
		Gdx.app.getPreferences("spike_dodge").clear();
		Gdx.app.getPreferences("BRICK_BREAKER").clear();
		SpikeDodogeGame game = new SpikeDodogeGame();
		game.setAdsHandlerListener(ads);
		game.create();
		return game;
	}

	/** A touch down and up at the middle of the actor, through the stage as a finger gives it. */
	static void click(Stage stage, Actor actor) {
		// The actor's centre is turned into screen coordinates, with y counted down, because
		// Stage.touchDown takes screen input.
		Vector2 p = actor.localToScreenCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		stage.touchDown((int) p.x, (int) p.y, 0, 0);
		stage.touchUp((int) p.x, (int) p.y, 0, 0);
	}

	/** BACK as a phone sends it: key down, key up, then key typed. */
	static void back(Stage stage) {
		stage.keyDown(Input.Keys.BACK);
		stage.keyUp(Input.Keys.BACK);
		// keyTyped with char 0 finishes the sequence, for listeners that act on a typed key.
		stage.keyTyped((char) 0);
	}
}
