/*
 * Builds the game's shared objects and starts it, and relays lifecycle events to registered
 * listeners. On create it loads preferences and settings, then builds the World, the renderer and
 * the controller in that order, loads assets and shows the splash screen. Screens reach the shared
 * World, controller, renderer, sound and pause flag through the getters. Each on-event method
 * calls the same-named method on every registered androidListener, in the order they were added.
 */
package in.veltafen.spikedodge;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import in.veltafen.Listener.AdsHandlerListener;
import in.veltafen.dodge.helper.AppSettings;

import java.util.ArrayList;
import java.util.List;

public class SpikeDodogeGame extends Game {
	
	public World getWorld() {
		return world;
	}

	public void setWorld(World world) {
		this.world = world;
	}

	public WorldController getController() {
		return controller;
	}

	public void setController(WorldController controller) {
		this.controller = controller;
	}

	public WorldRenderer getRenderer() {
		return renderer;
	}

	public void setRenderer(WorldRenderer renderer) {
		this.renderer = renderer;
	}

	public Ball getBall() {
		return ball;
	}

	public void setBall(Ball ball) {
		this.ball = ball;
	}


	World world;
	WorldController controller;
	WorldRenderer renderer;
	Ball ball;
	/**
	 * Filled by setAndroidListener, with duplicates kept, so a listener added twice is called
	 * twice per event; an empty list makes every on-event method do nothing.
	 */
	List<androidListener> Androidlisteners=new ArrayList<androidListener>();
	
	Preferences preferences;
	public Preferences gamescore;
	SoundEffect soundEffect;
	boolean isGamePaused;
	AdsHandlerListener adsHandlerListener;

	 @Override
	    public void create() {       
	    	preferences = Gdx.app.getPreferences("spike_dodge");
	    	 AppSettings.setUp();
	    	 soundEffect=new SoundEffect();
	    	// The World is built first because the renderer and the controller both take it. Its
	    	// constructor already adds one opponent ball and the control ball, so the renderer has
	    	// balls to draw from its first frame.
	    	world=new World(this);
	        renderer=new WorldRenderer(world,false,this);
	        controller=new WorldController(world,this);
	       // Assets load after the renderer is built, which is fine because the renderer reads
	       // Assetsmanager textures only while rendering, not in its constructor.
	       Assetsmanager.load();
	        // The splash screen is set last, so it sees every shared object already built.
	        setScreen(new SplashScreen(this));
	    }
	 
	 public void setAndroidListener(androidListener androidlistener)
		{
			Gdx.app.log("batman", "android listener set");
			Androidlisteners.add(androidlistener);
			Gdx.app.log("batman", "" + Androidlisteners.size() + this);
		}


		public void setAdsHandlerListener(AdsHandlerListener adsHandlerListener) {
			this.adsHandlerListener = adsHandlerListener;
		}
		public SoundEffect getSoundEffect() {
			return soundEffect;
		}
	 
		public boolean isGamePaused() {
			return isGamePaused;
		}

		public void setGamePaused(boolean isGamePaused) {
			this.isGamePaused = isGamePaused;
		}
		public Ball getGameScreenBall(Ball ball)
		{
			return ball;
		}
		public void onGameStart()
		{
			Gdx.app.log("brick breaker", "Game Start");
			Gdx.app.log("batman", "" + Androidlisteners.size() + this);
			// Index loop over the live list; a listener added while this runs is also called if it
			// lands before the loop ends.
			for (int i = 0; i < Androidlisteners.size(); i++) {
				Androidlisteners.get(i).onGameStart();
			}
		}
		public void onGameLoose()
		{
			for (int i = 0; i < Androidlisteners.size(); i++) {
				Androidlisteners.get(i).onGameLoose();
			}
		}
		public void onGameWin()
		{
			for (int i = 0; i < Androidlisteners.size(); i++) {
				Androidlisteners.get(i).onGameWin();
			}
		}
		public void onGameExit()
		{
			for (int i = 0; i < Androidlisteners.size(); i++) {
				Androidlisteners.get(i).onGameExit();
			}
		}
		public void onLevelStart()
		{
			for (int i = 0; i < Androidlisteners.size(); i++) {
				Androidlisteners.get(i).onLevelStart();
			}
		}

		public AdsHandlerListener getAdsHandlerListener() {
			return adsHandlerListener;
		}
}
