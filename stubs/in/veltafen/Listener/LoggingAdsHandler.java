package in.veltafen.Listener;

import com.badlogic.gdx.Gdx;

/**
 * Stand-in for the ad service, which isn't here: it shows no ad and logs each call.
 */
public class LoggingAdsHandler implements AdsHandlerListener {

	@Override
	public void hideAds() {
		Gdx.app.log("ads", "hideAds");
	}

	@Override
	public void showInterstitial() {
		Gdx.app.log("ads", "showInterstitial");
	}
}
