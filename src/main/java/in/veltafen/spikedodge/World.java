/*
 * Holds the opponent balls, a parallel list of images, the player's control ball and a score
 * counter. The constructor and updateWorld both build one opponent ball and a new control ball.
 * removeBall keeps balls and ballImages aligned by index for opponents, and it adds 100 to the
 * counter for each opponent removed.
 */
package in.veltafen.spikedodge;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class World extends ClickListener{

	public int getRemovecount() {
		return removecount;
	}

	public void setRemovecount(int removecount) {
		this.removecount = removecount;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	private int removecount;
	String time;
	Array<Ball> balls=new Array<Ball>();
	 /**
	  * The entry at each index belongs to the ball at the same index in balls; AddBall appends to
	  * both and removeBall deletes from both.
	  */
	 List<Image> ballImages=new ArrayList<Image>();
	public BallControl ballControl;
	Random r=new Random();
	SpikeDodogeGame game;

	public World(SpikeDodogeGame game)
	{
		this.game=game;
		for(int j=0;j<1;j++)
		{
			AddBall();
			addControlBall();
		}
		
		
	}

	public Array<Ball> getBalls() {
		return balls;
	}
	
	public void updateWorld()
	{
		// Drops all balls and their images and starts over with one fresh opponent and a new control
		// ball.
		balls.clear();
		ballImages.clear();
		for(int j=0;j<1;j++)
		{
			AddBall();
			addControlBall();
		}
	
	}
	private void addControlBall() {
		// Replaces any earlier control ball, placing the new one at world point (10,2) in the 20
		// by 40 camera space.
		ballControl = new BallControl(new Vector2(10,2));
		
	}

	public void AddBall()
	{
		Ball b1;
		// Starts near the top middle at (9.25,32) with a value from 1 to 4. Each velocity axis is
		// then flipped on its own with a one-in-two chance, giving four possible directions.
		b1=new Ball(new Vector2(9.25f,32),getRandomValue(4));
		Gdx.app.log("", b1.getPosition().x+"&&"+b1.getPosition().y);
		if(getRandomValue(2)==1)
		{
			b1.getVelocity().x=-b1.getVelocity().x;
		}
		if(getRandomValue(2)==1)
		{
			b1.getVelocity().y=-b1.getVelocity().y;
		}
			Image i=new Image();
			ballImages.add(i);
		b1.setState(Ball.State.RUNNING);
		balls.add(b1);
	
	}
	public void removeBall(Ball b)
	{
		// The check is by reference against the game's ball. Any other ball counts as an opponent:
		// it scores 100 and has its image removed as well. The game's own ball is taken out of
		// balls only.
		if(b!=game.getBall())
		{
			
			
			removecount=removecount+100;
			
			 // The index is found before any removal, so it still matches the image list.
			 int index=balls.indexOf(b, true);
			 ballImages.get(index).remove();
			 ballImages.remove(index);
				balls.removeValue(b, true);
			
			
		}
		else
		{
			
			balls.removeValue(b, true);
		}
	}
	
	
	public int getRandomValue(int range)
	{
		
		// nextInt(range) gives 0 to range-1, so the result is 1 to range inclusive; for example,
		// range 2 gives 1 or 2. The range must be positive or nextInt throws.
		return(r.nextInt(range)+1);
		
	}

	
	
	
}
