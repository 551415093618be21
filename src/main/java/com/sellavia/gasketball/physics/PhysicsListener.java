/*
 * Reacts to each Box2D contact that begins between two bodies whose user data are both set; the
 * user data tags a body as a BasketBall, a bar, a Basket, or one of the strings "ROOF" or
 * "GOAL_RECTANGLE". The checks in beginContact run one after another, so a single contact can
 * trigger more than one effect. Effects play a sound when GameManager reports sound enabled,
 * change the ball's velocity or gravity scale, set flags in GameManager, or call back into
 * GameScene for animations and goal handling. The other three listener callbacks do nothing.
 */
package com.sellavia.gasketball.physics;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.WorldManifold;
import com.sellavia.gasketball.GasketBall;
import com.sellavia.gasketball.bars.BigCutter;
import com.sellavia.gasketball.bars.BlueBar;
import com.sellavia.gasketball.bars.GravityInverter;
import com.sellavia.gasketball.bars.GreenBar;
import com.sellavia.gasketball.bars.SmallCutter;
import com.sellavia.gasketball.bars.YellowBar;
import com.sellavia.gasketball.manager.GameManager;
import com.sellavia.gasketball.object.Basket;
import com.sellavia.gasketball.object.BasketBall;
import com.sellavia.gasketball.scene.GameScene;

public class PhysicsListener implements ContactListener {

	/**
	 * Used for the audio manager and for posting work to the update thread.
	 */
	private GasketBall gasketBall;
	/**
	 * Scene that receives the animation, goal and touch-area calls made from contacts.
	 */
	private GameScene gameScene;

	public PhysicsListener(GasketBall gasketBall, GameScene gameScene) {
		this.gameScene = gameScene;
		this.gasketBall = gasketBall;
	}

	@Override
	public void beginContact(Contact contact) {
		// Box2D does not fix which fixture is A, so every check below tests both orders.
		Body bodyA = contact.getFixtureA().getBody();
		Body bodyB = contact.getFixtureB().getBody();
		BasketBall basketBall;
		
		// Both user data must be non-null before any equals call on them, or it would throw on an
		// untagged body.
		if(bodyA.getUserData() != null && bodyB.getUserData() != null){
			// The ball touching the roof plays the upper-touch sound and asks the scene to run its
			// upper-touch animation for that ball.
			if((bodyA.getUserData() instanceof BasketBall && bodyB.getUserData().equals("ROOF")) || (bodyA.getUserData().equals("ROOF") && bodyB.getUserData() instanceof BasketBall)){
				if(GameManager.getInstance().isSoundEnabled()){
					gasketBall.getAudioManager().upperTouchSound.play();
				}	
				if(bodyA.getUserData() instanceof BasketBall){
					basketBall = (BasketBall) bodyA.getUserData();
				}else{
					basketBall = (BasketBall) bodyB.getUserData();
				}
				
				gameScene.upperTouchAnimation(basketBall);
			}
			
			// This branch handles the ball as body A; the else-if below handles the same goal
			// contact with the order swapped.
			if(bodyA.getUserData() instanceof BasketBall && bodyB.getUserData().equals("GOAL_RECTANGLE")){
				// An inactive Box2D body takes no part in collisions, so once the ball enters the
				// goal it can no longer land on the ground. The world is stepping here, so the
				// change waits for the update thread.
				deactivateGroundBody();
				
				
				if(bodyA.getUserData() instanceof BasketBall){
					basketBall = (BasketBall) bodyA.getUserData();
				}else{
					basketBall = (BasketBall) bodyB.getUserData();
				}
				
				// Stopping the ball before the scene checks the green bar leaves it at rest inside
				// the goal.
				basketBall.getBody().setLinearVelocity(0f, 0f);
				gameScene.checkGreenBar(basketBall);
			}else if(bodyA.getUserData().equals("GOAL_RECTANGLE") && bodyB.getUserData() instanceof BasketBall){
				if(bodyA.getUserData() instanceof BasketBall){
					basketBall = (BasketBall) bodyA.getUserData();
				}else{
					basketBall = (BasketBall) bodyB.getUserData();
				}
				deactivateGroundBody();
				basketBall.getBody().setLinearVelocity(0f, 0f);
				gameScene.checkGreenBar(basketBall);
			}
		}
		
		if(bodyA.getUserData() != null && bodyB.getUserData() != null){
				
				// A contact with either cutter destroys the ball.
				if (bodyA.getUserData() instanceof SmallCutter || bodyB.getUserData() instanceof SmallCutter || bodyA.getUserData() instanceof BigCutter || bodyB.getUserData() instanceof BigCutter ){
					
					if(bodyA.getUserData() instanceof BasketBall){
						basketBall = (BasketBall) bodyA.getUserData();
					}else{
						basketBall = (BasketBall) bodyB.getUserData();
					}
					
					if(GameManager.getInstance().isSoundEnabled()){
						gasketBall.getAudioManager().chakraSound.play();
					}	
					// Removing the touch area first means the player can no longer touch the ball
					// while it crashes.
					gameScene.unregisterTouchArea(basketBall);
					// Clearing the user data here and on the body makes every later null guard
					// skip this ball, including the guarded checks further down in this same call.
					basketBall.setUserData(null);
					// As a sensor, the first fixture still reports contacts but no longer
					// collides, so the crashing ball passes through everything.
					basketBall.getBody().getFixtureList().get(0).setSensor(true);
					basketBall.getBody().setUserData(null);
					basketBall.crashAnimation();
				}
			
		}
		
		// The null guard is checked again because the cutter block above may have just cleared the
		// ball's body user data.
		if(bodyA.getUserData() != null && bodyB.getUserData() != null){
			if(bodyA.getUserData() instanceof GravityInverter || bodyB.getUserData() instanceof GravityInverter){
				if(bodyA.getUserData() instanceof BasketBall){
					basketBall = (BasketBall) bodyA.getUserData();
				}else{
					basketBall = (BasketBall) bodyB.getUserData();
				}
					
				if(GameManager.getInstance().isSoundEnabled()){
					gasketBall.getAudioManager().gravitySound.play();
				}	
				// A gravity scale of -1 turns world gravity around for this ball only, so it
				// starts to fall upward.
				basketBall.getBody().setGravityScale(-1);
				
			}
		}
		
		if(bodyA.getUserData() != null && bodyB.getUserData() != null){
			if(bodyA.getUserData() instanceof GreenBar || bodyB.getUserData() instanceof GreenBar){
				// Only sets a flag in GameManager; the ball itself is not changed.
				GameManager.getInstance().setGreenBarTouched(true);
			}
		}
		
		if(bodyA.getUserData() != null && bodyB.getUserData() != null){
			if(bodyA.getUserData() instanceof BlueBar || bodyB.getUserData() instanceof BlueBar){
				if(bodyA.getUserData() instanceof BasketBall){
					basketBall = (BasketBall) bodyA.getUserData();
				}else{
					basketBall = (BasketBall) bodyB.getUserData();
				}
				if(GameManager.getInstance().isSoundEnabled()){
					gasketBall.getAudioManager().blueBarSound.play();
				}	
				// Sets the velocity outright to 60 to the right with no vertical part, whatever
				// the ball was doing before.
				basketBall.getBody().setLinearVelocity(60f, 0f);
			}
		}
		
		if(bodyA.getUserData() != null && bodyB.getUserData() != null){
			if(bodyA.getUserData() instanceof YellowBar || bodyB.getUserData() instanceof YellowBar){
				YellowBar yellowBar;
				if(bodyA.getUserData() instanceof YellowBar){
					yellowBar = (YellowBar)bodyA.getUserData();
				}else{
					yellowBar = (YellowBar)bodyB.getUserData();
				}
				if(bodyA.getUserData() instanceof BasketBall){
					basketBall = (BasketBall) bodyA.getUserData();
				}else{
					basketBall = (BasketBall) bodyB.getUserData();
				}
				// The world manifold gives the contact points in world coordinates, which the next
				// step turns into the bar's local frame.
				WorldManifold worldManifold = contact.getWorldManifold();
				Vector2[] position = worldManifold.getPoints();
				
				// The first contact point, in the yellow bar's local frame. It counts only if x is
				// strictly between -1.7 and 1.7 and y is at or below 0; other touches do nothing.
				Vector2 localPosition = yellowBar.getBody().getLocalPoint(position[0]);
				if(localPosition.x < 1.7f && localPosition.x > -1.7f && localPosition.y <= 0){
					if(GameManager.getInstance().isSoundEnabled()){
						gasketBall.getAudioManager().yelloBarSound.play();
					}	
					// After the bar's animation starts, the ball is sent straight down at 60.
					yellowBar.animate(20l, false);
					basketBall.getBody().setLinearVelocity(0f, -60f);
				}
			}
		}
		
		if(bodyA.getUserData() != null && bodyB.getUserData() != null){
			if(bodyA.getUserData() instanceof Basket || bodyB.getUserData() instanceof Basket){
				// The animation runs on the scene's own basket rather than on the body's user data
				// object.
				gameScene.getBasket().touchAnimation();
			}
		}
	}

	/**
	 * Queues the ground body to be made inactive on the update thread instead of changing it
	 * during the world step.
	 */
	private void deactivateGroundBody() {
		gasketBall.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				gameScene.getGroundBody().setActive(false);
			}
		});
	}

	/**
	 * Ending contacts need no handling; beginContact covers all effects.
	 */
	@Override
	public void endContact(Contact contact) {

	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {

	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
		
	}
}
