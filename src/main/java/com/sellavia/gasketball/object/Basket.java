/*
 * A static, sensor-only basket sprite that stays on a looping idle animation and can play a short
 * touch animation or a one-shot win animation. A repeating 3-second timer restarts the idle loop
 * on frames 0 to 7. Because of this timer, a touch or win animation that has finished falls back
 * to idle within at most 3 seconds.
 */
package com.sellavia.gasketball.object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Basket extends AnimatedSprite {

    /**
     * Per-frame durations in milliseconds: the idle loop runs 8 × 200 = 1600 ms, a touch runs 8 ×
     * 100 = 800 ms, and a win runs 14 × 100 = 1400 ms, which covers frames 16 to 29.
     */
    private static final long[] regular={200,200,200,200,200,200,200,200};
    private static final long[] touch={100,100,100,100,100,100,100,100};
    private static final long[] win={100,100,100,100,100,100,100,100,100,100,100,100,100,100};

    private Body body;

    public Basket(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, final PhysicsWorld physicsWorld) {
        // A deep copy lets each basket advance its own frame without changing other sprites built
        // from the same region.
        super(pX, pY, pTiledTextureRegion.deepCopy());
        setUserData("BASKET");
        setPhysicsData(physicsWorld);

        final TimerHandler disappearHandler = new TimerHandler(3.0f, true, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                Basket.this.animate(regular, 0, 7, true);
            }
        });

        this.registerUpdateHandler(disappearHandler);
    }

    private void setPhysicsData(PhysicsWorld physicsWorld) {
        body = PhysicsFactory.createBoxBody(physicsWorld, this, BodyDef.BodyType.StaticBody,
                PhysicsFactory.createFixtureDef(0.2f, 0.02f, 0.02f, true));
        body.setUserData(this);
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body));
    }

    public void doWinAnimation(){
        this.animate(win,16,29,false);
    }

    public void touchAnimation(){
        if(!this.isAnimationRunning())
            this.stopAnimation();
        this.animate(touch,8,15,false);
    }
}
