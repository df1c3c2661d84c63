/*
 * Events the game raises at start, loss, win, exit and level start.
 */
package in.veltafen.spikedodge;

public interface androidListener
{
	public void onGameStart();
	public void onGameLoose();
	public void onGameWin();
	public void onGameExit();
	public void onLevelStart();

}
