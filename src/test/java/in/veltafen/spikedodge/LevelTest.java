/*
 * Tests of the level screen, saved level locks and pop-ups, each on a fresh headless game. An open
 * tile shows its number and starts a round, while a locked tile shows a blank and does nothing.
 * Holding BACK goes home. LevelStore opens level 0 by default and keeps unlocks. A pop-up button
 * removes the pop-up's actors, sets the exit flag and calls click.
 */
package in.veltafen.spikedodge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import org.junit.Test;

import in.veltafen.Listener.AdsHandlerListener;

public class LevelTest {

	SpikeDodogeGame game = Headless.start(mock(AdsHandlerListener.class));

	/**
	 * Cells are read in table order, so index i is the i-th tile.
	 */
	TextButton tile(LevelScreen levels, int i) {
		return (TextButton) levels.table.getCells().get(i).getActor();
	}

	@Test
	public void openLevelStartsRoundLockedTileDoesNothingBackGoesHome() {
		// Only index 2 is unlocked and index 0 is open by default, which leaves index 1 locked:
		// the tiles read "1", " " and "3".
		new LevelStore().setUnLock(2);
		LevelScreen levels = new LevelScreen(game);
		game.setScreen(levels);
		levels.render(0);
		assertEquals("1", tile(levels, 0).getText().toString());
		assertEquals(" ", tile(levels, 1).getText().toString());
		assertEquals("3", tile(levels, 2).getText().toString());
		Headless.click(levels.stage, tile(levels, 1));
		assertSame(levels, game.getScreen());
		Headless.click(levels.stage, tile(levels, 2));
		assertTrue(game.getScreen() instanceof GameScreen);

		levels = new LevelScreen(game);
		game.setScreen(levels);
		// The level screen reads BACK by polling during render, so the Mockito Input is told the
		// key is held.
		when(Gdx.input.isKeyPressed(Input.Keys.BACK)).thenReturn(true);
		levels.render(0);
		assertTrue(game.getScreen() instanceof MainScreen);
	}

	@Test
	public void levelStoreOpensFirstLevelAndKeepsUnlocks() {
		assertTrue(new LevelStore().isUnlocked(0));
		assertFalse(new LevelStore().isUnlocked(1));
		new LevelStore().setUnLock(1);
		assertTrue(new LevelStore().isUnlocked(1));
	}

	@Test
	public void popupButtonRemovesPopupSetsExitAndCallsClick() {
		Stage stage = new Stage();
		boolean[] clicked = {false};
		PopUpsManager lose = new PopUpsManager(game) {
			@Override
			public void click() {
				clicked[0] = true;
			}
		};
		lose.showLoosePopup(stage);
		// The lose pop-up adds five actors to the stage, and retry must remove all of them.
		assertEquals(5, stage.getActors().size);
		Headless.click(stage, lose.retry);
		assertEquals(0, stage.getActors().size);
		assertFalse(lose.isExit());
		assertTrue(clicked[0]);

		PopUpsManager paused = new PopUpsManager(game);
		paused.showPausePopup(stage);
		Headless.click(stage, paused.exit);
		assertTrue(paused.isExit());
	}
}
