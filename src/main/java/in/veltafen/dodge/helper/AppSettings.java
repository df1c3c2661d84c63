package in.veltafen.dodge.helper;

import com.badlogic.gdx.Gdx;

/**
 * The home screen's layout size, in pixels of the screen, and its ratio to the 720 pixel width the
 * layout was made for.
 */
public class AppSettings {

	public static float WORLD_WIDTH;
	public static float WORLD_HEIGHT;

	public static void setUp() {
		WORLD_WIDTH = Gdx.graphics.getWidth();
		WORLD_HEIGHT = Gdx.graphics.getHeight();
	}

	/**
	 * Valid only after setUp; a 480 pixel wide screen gives 480 / 720 = 0.667.
	 */
	public static float getWorldSizeRatio() {
		return WORLD_WIDTH / 720f;
	}
}
