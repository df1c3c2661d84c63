/*
 * One round of play as a libGDX screen. It reuses the world, renderer and controller held by the
 * game object and handles touch itself while the round runs. Each frame it adds elapsed time to
 * the score once a finger is down, steers the first spike toward the finger when they come within
 * 15 units vertically, updates the controller and draws. Lifting the finger ends the round; game
 * over stores scores, shows a popup and hands input to the stage, whose play button starts a fresh
 * GameScreen.
 */
package in.veltafen.spikedodge;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.text.DecimalFormat;

public class GameScreen extends ClickListener implements Screen,InputProcessor {



	/**
	 * Screen size in pixels, taken at construction and replaced by resize; all layout below is
	 * computed from it.
	 */
	private int width = Gdx.graphics.getWidth();
	private int height = Gdx.graphics.getHeight();
	Skin skin1;
	Image topboundary,aboutpopup,newgamepopup,ok,cancel,pop_back;
	DecimalFormat decimalFormat ;
	Ball ball;
	int timercount = 0;
	int k = 0;
	SpikeDodogeGame game;

	private World world;
	private WorldRenderer renderer;
	private WorldController controller;
	public Stage stage;
	private BitmapFont font;
	Label scoreLabelGameScreen;
	Image result_banner,banner;
	private Label scoreLabel,highScorelabel;
	private boolean popupadded;
	private SpriteBatch batch;
	Group gameloosegroup;
	float score;
	/**
	 * Each flag lets the spike be re-aimed once per approach from below or from above; it is
	 * cleared when the vertical gap grows past 15.
	 */
	private boolean isDirectionChangedTop;
	private boolean isDirectionChangedBottom;
boolean isGameWin;
	TextureAtlas atlas;

	boolean collisionend;
	int time;
	int loosecondition;
	
	boolean isaboutpopupshown,isnewgamepopup;
	private boolean touchDown;
	boolean isBackpressed;
	
	
	private boolean touchup;
	
	

	public boolean isTouchup() {
		return touchup;
	}

	public void setTouchup(boolean touchup) {
		this.touchup = touchup;
	}

	/**
	 * Only shared state is picked up here; the stage, fonts and atlas are built in show, which
	 * must run before render or release.
	 */
	public GameScreen(SpikeDodogeGame game,int stage_no) {
		this.game=game;
		this.game.setBall(ball);
		world=game.getWorld();
		renderer=game.getRenderer();
		controller=game.getController();
		this.game.onGameStart();
	}

	public void release() {
		stage.dispose();
		batch.dispose();
		font.dispose();
		atlas.dispose();
		skin1.dispose();
		SoundEffect.disposeSounds();
	}

	public Stage getStage() {
		return stage;
	}

	public void show() {
		
		game.getAdsHandlerListener().hideAds();
		stage = new Stage();
		// Order matters: the stage must exist and loadButtons must have created the images and
		// label before setBounds lays them out and adds the label.
		loadButtons();
		loadTextButtons();
		setBounds();
		// Pattern "#.0" gives one decimal and no leading zero, e.g. 3.46 becomes "3.5" and 0.5
		// becomes ".5".
		decimalFormat= new DecimalFormat("#.0");
		Gdx.input.setCatchBackKey(true);
		game.onGameStart();
		// The stage only sees key events after game over, when it becomes the input processor;
		// during play the back key is caught by polling in render.
		stage.addListener(new ClickListener() {
			public boolean keyDown(InputEvent event, int keycode) {
				if (event.getKeyCode() == Input.Keys.BACK) {
					game.setScreen(new MainScreen(game));
					return true;

				} else {
					return super.keyDown(event, keycode);
				}

			}
		});
	}

	public void loadButtons() {
		atlas = new TextureAtlas("data/cr.pack");
		skin1 = new Skin();
		skin1.addRegions(atlas);
		topboundary=new Image(new TextureRegionDrawable(atlas.findRegion("topboundary")));
		aboutpopup=new Image(new TextureRegionDrawable(atlas.findRegion("aboutpopup")));
		newgamepopup=new Image(new TextureRegionDrawable(atlas.findRegion("newgamepopup")));
		ok=new Image(new TextureRegionDrawable(atlas.findRegion("ok")));
		cancel=new Image(new TextureRegionDrawable(atlas.findRegion("cancel")));
		scoreLabelGameScreen=new Label("0.0"+" sec", new Label.LabelStyle(Assetsmanager.scoreFont, Color.WHITE));

	}

	public void loadTextButtons() {
		TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
		font = new BitmapFont(Gdx.files.internal("data/text.fnt"), false);
		
		// width / 20 is integer division; e.g. width 720 gives 36 times 0.035, a scale of 1.26.
		font.getData().setScale(((width / 20) * 0.035f));
		Gdx.app.log("gameSceen", "show");
		batch = new SpriteBatch();
		textButtonStyle.font = font;
	}

	public void setBounds()
	{
		// Bounds are percentages of the screen in integer pixels; e.g. width 720 puts ok at x 72
		// with width 216.
		newgamepopup.setBounds(width * 5 / 100, height * 33 / 100, width * 90/ 100, height * 34 / 100);
		ok.setBounds(width * 10 / 100, height * 37 / 100, width * 30 / 100, height * 7/ 100);
		cancel.setBounds(width * 60 / 100, height * 37 / 100, width * 30 / 100, height * 7/ 100);
		scoreLabelGameScreen.setPosition((width
				-scoreLabelGameScreen.getWidth())/2, height*0.92f);
		stage.addActor(scoreLabelGameScreen);

	}

	public void render(float delta) {
		Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// Input goes back to this screen every frame while the round runs; after game over the
		// stage takes it at the end of the block below.
		if (controller.isGameover() == false) {
			Gdx.input.setInputProcessor(this);
		}

		if (controller.isGameover() && !popupadded) {
						
						
						// getInteger defaults to 0, so the first game over stores 1, and the
						// flushed count carries across launches.
						game.preferences.putInteger("adscount", game.preferences.getInteger("adscount")+1);
						game.preferences.flush();
				
						// interstitial on every third game over
						if(game.preferences.getInteger("adscount")%3==0)
						game.getAdsHandlerListener().showInterstitial();
		
						 // Must come before the setText calls below, since it creates scoreLabel
						 // and highScorelabel.
						 gameloosepopup();
						// The best score is replaced only when strictly beaten; a tie keeps the
						// stored value.
						if(game.preferences.getFloat("highscore",0f)<score)
						{
						game.preferences.putFloat("highscore", score);
						game.preferences.flush();
						}
						
					
						game.preferences.putFloat("currentscore", score);
						highScorelabel.setText("Best Score "+decimalFormat.format(game.preferences.getFloat("highscore")));
						game.preferences.flush();
						scoreLabel.setText("Your Score "+decimalFormat.format(score));
						Gdx.input.setInputProcessor(stage);
						popupadded = true;
		}
		// Score counts seconds only after the first touch and before game over; e.g. 60 frames at
		// delta 0.0167 add about 1.0.
		if(controller.isGameover()==false&&touchDown)
		{
		score=score+delta;
		scoreLabelGameScreen.setText(decimalFormat.format(score)+" sec");
		}
		if (controller.isGameover()) {
			world.getBalls().get(0).setVelocity(new Vector2(0,0));
		}
		
		// once the spike comes within range of the finger, aim it at the finger
		if (-world.getBalls().get(0).getPosition().y+world.ballControl.getPosition().y<15&&
				world.getBalls().get(0).getPosition().y-world.ballControl.getPosition().y<0&&!isDirectionChangedTop) {
			isDirectionChangedTop=true;
			Ball t=world.getBalls().get(0);
			float x1= world.getBalls().get(0).getPosition().x;
			float y1=world.getBalls().get(0).getPosition().y;
			float x2= world.ballControl.getPosition().x;
			float y2=world.ballControl.getPosition().y;
			Vector2 v1=new Vector2(x1,y1);
			// v1 points from finger to spike, and 180 plus its angle reverses it while setAngle
			// keeps the speed. E.g. spike (10, 5), finger (10, 10): v1 is (0, -5), angle 270, new
			// heading 450, i.e. 90 degrees, straight up at the finger.
			v1=v1.sub(new Vector2(x2,y2));
			float angle=v1.angle();
			t.getVelocity().setAngle(180+angle);
			System.out.println("angle of direction "+angle+" x1 "+x1+" y1 "+y1+" x2 "+x2+" y2 "+y2);
		}
		// Mirror case: the spike is above the finger by less than 15 and is aimed down at it the
		// same way.
		if (world.getBalls().get(0).getPosition().y-world.ballControl.getPosition().y<15&&world.getBalls().get(0).getPosition().y-world.ballControl.getPosition().y>0&&!isDirectionChangedBottom) {
			isDirectionChangedBottom=true;
			Ball t=world.getBalls().get(0);
			float x1= world.getBalls().get(0).getPosition().x;
			float y1=world.getBalls().get(0).getPosition().y;
			float x2= world.ballControl.getPosition().x;
			float y2=world.ballControl.getPosition().y;
			Vector2 v1=new Vector2(x1,y1);
			v1=v1.sub(new Vector2(x2,y2));
			float angle=v1.angle();
			t.getVelocity().setAngle(180+angle);
			System.out.println("angle of direction "+angle+" x1 "+x1+" y1 "+y1+" x2 "+x2+" y2 "+y2);
		}
		if(world.getBalls().get(0).getPosition().y-world.ballControl.getPosition().y>15){
			isDirectionChangedBottom= false;
		}
		
		if(-world.getBalls().get(0).getPosition().y+world.ballControl.getPosition().y>15){
			isDirectionChangedTop=false;
		}
		
		
		// While paused the world does not advance, but the frame is still drawn.
		if(!game.isGamePaused())
		controller.update(delta);

		if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			game.setScreen(new MainScreen(game));

		}

		// The world is drawn before the stage so the score label and popup sit on top.
		renderer.render(delta);

		stage.draw();
		
		font.getData().setScale(((width / 20) * 0.035f));
	}

	/**
	 * Only sizes change; actors already placed keep their old bounds.
	 */
	public void resize(int width, int height) {
		renderer.setSize(width, height);
		this.width = width;
		this.height = height;
	}

	public void pause() {
	}

	public void resume() {

	}

	public void gameloosepopup() {

		gameloosegroup=new Group();

		Label.LabelStyle scoreStyle = new Label.LabelStyle(Assetsmanager.scoreFont, Color.WHITE);
		scoreLabel=new Label("your score\n"+score, scoreStyle);
		highScorelabel=new Label("best score\n", scoreStyle);
		Image bg=new Image(Assetsmanager.popupbg);
		Image play_button = new Image(Assetsmanager.homeplay);
		Image homeplaycover=new Image(Assetsmanager.homeplaycover);
		bg.setBounds(0, 0, width, height);
		bg.getColor().a=0.25f;
		// Both sides use width, so the play button is square, e.g. 144 pixels at width 720.
		play_button.setBounds(0.40f*width, 0.3f*height, 0.20f*width, 0.20f*width);
		highScorelabel.setPosition((width-highScorelabel.getWidth())/2, height*0.52f);
		scoreLabel.setPosition((width-scoreLabel.getWidth())/2, height*0.64f);
		gameloosegroup.addActor(bg);
		gameloosegroup.addActor(play_button);
		gameloosegroup.addActor(scoreLabel);
		gameloosegroup.addActor(highScorelabel);
		stage.addActor(gameloosegroup);

		play_button.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Gameover is cleared and the world reset before the new screen takes over, since
				// the world is shared with it.
				controller.setGameover(false);
				world.updateWorld();
			
				gameloosegroup.remove();
				game.setScreen(new GameScreen(game,1));
			}
		});

	}



	@Override
	public void hide() {

	}

	public void dispose() {
		release();
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Each touch sets the first spike moving at (2, 1.5), a length of 2.5 that Ball.update
		// turns into 37.5 units per second.
		world.getBalls().get(0).setVelocity(new Vector2(2,1.5f));
			touchDown=true;
			return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// lifting the finger ends the game
		controller.setGameover(true);
		touchup=true;
		return true;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		if(controller.isGameover()==false){
			// Converts pixels to world units; y is flipped since screen y grows downward, e.g.
			// screenY 200 at ppuY 20 gives 39 - 10 = 29.
			world.ballControl.getPosition().x=screenX/renderer.ppuX;
			world.ballControl.getPosition().y=39f-(screenY/renderer.ppuY);
		}
		return true;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}



}
