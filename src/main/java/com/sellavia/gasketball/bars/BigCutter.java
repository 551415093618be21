/*
 * Builds a spinning cutter: a sprite tagged CUTTER_BIG with a static Box2D circle body sized from
 * the sprite and linked to it through a PhysicsConnector.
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

public class BigCutter extends Sprite {

	private Body body;
	
	public BigCutter(float pX, float pY, float rotation, TextureRegion pTextureRegion, PhysicsWorld pPhysicsWorld) {
		super(pX, pY, pTextureRegion.deepCopy());
		setUserData("CUTTER_BIG");
		setRotation(rotation);
		// Rotation is set before the body is built because PhysicsFactory takes the body's
		// starting angle from the sprite; the spin added next is one full turn per second about
		// the sprite's centre.
		setPhysicsData(pPhysicsWorld);
		
		//registering loop entity modifier to rotate the cutter permanently
		this.registerEntityModifier(new LoopEntityModifier(new RotationAtModifier(1.0f,0,360, this.getWidth()/2, this.getHeight()/2)));
	}
	
	private void setPhysicsData(PhysicsWorld pPhysicsWorld) {
		final FixtureDef objFixtureDef = PhysicsFactory.createFixtureDef(0.03f, 0.02f, 0.03f);
		// Density 0.03, elasticity 0.02, friction 0.03; a circle keeps the same outline however
		// far it turns.
		this.body = PhysicsFactory.createCircleBody(pPhysicsWorld, this, BodyDef.BodyType.StaticBody, objFixtureDef);
		
		// The body's user data is the sprite itself, so code holding the body can reach the
		// sprite.
		this.body.setUserData(this);
		pPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this, this.body));
	}
	
	public Body getBody() {
		return this.body;
	}
}
