package com.sellavia.gasketball.bars;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Builds a fixed bar tagged REDWHITE_BAR: a rotated sprite with a static Box2D box sized from it
 * and linked through a PhysicsConnector.
 */
public class RedWhiteBar extends Sprite {
	private Body body;

	public RedWhiteBar(float pX, float pY, float rotation, TextureRegion pTextureRegion, PhysicsWorld pPhysicsWorld) {
		super(pX, pY, pTextureRegion.deepCopy());
		setUserData("REDWHITE_BAR");
		// Rotation is applied before setPhysicsData because the box takes its angle from the
		// sprite.
		setRotation(rotation);
		
		setPhysicsData(pPhysicsWorld);
	}
	
	private void setPhysicsData(PhysicsWorld pPhysicsWorld) {
		// Density 1.0, elasticity 0.05, friction 0.03 give an almost dead bounce with little grip;
		// density is ignored because static bodies have no mass.
		final FixtureDef objFixtureDef = PhysicsFactory.createFixtureDef(1.0f, 0.05f, 0.03f);
		this.body = PhysicsFactory.createBoxBody(pPhysicsWorld, this, BodyDef.BodyType.StaticBody, objFixtureDef);
		
		this.body.setUserData(this);
		pPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this, this.body));
	}
	
	public Body getBody() {
		return this.body;
	}
}
