/*
 * Builds a round fixed obstacle: a sprite with a static Box2D circle body sized from it and linked
 * back to it through a PhysicsConnector.
 */
package com.sellavia.gasketball.bars;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class ObstacleCircle extends Sprite {

	private Body body;

	public ObstacleCircle(float pX, float pY, float rotation,
			TextureRegion pTextureRegion, PhysicsWorld pPhysicsWorld) {
		super(pX, pY, pTextureRegion.deepCopy());
		setUserData("GREEN_BAR");
		// Rotation is set before the body is built so the circle body starts at the sprite's
		// angle; a circle's outline doesn't change with that angle.
		setRotation(rotation);
		setPhysicsData(pPhysicsWorld);
	}

	private void setPhysicsData(PhysicsWorld pPhysicsWorld) {
		// Density 0.3, elasticity 0.2, friction 1.0; unless the other fixture is bouncier, only a
		// fifth of the normal speed comes back, for example 10 becomes 2.
		final FixtureDef objFixtureDef = PhysicsFactory.createFixtureDef(0.3f,
				0.2f, 1.0f);
		this.body = PhysicsFactory.createCircleBody(pPhysicsWorld, this,
				BodyDef.BodyType.StaticBody, objFixtureDef);

		// The body's user data is the sprite, so the sprite can be recovered from the body.
		this.body.setUserData(this);
		pPhysicsWorld
				.registerPhysicsConnector(new PhysicsConnector(this, this.body));
	}

	public Body getBody() {
		return this.body;
	}
}
