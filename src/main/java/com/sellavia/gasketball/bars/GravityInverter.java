/*
 * Builds a sensor zone tagged GRAVITY_INVERTER: a rotated sprite with a static Box2D box sized
 * from it and linked to it by a PhysicsConnector.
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

public class GravityInverter extends Sprite {

	private Body body;
	
	public GravityInverter(float pX, float pY, float rotation, TextureRegion pTextureRegion, PhysicsWorld pPhysicsWorld) {
		super(pX, pY, pTextureRegion.deepCopy());
		setUserData("GRAVITY_INVERTER");
		setRotation(rotation);
		// Rotation comes before setPhysicsData because the box body is built from the sprite's
		// current angle.
		setPhysicsData(pPhysicsWorld);
	}
	
	private void setPhysicsData(PhysicsWorld pPhysicsWorld) {
		// The trailing true makes the fixture a sensor: bodies overlapping it show up in contacts
		// but pass through with no collision response.
		final FixtureDef objFixtureDef = PhysicsFactory.createFixtureDef(0.03f, 0.05f, 0.03f,true);
		this.body = PhysicsFactory.createBoxBody(pPhysicsWorld, this, BodyDef.BodyType.StaticBody, objFixtureDef);
		
		this.body.setUserData(this);
		pPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this, this.body));
	}
	
	public Body getBody() {
		return this.body;
	}
}
