/*
 * Builds a bar tagged YELLOW_BAR whose static Box2D box is narrower than its sprite, centred on it
 * and linked back through a PhysicsConnector.
 */
package com.sellavia.gasketball.bars;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class YellowBar extends AnimatedSprite{
	private Body body;
	
	/**
	 * No animate call is made here, so the sprite keeps showing a single tile.
	 */
	public YellowBar(float pX, float pY, TiledTextureRegion pTiledTextureRegion,PhysicsWorld pPhysicsWorld) {
		super(pX, pY, pTiledTextureRegion.deepCopy());
		setUserData("YELLOW_BAR");
		setPhysicsData(pPhysicsWorld);
	}

	private void setPhysicsData(PhysicsWorld pPhysicsWorld) {
		//Since the physics body of yellow bar is different it has to be placed separately
		float pCenterX = this.getX() + this.getWidth()*0.5f;
		float pCenterY = this.getY()  + this.getHeight()*0.5f;
		//setting up the physics of yellow bar
		final FixtureDef objFixtureDef = PhysicsFactory.createFixtureDef(0.02f, 0.02f, 0.02f);
		// The box sits at the sprite's centre with 80% of its width, its full height and angle 0;
		// for example, a 100×20 sprite at (10, 30) gets an 80×20 box centred at (60, 40), leaving
		// 10 px free at each end.
		this.body = PhysicsFactory.createBoxBody(pPhysicsWorld, pCenterX, pCenterY, this.getWidth()*0.8f, this.getHeight(), 0.0f, BodyDef.BodyType.StaticBody, objFixtureDef);
		this.body.setUserData(this);
		// Because the box is centred on the sprite, the connector keeps the sprite exactly where
		// it was placed.
		pPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this,this.body));
	}
	
	public Body getBody() {
		return this.body;
	}
}
