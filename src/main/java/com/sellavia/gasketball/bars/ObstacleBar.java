/*
 * Builds a movable bar tagged OBSTACLE_BAR: a sprite whose dynamic Box2D box body drives its
 * position and angle through a PhysicsConnector.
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

public class ObstacleBar extends Sprite {

	private Body body;
	
	public ObstacleBar(float pX, float pY, float rotation, TextureRegion pTextureRegion, PhysicsWorld pPhysicsWorld) {
		super(pX, pY, pTextureRegion.deepCopy());
		setUserData("OBSTACLE_BAR");
		// The body is built from the sprite's current angle, so rotation must be set first.
		setRotation(rotation);
		setPhysicsData(pPhysicsWorld);
	}
	
	private void setPhysicsData(PhysicsWorld pPhysicsWorld) {
		final FixtureDef objFixtureDef = PhysicsFactory.createFixtureDef(3.0f, 0.3f, 0.5f);
		// A dynamic body with density 3.0 gets its mass from its area, falls under the world's
		// gravity and is pushed by collisions; the connector then moves and turns the sprite to
		// follow it.
		this.body = PhysicsFactory.createBoxBody(pPhysicsWorld, this, BodyDef.BodyType.DynamicBody, objFixtureDef);
		
		this.body.setUserData(this);
		pPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this, this.body));
	}
	
	public Body getBody() {
		return this.body;
	}
}
