/*
 * Builds an animated bar tagged BLUE_BAR whose sprite cycles its tiles and whose static Box2D box,
 * sized from the sprite, is linked back to the sprite.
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

public class BlueBar extends AnimatedSprite {

	private Body body;
	
	public BlueBar(float pX, float pY, TiledTextureRegion pTiledTextureRegion,PhysicsWorld pPhysicsWorld) {
		super(pX, pY, pTiledTextureRegion.deepCopy());
		setUserData("BLUE_BAR");
		// Shows each tile for 50 ms and loops, so a 4-tile region completes a cycle every 200 ms.
		animate(50L);
		
		setPhysicsData(pPhysicsWorld);
	}
	
	private void setPhysicsData(PhysicsWorld pPhysicsWorld) {
		// Density 0.02, elasticity 0.02, friction 0.02; a static body never moves, so its density
		// has no effect.
		final FixtureDef objFixtureDef = PhysicsFactory.createFixtureDef(0.02f, 0.02f, 0.02f);
		
		this.body = PhysicsFactory.createBoxBody(pPhysicsWorld, this, BodyDef.BodyType.StaticBody, objFixtureDef);
		// Pointing the body back at the sprite lets the sprite be recovered from the body.
		this.body.setUserData(this);
		pPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this,this.body));
	}
	
	public Body getBody() {
		return this.body;
	}
}
