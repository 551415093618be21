/*
 * A sprite tagged "HANDLE" that gets a static box body matching its bounds, linked by a connector
 * so the sprite follows the body. The body's user data points back to the sprite, so code that
 * holds the body can reach it.
 */
package com.sellavia.gasketball.object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Handle extends Sprite{

    public Handle(float pX, float pY, TextureRegion pTextureRegion, PhysicsWorld physicsWorld) {
        super(pX, pY, pTextureRegion.deepCopy());
        setUserData("HANDLE");
        setPhysicsData(physicsWorld);
    }

    private void setPhysicsData(PhysicsWorld physicsWorld){
        Body body = PhysicsFactory.createBoxBody(physicsWorld, this, BodyDef.BodyType.StaticBody,
                PhysicsFactory.createFixtureDef(2, 0f, 0f));
        body.setUserData(this);
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body));
    }
}
