package in.veltafen.Listener;

/**
 * What the game asks of the platform's ad service.
 */
public interface AdsHandlerListener {

	public void hideAds();

	/**
	 * GameTest expects one call after the third lost round, none before.
	 */
	public void showInterstitial();

}
