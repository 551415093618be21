/*
 * A ball sprite tied to a Box2D circle body of the same position and rotation, which also reports
 * its own loss to GameScene. The ball leaves play in one of three ways: it drifts off to the right
 * under applyMoveModifier, it leaves the vertical bounds during onManagedUpdate, or removeBall is
 * called. The last two share the isRemove flag, so the physics teardown runs once. Scene-graph and
 * physics changes are queued through runOnUpdateThread rather than done inside callbacks.
 */
package com.sellavia.gasketball.object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.sellavia.gasketball.GasketBall;
import com.sellavia.gasketball.common.Constants;
import com.sellavia.gasketball.scene.GameScene;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.modifier.IModifier;

public class BasketBall extends AnimatedSprite {
    /**
     * 20 ms per frame: the crash animation plays frames 1 to 9 (9 frames, 180 ms) and the win
     * animation plays frames 10 to 20 (11 frames, 220 ms).
     */
    private static final long[] CRASH_ANIMATE = {20, 20, 20, 20, 20, 20, 20, 20, 20};
    private static final long[] WIN_ANIMATE = {20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20};
    private Body basketBallBody;
    /**
     * Set before the teardown is queued, so both removeBall and the bounds check see it at once.
     */
    private boolean isRemove = false;
    /**
     * Starts true and is changed only through the accessors below.
     */
    private boolean firstTouch = true;
    private PhysicsWorld physicsWorld;
    private GasketBall gasketBall;
    private GameScene gameScene;

    public BasketBall(final float pX, final float pY, final TiledTextureRegion pTextureRegion, final PhysicsWorld physicsWorld,
                      GasketBall gasketBall, GameScene gameScene) {
        super(pX, pY, pTextureRegion.deepCopy());
        setUserData("BASKET_BALL");
        this.physicsWorld = physicsWorld;
        this.gasketBall = gasketBall;
        this.gameScene = gameScene;
        setPhysicsData();
    }

    public void applyMoveModifier() {
        float millisPerPixel = 2;
        // Two milliseconds per remaining pixel; for example, a ball at x = 300 with a camera width
        // of 800 gets (800 − 300) × 2 / 1000 = 1 second.
        float totalTime = (Constants.CAMERA_WIDTH - getX()) * millisPerPixel / 1000;
        // The modifier moves x to the camera width and holds y at 0 for the whole move, whatever
        // the ball's current y is.
        registerEntityModifier(new MoveModifier(totalTime, getX(), Constants.CAMERA_WIDTH, 0, 0, new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {

            }

            @Override
            public void onModifierFinished(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {
                // On arrival, the detach and the ball count update are queued to the update
                // thread.
                gasketBall.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        gameScene.detachChild(BasketBall.this);
                        gameScene.reduceBall();
                    }
                });
            }
        }));
    }

    private void setPhysicsData() {
        final float centerX = getX() + getWidth() * 0.5f;
        final float centerY = getY() + getHeight() * 0.5f;
        // The circle is centred on the sprite, with a radius of 0.3 × its height, and is created
        // static with density 2, elasticity 0.4 and friction 0.5.
        basketBallBody = PhysicsFactory.createCircleBody(physicsWorld, centerX, centerY, getHeight() * 0.3f, 0f,
                BodyDef.BodyType.StaticBody, PhysicsFactory.createFixtureDef(2, 0.4f, 0.5f));
        basketBallBody.setUserData(this);
        // Both flags are true, so the sprite copies the body's position and rotation on every
        // update.
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, basketBallBody, true, true));
    }

    public void crashAnimation() {
        animate(CRASH_ANIMATE, 1, 9, false);
    }


    public void winAnimation(){
        animate(WIN_ANIMATE,10,20,false);
    }
    public Body getBody() {
        return basketBallBody;
    }

    public void setBody(Body body) {
        this.basketBallBody = body;
    }

    public void setVelocity(float x, float y) {
        basketBallBody.setLinearVelocity(x, y);
    }

    public void removeBall() {
        // The guard makes the teardown run once, however often a ball is pressed or leaves the
        // screen before the deferred detach takes effect.
        if (!isRemove) {
            isRemove = true;
            gasketBall.runOnUpdateThread(new Runnable() {
                @Override
                public void run() {
                    gameScene.unregisterTouchArea(BasketBall.this);
                    PhysicsConnector connector = physicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(BasketBall.this);
                    physicsWorld.unregisterPhysicsConnector(connector);
                    physicsWorld.destroyBody(basketBallBody);
                    BasketBall.this.detachSelf();
                }
            });
            System.gc();
        }
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        // Out of bounds means below the bottom edge or more than 100 px above the top edge; a ball
        // already removed costs nothing more.
        if (!isRemove && (getY() > Constants.CAMERA_HEIGHT||getY()<-100)) {
            this.removeBall();
            // removeBall sets isRemove at once, so the next frame fails this test and reduceBall
            // is called only once for this exit.
            gameScene.reduceBall();
        }
        super.onManagedUpdate(pSecondsElapsed);
    }

    public boolean isFirstTouch() {
        return firstTouch;
    }

    public void setFirstTouch(boolean firstTouch) {
        this.firstTouch = firstTouch;
    }
}
