package in.veltafen.spikedodge;

/**
 * Callbacks for game lifecycle events: start, level start, win, loss and exit.
 */
public interface GameInfoListener {
	
public void onGameWin();

public void onGameStart();

public void onGameExit();

public void onGameLoose();

public void onLevelStart();



}
