/*
 * Draws each frame in pixels, scaling world units by ppuX and ppuY so that a 20 by 40 unit area
 * fills the screen. setSize must run before render, because it creates the camera. A frame clears
 * the screen, draws the background, puts particle trails on the first opponent and on the control
 * ball, adds two ambient effects, then draws the balls. Once the controller reports game over, the
 * balls are drawn as burst effects instead of sprites. dispose frees the batch, the shape renderer
 * and all six effects.
 */
package in.veltafen.spikedodge;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

public class WorldRenderer {

	
	
	/**
	 * The world's visible extent in units; setSize divides the screen size in pixels by these to
	 * get ppuX and ppuY.
	 */
	public static final float CAMERA_WIDTH=20f;
	public static final float CAMERA_HEIGHT=40f;
	float rotatetime;
	ShapeRenderer debugRenderer=new ShapeRenderer();
	private World world;
	Camera camera;
	public float ppuX;	
	public float ppuY;
	private int width;
	private int height;
	SpriteBatch spriteBatch;
	private BitmapFont bitmapFont;
	ParticleEffect effectScreenTop;
	ParticleEffect effectScreenBottom;
	WorldController controller;
	private boolean debug = false;
	private ParticleEffect effectred;
	private ParticleEffect effectblue;
	private ParticleEffect effectblueburst;
	private ParticleEffect effectredburst;
	ImageButton button;
	SpikeDodogeGame game;
	int k=0;
	
	/**
	 * Each effect loads its definition from the internal data folder, with its images from the
	 * same folder, and is started at once so it emits from the first frame. The top and bottom
	 * effects share one file but are separate instances, so each can be placed on its own.
	 */
	public WorldRenderer(World world,boolean debug,SpikeDodogeGame game){
		this.world = world;
		this.game=game;
		this.spriteBatch=new SpriteBatch();
		effectScreenTop = new ParticleEffect();
		effectblue=new ParticleEffect();
		effectblueburst=new ParticleEffect();
		effectredburst=new ParticleEffect();
		effectblue.load(Gdx.files.internal("data/particleblue"), Gdx.files.internal("data"));
		effectScreenTop.load(Gdx.files.internal("data/particleworld"), Gdx.files.internal("data"));
		effectblueburst.load(Gdx.files.internal("data/particle_brustblue"), Gdx.files.internal("data"));
		effectredburst.load(Gdx.files.internal("data/particle_brustred"), Gdx.files.internal("data"));
		effectScreenTop.start();
		effectblueburst.start();
		effectredburst.start();
		effectblue.start();
		effectred=new ParticleEffect();
		effectred.load(Gdx.files.internal("data/particlered"), Gdx.files.internal("data"));
		effectred.start();
		effectScreenBottom = new ParticleEffect();
		effectScreenBottom.load(Gdx.files.internal("data/particleworld"), Gdx.files.internal("data"));
		effectScreenBottom.start();

	}
	
	public void dispose(){
		debugRenderer.dispose();	
		spriteBatch.dispose();
		effectScreenTop.dispose();
		effectScreenBottom.dispose();
		effectred.dispose();
		effectblue.dispose();
		effectblueburst.dispose();
		effectredburst.dispose();
	}
	
	public void setSize(int w,int h){
		width = w;
		height = h;
		// For example, a 480 by 800 screen gives ppuX 24 and ppuY 20, so the control ball's start
		// (10,2) maps to pixel (240,40).
		ppuX = width / CAMERA_WIDTH;
		ppuY = height / CAMERA_HEIGHT;
		camera=new OrthographicCamera(width,height);
		// Centering the camera on half the size puts pixel (0,0) at the bottom left, so draw
		// coordinates are screen pixels.
		camera.position.set(width / 2, height / 2, 0);
        camera.update();
     
	}
	
	public void render(float delta){
		
	
		Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);	
		spriteBatch.setProjectionMatrix(camera.combined);
		debugRenderer.setProjectionMatrix(camera.combined);
		rotatetime=delta;
		spriteBatch.begin();
		
			// Drawn first inside the batch so that everything after it lies on top.
			spriteBatch.draw(Assetsmanager.gamebg, 0, 0, width, height);
		
		effectScreenTop.setPosition(width *.25f, height *.85f);
		effectScreenBottom.setPosition(width *.75f, height *.25f);
		// The trail follows only the first ball in the world's list, so the list must hold at
		// least one ball or get(0) throws.
		effectblue.setPosition(world.getBalls().get(0).getPosition().x*ppuX, (world.getBalls().get(0).getPosition().y*ppuY));
		effectblue.draw(spriteBatch, delta);
		effectred.setPosition(world.ballControl.getPosition().x*ppuX, (world.ballControl.getPosition().y*ppuY));
		effectred.draw(spriteBatch, delta);
		effectScreenTop.draw(spriteBatch, delta);
		// Half the delta makes the bottom effect advance at half speed.
		effectScreenBottom.draw(spriteBatch, delta/2);
		drawBalls(delta);
		drawControlBall(delta);
		spriteBatch.end();
		// Debug outlines are drawn after the batch ends, since a ShapeRenderer and a SpriteBatch
		// must not be active together.
		if (debug){
			drawDebug();
		}

	}

	
	private void drawBalls(float delta){
			
			for (Ball b:world.getBalls()) {


				// The game-over flag is read for each ball. While it is set, each ball shows a
				// blue burst at its centre instead of its sprite.
				if(!game.getController().isGameover())
				{
					// The ball's color picks one of four opponent textures; a value outside 1 to 4
					// draws nothing.
					if(b.color==1)
					{
						// The corner is the centre minus RADIUS, and the origin of RADIUS pixels
						// makes the rotation turn about the centre. Width and height both use
						// ppuX, so the sprite stays round even when ppuX and ppuY differ.
						spriteBatch.draw(Assetsmanager.ball_oponent1, (b.getPosition().x-b.RADIUS)*ppuX, (b.getPosition().y-b.RADIUS)*ppuY, b.RADIUS*ppuX, b.RADIUS*ppuX,
								b.getCircle().radius*2*ppuX,b.getCircle().radius*2*ppuX, 1,1, b.getRotation(), true);
					}
					if(b.color==2)
					{
						spriteBatch.draw(Assetsmanager.ball_oponent2, (b.getPosition().x-b.RADIUS)*ppuX, (b.getPosition().y-b.RADIUS)*ppuY, b.RADIUS*ppuX, b.RADIUS*ppuX,
								b.getCircle().radius*2*ppuX,b.getCircle().radius*2*ppuX, 1,1, b.getRotation(), true);
					}
					if(b.color==3)
					{
						spriteBatch.draw(Assetsmanager.ball_oponent3, (b.getPosition().x-b.RADIUS)*ppuX, (b.getPosition().y-b.RADIUS)*ppuY, b.RADIUS*ppuX, b.RADIUS*ppuX,
								b.getCircle().radius*2*ppuX,b.getCircle().radius*2*ppuX, 1,1, b.getRotation(), true);
					}
					if(b.color==4)
					{
						spriteBatch.draw(Assetsmanager.ball_oponent4, (b.getPosition().x-b.RADIUS)*ppuX, (b.getPosition().y-b.RADIUS)*ppuY, b.RADIUS*ppuX, b.RADIUS*ppuX,
								b.getCircle().radius*2*ppuX,b.getCircle().radius*2*ppuX, 1,1, b.getRotation(), true);
					}
				

				}
					else
					{
						
						effectblueburst.setPosition(b.getPosition().x*ppuX, b.getPosition().y*ppuY);
						effectblueburst.draw(spriteBatch, delta);
					}
				
			}
		
	}
	
	private void drawControlBall(float delta)
	{
		
			BallControl b=world.ballControl;

				if(!game.getController().isGameover())
				{
					// Same layout as the opponents, but with a fixed rotation of 0.
					spriteBatch.draw(Assetsmanager.ball_player, (b.getPosition().x-b.RADIUS)*ppuX, (b.getPosition().y-b.RADIUS)*ppuY, b.RADIUS*ppuX, b.RADIUS*ppuX,
							b.getCircle().radius*2*ppuX,b.getCircle().radius*2*ppuX, 1,1, 0, true);
					

				}
				else
				{
					// After game over the player's ball becomes a red burst at its centre.
					effectredburst.setPosition(b.getPosition().x*ppuX, b.getPosition().y*ppuY);
					effectredburst.draw(spriteBatch, delta);
				}
			
		
		
	}
	
	
	
	
	private void drawDebug(){
		
			
			
		debugRenderer.begin(ShapeRenderer.ShapeType.Line);
		debugRenderer.setColor(Color.WHITE);
		for (Ball b : world.getBalls()) {
			Circle c = b.getCircle();
			// Outlines each ball's collision circle at its pixel centre.
			debugRenderer.circle(c.x*ppuX, c.y*ppuY, c.radius*ppuY);
			
		}

		debugRenderer.end();
	


	}
}
