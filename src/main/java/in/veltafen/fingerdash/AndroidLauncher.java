/*
 * Android activity that creates the game, starts it on libGDX's Android backend, registers itself
 * as the game's event listener and hands it an ads handler that only logs. Each event callback
 * writes one log line under the "AndroidLauncher" tag.
 */
package in.veltafen.fingerdash;

import android.os.Bundle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import in.veltafen.Listener.LoggingAdsHandler;
import in.veltafen.spikedodge.SpikeDodogeGame;
import in.veltafen.spikedodge.androidListener;

/**
 * The app's launcher activity: runs the game and hears its events.
 */
public class AndroidLauncher extends AndroidApplication implements androidListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SpikeDodogeGame game = new SpikeDodogeGame();
        // initialize sets Gdx.app, which setAndroidListener logs with.
        initialize(game, new AndroidApplicationConfiguration());
        game.setAndroidListener(this);
        game.setAdsHandlerListener(new LoggingAdsHandler());
    }

    @Override
    public void onGameStart() {
        // None of the callbacks changes game state, so the activity only observes game events and
        // never steers them.
        Gdx.app.log("AndroidLauncher", "onGameStart");
    }

    @Override
    public void onGameLoose() {
        Gdx.app.log("AndroidLauncher", "onGameLoose");
    }

    @Override
    public void onGameWin() {
        Gdx.app.log("AndroidLauncher", "onGameWin");
    }

    @Override
    public void onGameExit() {
        Gdx.app.log("AndroidLauncher", "onGameExit");
    }

    @Override
    public void onLevelStart() {
        Gdx.app.log("AndroidLauncher", "onLevelStart");
    }
}
