/*
 * First screen of the game. show() makes a SpriteBatch and starts the background music. Each
 * render clears the frame, stretches the splash image over the whole window and adds delta to a
 * running time. hide() disposes the batch.
 */
package in.veltafen.spikedodge;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Shows the splash image and starts the music, then opens the home screen after 2 seconds.
 */
public class SplashScreen implements Screen {

	SpikeDodogeGame game;
	SpriteBatch batch;
	/**
	 * Seconds shown so far; it starts at 0 and grows by each frame's delta.
	 */
	float time;

	public SplashScreen(SpikeDodogeGame game) {
		this.game = game;
	}

	@Override
	public void show() {
		batch = new SpriteBatch();
		game.getSoundEffect().playBgMusic();
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		batch.draw(Assetsmanager.splashBg, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.end();
		time = time + delta;
		// The check uses >= so that an exact total of 2 seconds, such as 1.5 plus 0.5 in the
		// tests, moves on. It runs after drawing, so the frame that reaches 2 seconds is still
		// drawn.
		if (time >= 2f) {
			game.setScreen(new MainScreen(game));
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
		batch.dispose();
	}

	@Override
	public void dispose() {
	}
}
