/*
 * Tests of the whole game run on libGDX's headless backend. They cover asset loading and the
 * switch from splash to home, the home screen's score labels, BACK and play, and the sound toggle.
 * They also cover round timing and spike steering, score saving at game over, the interstitial on
 * every third loss and delivery of events to listeners. The ads handler is a Mockito object, so
 * interstitial calls can be counted.
 */
package in.veltafen.spikedodge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.Test;

import in.veltafen.Listener.AdsHandlerListener;

public class GameTest {

	/**
	 * JUnit makes a new test instance for each test method, so each test gets its own ads handler
	 * and game, and interstitial counts never carry over.
	 */
	AdsHandlerListener ads = mock(AdsHandlerListener.class);
	SpikeDodogeGame game = Headless.start(ads);

	@Test
	public void startLoadsEveryAssetAndShowsSplashThenHome() {
		for (Object region : new Object[] {Assetsmanager.ball_player, Assetsmanager.ball_oponent1, Assetsmanager.ball_oponent2,
				Assetsmanager.ball_oponent3, Assetsmanager.ball_oponent4, Assetsmanager.ball_oponent5, Assetsmanager.gamebg,
				Assetsmanager.homeplay, Assetsmanager.homeplaycover, Assetsmanager.homebg, Assetsmanager.scoreline,
				Assetsmanager.scoreLineBest, Assetsmanager.soundon, Assetsmanager.soundoff}) {
			assertNotNull(region);
		}
		assertTrue(game.getScreen() instanceof SplashScreen);
		// 1.5 seconds is below the 2 second threshold, so the splash stays. The next 0.5 brings
		// the total to exactly 2 and the home screen takes over.
		game.getScreen().render(1.5f);
		assertTrue(game.getScreen() instanceof SplashScreen);
		game.getScreen().render(0.5f);
		assertTrue(game.getScreen() instanceof MainScreen);
	}

	@Test
	public void homeShowsScoresPlayOpensRoundBackExits() {
		// Scores are written before the home screen is made and shown. The labels print the floats
		// in Java's default form, 12.5 and 3.0.
		game.preferences.putFloat("highscore", 12.5f);
		game.preferences.putFloat("currentscore", 3f);
		MainScreen home = new MainScreen(game);
		game.setScreen(home);
		assertEquals("Best 12.5", home.labelBest.getText().toString());
		assertEquals("Score 3.0", home.label.getText().toString());
		Application app = Gdx.app;
		// Gdx.app is swapped for a Mockito Application so that the exit triggered by BACK is
		// recorded instead of ending the run. finally restores the real one for the rest of the
		// test.
		Gdx.app = mock(Application.class);
		try {
			Headless.back(home.stage);
			verify(Gdx.app).exit();
		} finally {
			Gdx.app = app;
		}
		Headless.click(home.stage, home.play_button);
		assertTrue(game.getScreen() instanceof GameScreen);
	}

	@Test
	public void soundBoxCheckedMutesUncheckedPlays() {
		// The chained assignment puts the Mockito Music into the sound effect object and keeps a
		// handle for verifying pause and play.
		Music music = game.getSoundEffect().bgMusic = mock(Music.class);
		MainScreen home = new MainScreen(game);
		game.setScreen(home);
		Headless.click(home.stage, home.sound);
		assertTrue(home.sound.isChecked());
		verify(music).pause();
		verify(music, never()).play();
		Headless.click(home.stage, home.sound);
		verify(music).play();
		// Two clicks give two vibrations of 100 ms, one for each toggle.
		verify(Gdx.input, times(2)).vibrate(100);
	}

	@Test
	public void roundTimesFromFirstPressFingerFollowsDragSpikeTurnsWhenNear() {
		GameScreen round = new GameScreen(game, 1);
		game.setScreen(round);
		World world = game.getWorld();
		Ball spike = world.getBalls().get(0);
		// Before any press the round doesn't run: the score stays 0 and the spike has no speed.
		round.render(0.1f);
		assertEquals(0f, round.score, 0f);
		assertEquals(0f, spike.getVelocity().len(), 0f);

		// The press starts the clock. The test expects the drag to screen point (120, 760) to put
		// the finger ball at world point (5, 1).
		round.touchDown(240, 780, 0, 0);
		round.touchDragged(120, 760, 0);
		assertEquals(new Vector2(5, 1), world.ballControl.getPosition());
		round.render(0.1f);
		// One 0.1 s frame after the press gives a score of 0.1, shown as ".1 sec" with no leading
		// zero.
		assertEquals(0.1f, round.score, 1e-6f);
		assertEquals(".1 sec", round.scoreLabelGameScreen.getText().toString());
		assertTrue(spike.getVelocity().len() > 0);

		// 20 units above the finger the spike keeps its course; within 15 it heads for the finger.
		spike.getPosition().set(15, 21);
		spike.setVelocity(new Vector2(2, 1.5f));
		round.render(0);
		assertEquals(new Vector2(2, 1.5f), spike.getVelocity());
		spike.getPosition().set(15, 13);
		round.render(0);
		// A dot product of 1 between two unit vectors means the spike's velocity points straight
		// at the finger.
		Vector2 towardsFinger = world.ballControl.getPosition().cpy().sub(spike.getPosition()).nor();
		assertEquals(1f, spike.getVelocity().cpy().nor().dot(towardsFinger), 1e-4f);

		// So does a spike within 15 units below the finger.
		round.touchDragged(120, 400, 0);
		spike.getPosition().set(15, 9);
		spike.setVelocity(new Vector2(2, -1.5f));
		round.render(0);
		towardsFinger = world.ballControl.getPosition().cpy().sub(spike.getPosition()).nor();
		assertEquals(1f, spike.getVelocity().cpy().nor().dot(towardsFinger), 1e-4f);

		// The texture is read before dispose. The GL mock returns 1 for every int, and libGDX sets
		// a deleted texture's handle to 0, so a handle of 0 afterwards shows that dispose freed
		// the atlas.
		Texture atlasTexture = round.atlas.getTextures().first();
		round.dispose();
		assertEquals(0, atlasTexture.getTextureObjectHandle());
	}

	@Test
	public void gameOverSavesScoresAsksInterstitialEveryThirdAndPopupStartsNewRound() {
		GameScreen round = new GameScreen(game, 1);
		game.setScreen(round);
		// Three rounds of 3, 1 and 2 frames of 0.1 s. The best score stays at 0.3 from the first
		// round, the current score follows each round, and adscount goes 1, 2, 3.
		int[] frames = {3, 1, 2};
		for (int i = 0; i < 3; i++) {
			// This is checked at the top of each pass, so no interstitial may show after the first
			// or second loss.
			verify(ads, never()).showInterstitial();
			round.touchDown(240, 780, 0, 0);
			for (int f = 0; f < frames[i]; f++) {
				round.render(0.1f);
			}
			// Lifting the finger ends the round, and after the next render the scores are expected
			// to be saved.
			round.touchUp(240, 780, 0, 0);
			round.render(0.1f);
			// frames[i] / 10f is the round's time: 3 frames give 0.3, 1 gives 0.1 and 2 gives 0.2.
			assertEquals(frames[i] / 10f, game.preferences.getFloat("currentscore"), 1e-4f);
			assertEquals(0.3f, game.preferences.getFloat("highscore"), 1e-4f);
			assertEquals("Best Score .3", ((Label) round.gameloosegroup.getChildren().get(3)).getText().toString());
			assertEquals(i + 1, game.preferences.getInteger("adscount"));
			if (i < 2) {
				// Child 1 of the lose group is the retry button. After the click the game over
				// flag must be cleared, the spike must be back at (9.25, 32) and a new GameScreen
				// must be in place.
				Headless.click(round.stage, round.gameloosegroup.getChildren().get(1));
				assertFalse(game.getController().isGameover());
				assertEquals(new Vector2(9.25f, 32), game.getWorld().getBalls().get(0).getPosition());
				round = (GameScreen) game.getScreen();
			}
		}
		// Child 2 shows the last round's score, .2 from two frames, while child 3 keeps the best
		// score of .3.
		assertEquals("Your Score .2", ((Label) round.gameloosegroup.getChildren().get(2)).getText().toString());
		verify(ads).showInterstitial();
		// After the third loss the round is not retried, and BACK goes to the home screen.
		Headless.back(round.stage);
		assertTrue(game.getScreen() instanceof MainScreen);
	}

	@Test
	public void everyListenerHearsEveryEvent() {
		androidListener first = mock(androidListener.class);
		androidListener second = mock(androidListener.class);
		game.setAndroidListener(first);
		game.setAndroidListener(second);
		GameScreen round = new GameScreen(game, 1);
		game.setScreen(round);
		World world = game.getWorld();
		// Putting the spike on the finger ball makes the two overlap, so one render ends the round
		// while the same screen stays shown.
		world.getBalls().get(0).getPosition().set(world.ballControl.getPosition());
		round.render(0.016f);
		assertSame(round, game.getScreen());
		assertTrue(game.getController().isGameover());
		// Win and exit have no path through a screen here, so they are called on the game
		// directly. Building a LevelScreen is expected to fire onLevelStart.
		game.onGameWin();
		game.onGameExit();
		new LevelScreen(game);
		// Both registered listeners must hear each event, so a second setAndroidListener adds a
		// listener rather than replacing the first.
		for (androidListener listener : new androidListener[] {first, second}) {
			verify(listener, atLeastOnce()).onGameStart();
			verify(listener).onGameLoose();
			verify(listener).onGameWin();
			verify(listener).onGameExit();
			verify(listener).onLevelStart();
		}
	}
}
