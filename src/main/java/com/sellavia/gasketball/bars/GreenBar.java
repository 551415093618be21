/*
 * Builds a bouncy green bar: a sprite tagged GREEN_BAR with a static Box2D box linked to it, and
 * it marks in GameManager that a green bar is present.
 */
package com.sellavia.gasketball.bars;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.sellavia.gasketball.common.Utility;
import com.sellavia.gasketball.manager.GameManager;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class GreenBar extends Sprite {

	private Body body;
	
	public GreenBar(float pX, float pY, float rotation, TextureRegion pTextureRegion, PhysicsWorld pPhysicsWorld) {
		super(pX, pY, pTextureRegion.deepCopy());
		setUserData("GREEN_BAR");
		setRotation(rotation);
		
		// Every green bar that is built sets the shared GameManager flag to true; nothing in this
		// class clears it.
		GameManager.getInstance().setGreenBarActive(true);
		
		setPhysicsData(pPhysicsWorld);
	}
	
	private void setPhysicsData(PhysicsWorld pPhysicsWorld) {
		// Density 0.3, elasticity 0.8, friction 1.0; Box2D uses the larger elasticity of the two
		// fixtures that touch, so unless the ball's is higher, a speed of 10 along the bounce
		// normal comes back as 8.
		final FixtureDef objFixtureDef = PhysicsFactory.createFixtureDef(0.3f, 0.8f, 1.0f);
		this.body = PhysicsFactory.createBoxBody(pPhysicsWorld, this, BodyDef.BodyType.StaticBody, objFixtureDef);
		
		// On level 14 elasticity is 1.2, so the bounce speeds the ball up, from 10 to 12. The first
		// body is destroyed, and this second one is kept and connected.
		if (Utility.levelId == 14) {
			// The first body is destroyed before the replacement is created, so only one static
			// box occupies that spot.
			pPhysicsWorld.destroyBody(this.body);
			this.body = PhysicsFactory.createBoxBody(pPhysicsWorld, this, BodyDef.BodyType.StaticBody, 
					PhysicsFactory.createFixtureDef(0.3f, 1.2f, 1.0f));
		}
		
		this.body.setUserData(this);
		pPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this, this.body));
	}
	
	public Body getBody() {
		return this.body;
	}
}
