/*
 * Tests of WorldController's collision check and Ball's bounce at the edge, each on a fresh
 * headless game. A spike overlapping the finger sets game over and reports the loss once across
 * two updates. A spike in its start position leaves the round running. A ball pushed toward the
 * right side turns back.
 */
package in.veltafen.spikedodge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.math.Vector2;

import org.junit.Test;

import in.veltafen.Listener.AdsHandlerListener;

public class WorldTest {

	SpikeDodogeGame game = Headless.start(mock(AdsHandlerListener.class));
	androidListener listener = mock(androidListener.class);

	@Test
	public void spikeMeetingTheMovedFingerEndsRoundOnce() {
		game.setAndroidListener(listener);
		World world = game.getWorld();
		world.ballControl.getPosition().set(5, 20);
		world.getBalls().get(0).getPosition().set(6, 21);
		// The second update finds gameover already set, so onGameLoose fires only once.
		game.getController().update(0.016f);
		game.getController().update(0.016f);
		assertTrue(game.getController().isGameover());
		verify(listener).onGameLoose();
	}

	@Test
	public void spikeFarFromFingerLeavesRoundRunning() {
		game.setAndroidListener(listener);
		game.getController().update(0.016f);
		assertFalse(game.getController().isGameover());
		verify(listener, never()).onGameLoose();
	}

	@Test
	public void ballAtAnEdgeComesBackInside() {
		Ball spike = game.getWorld().getBalls().get(0);
		spike.getPosition().set(19.2f, 20);
		spike.setVelocity(new Vector2(2, 0));
		for (int i = 0; i < 10; i++) {
			spike.update(0.016f);
		}
		assertTrue(spike.getVelocity().x < 0);
		// Starting at x 19.2 and moving right at 2 units per second, ten steps of 0.016 s would
		// move the ball right by 0.32 without a bounce.
		assertTrue(spike.getPosition().x < 18.5f);
	}
}
