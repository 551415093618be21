/*
 * Builds a small spinning cutter tagged CUTTER_SMALL: a sprite with a static circular sensor body
 * linked through a PhysicsConnector, plus a loop that spins the sprite.
 */
package com.sellavia.gasketball.bars;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.RotationAtModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class SmallCutter extends Sprite {

	private Body body;
	
	public SmallCutter(float pX, float pY,float rotation, TextureRegion pTextureRegion, PhysicsWorld pPhysicsWorld) {
		super(pX, pY, pTextureRegion.deepCopy());
		setUserData("CUTTER_SMALL");
		setRotation(rotation);
		// The body is built from the sprite's current placement, so rotation is set first.
		setPhysicsData(pPhysicsWorld);
		
		// Turns once per second about the fixed local point (36.5, 37.5), not about a pivot
		// computed from the sprite's size as BigCutter uses.
		this.registerEntityModifier(new LoopEntityModifier(new RotationAtModifier(1.0f,0,360,36.5f,37.5f)));
	}
	
	private void setPhysicsData(PhysicsWorld pPhysicsWorld) {
		// The trailing true makes this a sensor, so bodies pass through it and only contacts are
		// reported, unlike BigCutter's solid circle.
		final FixtureDef objFixtureDef = PhysicsFactory.createFixtureDef(0.03f, 0.02f, 0.03f,true);
		this.body = PhysicsFactory.createCircleBody(pPhysicsWorld, this, BodyDef.BodyType.StaticBody, objFixtureDef);
		
		this.body.setUserData(this);
		pPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this, this.body));
	}
	
	public Body getBody() {
		return this.body;
	}
}
