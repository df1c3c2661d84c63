package in.veltafen.spikedodge;

import com.badlogic.gdx.math.Intersector;

/**
 * Moves the world each frame and ends the round when a spike touches the finger.
 */
public class WorldController {

	World world;
	SpikeDodogeGame game;
	boolean gameover;

	public WorldController(World world, SpikeDodogeGame game) {
		this.world = world;
		this.game = game;
	}

	public boolean isGameover() {
		return gameover;
	}

	public void setGameover(boolean gameover) {
		this.gameover = gameover;
	}

	public void update(float delta) {
		for (Ball b : world.getBalls()) {
			b.update(delta);
		}
		// The finger updates before the overlap test, so both are at this frame's positions.
		world.ballControl.update();
		for (Ball b : world.getBalls()) {
			// The gameover guard reports the loss once, however many spikes or frames overlap.
			if (!gameover && Intersector.overlaps(b.getCircle(), world.ballControl.getCircle())) {
				gameover = true;
				game.onGameLoose();
			}
		}
	}
}
