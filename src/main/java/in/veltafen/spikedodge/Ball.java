/*
 * A spike that moves only while not IDLE. Each update spins it, bounces it off four edge segments,
 * advances it by its velocity and re-syncs its collision circle. While clicked it counts time and
 * becomes removable after two seconds.
 */
package in.veltafen.spikedodge;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Vector2;

public class Ball {

	public static final float SPEED = 10f;
	public float RADIUS = 1.5f;
	Vector2 Bottom_Left = new Vector2(0, 0);
	Vector2 Bottom_Right = new Vector2(WorldRenderer.CAMERA_WIDTH, 0);
	/**
	 * The edges are segments between these corners; the top edge runs from y 36.75 at the left to
	 * CAMERA_HEIGHT at the right.
	 */
	Vector2 Top_Left = new Vector2(0, 36.75f);
	Vector2 Top_Right = new Vector2(WorldRenderer.CAMERA_WIDTH, WorldRenderer.CAMERA_HEIGHT);
	Vector2 position = new Vector2();
	Vector2 acceleration = new Vector2(0, 0);
	Vector2 velocity = new Vector2(0, 0);

	State state = State.IDLE;
	float stateTime = 0;

	int c = 0;
	boolean isRemovable;
	int color;
	Circle circle;

	boolean print;
	float rotation;
	float removetime;
	boolean click;

	public float getRotation() {
		return rotation;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public Ball(Vector2 position, int color) {

		this.color = color;
		// The given vector is kept, not copied, and update mutates it in place, so the caller's
		// vector moves with the ball.
		this.position = position;
		circle = new Circle(position.x, position.y, RADIUS);
	}

	public com.badlogic.gdx.math.Circle getCircle() {
		return circle;
	}

	public Vector2 getPosition() {
		return position;
	}

	public Vector2 getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector2 velocity) {
		this.velocity = velocity;
	}

	public State getState() {
		return state;
	}

	public void setState(State state) {
		this.state = state;
	}

	public enum State {
		IDLE, RUNNING;
	}

	public void setPosition(Vector2 position) {
		this.position = position;
	}

	public float getStateTime() {
		return stateTime;
	}

	public void setStateTime(float stateTime) {
		this.stateTime = stateTime;
	}

	public void update(float delta) {
		if (this.state != State.IDLE) {

			// Spins at 700 degrees per second, e.g. 11.2 degrees at delta 0.016, and drops back to
			// 0 once past 360.
			rotation = rotation + 700f * delta;
			if (rotation > 360f)
				rotation = 0;
			
			if(isClick())
			{
			// Time accumulates only while click is set; once it reaches 2 seconds the ball stays
			// removable, as nothing here clears the flag.
			removetime=removetime+delta;
			}
			
				if(removetime>=2.0f)
				{
					isRemovable=true;
				}

			// bounce off each edge of the play area and nudge back inside
			if (Intersector.intersectSegmentCircle(Top_Left, Top_Right,
					position, RADIUS)) {
				// Each edge is tested independently, so a corner contact reverses both axes; the
				// nudge is RADIUS/4, which is 0.375 at the default radius.
				velocity.y = -velocity.y;
				acceleration.y = -acceleration.y;
				position.y = position.y - RADIUS / 4f;
			}
			if (Intersector.intersectSegmentCircle(Top_Right, Bottom_Right,
					position, RADIUS)) {
				velocity.x = -velocity.x;
				acceleration.x = -acceleration.x;
				position.x = position.x - RADIUS / 4f;
			}
			if (Intersector.intersectSegmentCircle(Bottom_Right, Bottom_Left,
					position, RADIUS)) {
				velocity.y = -velocity.y;
				acceleration.y = -acceleration.y;
				position.y = position.y + RADIUS / 4f;
			}
			if (Intersector.intersectSegmentCircle(Bottom_Left, Top_Left,
					position, RADIUS)) {
				velocity.x = -velocity.x;
				acceleration.x = -acceleration.x;
				position.x = position.x + RADIUS / 4f;
			}
			
			// The step is velocity times 15 times delta, taken on a copy so velocity is unchanged;
			// e.g. velocity (2, 1.5) at delta 0.016 moves by (0.48, 0.36).
			position.add(velocity.cpy().scl(SPEED * 1.5f * delta));

			circle.set(position.x, position.y, RADIUS);
		}

	}

	public boolean isClick() {
		return click;
	}

	public void setClick(boolean click) {
		this.click = click;
	}
	public float getRADIUS() {
		return RADIUS;
	}

	public void setRADIUS(float rADIUS) {
		RADIUS = rADIUS;
	}

}
