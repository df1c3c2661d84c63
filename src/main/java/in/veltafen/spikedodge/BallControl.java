/*
 * The finger's point with a 1.5-radius collision circle; the circle copies the coordinates, so
 * update must run after the position changes for collisions to follow it.
 */
package in.veltafen.spikedodge;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Vector2;

public class BallControl {
	Vector2 position;
	Circle circle;
	float RADIUS = 1.5f;

	public BallControl(Vector2 position) {
		this.position = position;
		circle=new Circle(position,RADIUS);
	}

	public Vector2 getPosition() {
		return position;
	}

	public void setPosition(Vector2 position) {
		this.position = position;
	}
	
	public void update(){
		circle.set(position.x, position.y, RADIUS);
	}

	
	public Circle getCircle() {
		return circle;
	}

	public void setCircle(Circle circle) {
		this.circle = circle;
	}

}
