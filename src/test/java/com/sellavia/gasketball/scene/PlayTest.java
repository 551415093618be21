/*
 * Checks a level from start to finish. This covers what is built from the level file, the HUD and
 * the game music, and holding, dragging and releasing the ball through a Box2D mouse joint. It
 * also covers the win sequence and the complete screen, how the stars awarded follow the balls
 * left, losing balls up to the failed screen, and the HUD's back and refresh buttons.
 * Screen-to-physics values use 32 pixels per metre, as the mouse-joint and body-position checks
 * show.
 */
package com.sellavia.gasketball.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.sellavia.gasketball.GameTest;
import com.sellavia.gasketball.common.Utility;
import com.sellavia.gasketball.game.GameHUD;
import com.sellavia.gasketball.manager.GameManager;
import com.sellavia.gasketball.object.Basket;
import com.sellavia.gasketball.object.BasketBall;
import com.sellavia.gasketball.object.Instruction;

import java.util.Iterator;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;

public class PlayTest extends GameTest {

	private GameHUD hud() {
		return (GameHUD) activity.getCamera().getHUD();
	}

	/**
	 * Returns the first MouseJoint, or null when the ball is not being held.
	 */
	private MouseJoint mouseJoint() {
		for (final Iterator<Joint> joints = ((GameScene) scene()).getPhysicsWorld().getJoints(); joints.hasNext();) {
			final Joint joint = joints.next();
			if (joint instanceof MouseJoint) {
				return (MouseJoint) joint;
			}
		}
		return null;
	}

	private AnimatedSprite winSprite() {
		for (final Entity child : children(scene(), AnimatedSprite.class)) {
			// Matches the exact class only, so Basket, BasketBall and other AnimatedSprite
			// subclasses are skipped, leaving the win animation.
			if (child.getClass() == AnimatedSprite.class) {
				return (AnimatedSprite) child;
			}
		}
		return null;
	}

	/** Throws level 1's ball into the hoop and waits for the level-complete screen. */
	private void winLevelOne() {
		throwBall(-13, -9);
		advance(5000);
		assertTrue(scene().getChildScene() instanceof LevelCompleteScene);
	}

	private int stars(final Scene result, final TextureRegion star) {
		int count = 0;
		for (final Entity sprite : children(result, Sprite.class)) {
			// Compares textures, not regions, so every region on the star's texture is counted.
			if (((Sprite) sprite).getTextureRegion().getTexture() == star.getTexture()) {
				count++;
			}
		}
		return count;
	}

	private int yellowStars(final Scene result) {
		return stars(result, ((BaseScene) scene()).textureManager.starYellowRegion);
	}

	@Test
	public void aLevelIsBuiltFromItsFileWithHudMusicAndInstructions() {
		advance(2100);
		tap(509, 400);
		advance(500);
		tap(152.4f, 140);
		assertTrue(scene() instanceof GameScene);
		// Level 1's objects are tagged through their user data with these names.
		final String[] tags = { "HANDLE", "BASKET_HANDLE", "BASKET", "GRID", "BASKET_BALL" };
		for (final String tag : tags) {
			boolean found = false;
			for (int i = 0; i < scene().getChildCount(); i++) {
				found |= tag.equals(scene().getChild(i).getUserData());
			}
			assertTrue(tag, found);
		}
		assertEquals(800, ball().getX(), 0);
		assertEquals(1, children(scene(), Instruction.class).size());
		assertFalse(winSprite().isVisible());

		assertTrue(hud().isVisible());
		assertEquals("00000", indicators());
		// The HUD's text shows the level number.
		assertEquals("1", ((Text) children(hud(), Text.class).get(0)).getText());
		String buttons = "";
		for (final Entity button : children(hud(), Sprite.class)) {
			buttons += button.getUserData() + " ";
		}
		// The HUD's sprites in child order are the back button, refresh and one sprite with no
		// user data.
		assertEquals("BACK REFRESH null ", buttons);

		assertTrue(audio().gameMusic.isPlaying());
		assertFalse(audio().levelMusic.isPlaying());
		assertEquals(0, audio().gameMusic.getCurrentPosition());
	}

	@Test
	public void pressingHoldsTheBallDraggingMovesItAndLeavingTheGridLetsItFly() {
		openLevel(1);
		final BasketBall ball = ball();
		assertSame(BodyType.StaticBody, ball.getBody().getType());
		// (832, 332) is the centre of the ball, whose top-left corner is (800, 300). The press
		// turns the static body dynamic.
		touch(MotionEvent.ACTION_DOWN, 832, 332);
		assertSame(BodyType.DynamicBody, ball.getBody().getType());
		assertTrue(soundsPlayed().contains("sound/Touch.ogg"));
		advance(16);
		touch(MotionEvent.ACTION_MOVE, 812, 322);
		// The target is in metres: 812 / 32 = 25.375 and 322 / 32 = 10.0625.
		assertEquals(812 / 32f, mouseJoint().getTarget().x, 1e-4);
		assertEquals(322 / 32f, mouseJoint().getTarget().y, 1e-4);
		advance(200);
		assertEquals(812, ball.getX() + 32, 2);
		assertEquals(322, ball.getY() + 32, 2);

		// Dragging to (600, 100) takes the finger off the grid, which destroys the joint; the ball
		// then falls more than 5 pixels in 300 ms.
		touch(MotionEvent.ACTION_MOVE, 600, 100);
		assertNull(mouseJoint());
		final float y = ball.getY();
		advance(300);
		assertTrue(ball.getY() > y + 5);
		// The sprite's centre follows the body: body y times 32 equals sprite y plus 32.
		assertEquals(ball.getBody().getPosition().y * 32, ball.getY() + 32, 0.01f);
	}

	@Test
	public void aBasketStartsTheWinAndAfterASecondTheStarsAndTheCompleteScreen() {
		openLevel(1);
		throwBall(-13, -9);
		// Waits up to 300 frames, about 4.8 s, for the win animation to show.
		for (int frame = 0; frame < 300 && !winSprite().isVisible(); frame++) {
			advance(16);
		}
		assertTrue(winSprite().isAnimationRunning());
		assertTrue(soundsPlayed().contains("sound/Complete.ogg"));
		assertTrue(ball().getCurrentTileIndex() >= 10);
		final int basketTile = ((Basket) children(scene(), Basket.class).get(0)).getCurrentTileIndex();
		assertTrue(basketTile >= 16 && basketTile <= 29);
		// Right after the basket there is no child scene yet, and no stars are saved until the
		// complete screen appears about a second later.
		assertNull(scene().getChildScene());
		assertEquals(0, activity.getDataManager().getAllLevelStar()[0]);

		advance(1000);
		final Scene complete = scene().getChildScene();
		assertEquals(4, complete.getUserData());
		assertEquals(3, activity.getDataManager().getAllLevelStar()[0]);
		assertEquals(3, yellowStars(complete));
		assertTrue(audio().levelCompleteMusic.isPlaying());
		final float y = ball().getY();
		advance(500);
		// Once the complete screen is up, the ball no longer moves.
		assertEquals(y, ball().getY(), 0);

		// NEXT opens level 2 as a new game scene with no child scene.
		tap(664, 458);
		assertEquals(2, Utility.levelId);
		assertEquals(3, sceneId());
		assertNull(scene().getChildScene());
	}

	@Test
	public void starsFollowTheBallsLeftAndTheBestResultIsKept() {
		openLevel(1);
		// Before each win of level 1, lost[round] balls are lost. saved holds the stars then
		// stored for level 1 and shown the yellow stars on the complete screen. The stored value
		// never drops, as round 3 keeps 3 while showing 2.
		final int[] lost = { 4, 2, 0, 3 };
		final int[] saved = { 1, 2, 3, 3 };
		final int[] shown = { 1, 3, 3, 2 };
		for (int round = 0; round < 4; round++) {
			for (int i = 0; i < lost[round]; i++) {
				loseBall();
			}
			winLevelOne();
			assertEquals(saved[round], activity.getDataManager().getAllLevelStar()[0]);
			assertEquals(shown[round], yellowStars(scene().getChildScene()));
			// (511, 458) replays the same level.
			tap(511, 458);
			assertEquals(1, Utility.levelId);
			assertNull(scene().getChildScene());
		}
		winLevelOne();
		// (357, 458) leaves the complete screen for level select.
		tap(357, 458);
		assertEquals(2, sceneId());
	}

	@Test
	public void aLostBallTurnsItsIndicatorAndTheFifthFailsTheLevel() {
		openLevel(1);
		final BasketBall first = ball();
		// A throw to the right leaves play; within 3 s one ball is charged, the rightmost
		// indicator lights, and a new ball is placed at x = 800.
		throwBall(12, -2);
		advance(3000);
		assertEquals(4, GameManager.getInstance().getRemainingBall());
		assertEquals("00001", indicators());
		assertNotSame(first, ball());
		assertEquals(800, ball().getX(), 0);
		for (int i = 0; i < 3; i++) {
			loseBall();
		}
		// Indicators light from the right, one per lost ball.
		assertEquals("01111", indicators());
		assertNull(scene().getChildScene());
		// The fifth loss opens the failed screen (id 5), which shows three black stars and no
		// yellow ones. The ball count is already back to 5.
		loseBall();
		final Scene failed = scene().getChildScene();
		assertEquals(5, failed.getUserData());
		assertEquals(0, yellowStars(failed));
		assertEquals(3, stars(failed, ((BaseScene) scene()).textureManager.starBlackRegion));
		assertEquals("11111", indicators());
		assertEquals(5, GameManager.getInstance().getRemainingBall());
		assertTrue(audio().levelFailMusic.isPlaying());

		// Retrying from the failed screen clears the indicators.
		tap(511, 458);
		assertNull(scene().getChildScene());
		assertEquals("00000", indicators());
		for (int i = 0; i < 5; i++) {
			loseBall();
		}
		// (357, 458) on the failed screen returns to level select.
		tap(357, 458);
		assertEquals(2, sceneId());
	}

	@Test
	public void theHudsBackAndRefreshStartOverWithFiveBalls() {
		openLevel(3);
		final Scene level = scene();
		loseBall();
		// Refresh at (984, 35) builds a new scene for the same level with five balls.
		tap(984, 35);
		assertNotSame(level, scene());
		assertEquals(3, sceneId());
		assertEquals(3, Utility.levelId);
		assertEquals(5, GameManager.getInstance().getRemainingBall());
		assertEquals("00000", indicators());

		loseBall();
		// Back at (35, 35) returns to level select, and the ball count is reset to 5 there too.
		tap(35, 35);
		assertEquals(2, sceneId());
		assertEquals(5, GameManager.getInstance().getRemainingBall());
	}
}
