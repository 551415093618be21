/*
 * Checks how each obstacle affects the ball, level by level. Green bars must be touched before a
 * basket counts, and their bounce varies by level. Gravity inverters flip gravity, and blue and
 * yellow bars launch the ball sideways or straight up. Cutters destroy the ball, the roof shrinks
 * it and slides it away, motorised bars turn about their circles, and red-white bars and handles
 * block the ball. Most checks wait for the obstacle's sound in the "Sound" log, then read the
 * Box2D body.
 */
package com.sellavia.gasketball.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.sellavia.gasketball.GameTest;
import com.sellavia.gasketball.bars.BigCutter;
import com.sellavia.gasketball.bars.BlueBar;
import com.sellavia.gasketball.bars.GreenBar;
import com.sellavia.gasketball.bars.ObstacleBar;
import com.sellavia.gasketball.bars.ObstacleCircle;
import com.sellavia.gasketball.bars.RedWhiteBar;
import com.sellavia.gasketball.bars.SmallCutter;
import com.sellavia.gasketball.bars.YellowBar;
import com.sellavia.gasketball.manager.GameManager;
import com.sellavia.gasketball.object.Basket;
import com.sellavia.gasketball.object.BasketBall;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class ObstacleTest extends GameTest {

	private <T> T child(final Class<T> type) {
		// Returns the first child of the type; with none, get(0) throws.
		return type.cast(children(scene(), type).get(0));
	}

	private boolean showing(final TextureRegion region) {
		for (final Entity child : children(scene(), Sprite.class)) {
			// Compares by identity, so only sprites built on that exact region count.
			if (((Sprite) child).getTextureRegion() == region) {
				return true;
			}
		}
		return false;
	}

	/** Steps a frame at a time until the sound plays, within three seconds. */
	private void awaitSound(final String sound) {
		// 180 frames of 16 ms cover about 2.9 s.
		for (int frame = 0; frame < 180 && !soundsPlayed().contains(sound); frame++) {
			advance(16);
		}
		assertTrue(sound, soundsPlayed().contains(sound));
	}

	private float restitution(final GreenBar bar) {
		// The bar's bounce is read from its first fixture.
		return bar.getBody().getFixtureList().get(0).getRestitution();
	}

	@Test
	public void aGreenBarLevelCountsABasketOnlyAfterTheBallTouchedTheBar() {
		openLevel(2);
		// On level 2 the green bar's restitution is 0.8.
		assertEquals(0.8f, restitution(child(GreenBar.class)), 0);
		final TextureRegion warning = ((BaseScene) scene()).textureManager.greenBarTouchWarning;
		throwBall(-12, -4);
		for (int frame = 0; frame < 250 && !showing(warning); frame++) {
			advance(16);
		}
		assertTrue(showing(warning));
		advance(1000);
		// This throw reaches the basket without touching the bar, so about 1 s after the warning
		// there is still no complete screen.
		assertNull(scene().getChildScene());
		advance(1100);
		// The warning is gone about 2.1 s later, and no ball was charged for the throw.
		assertFalse(showing(warning));
		assertEquals(5, GameManager.getInstance().getRemainingBall());

		tap(ball().getX() + 32, ball().getY() + 32);
		advance(20);
		throwBall(-8, 9);
		advance(5000);
		assertTrue(scene().getChildScene() instanceof LevelCompleteScene);

		// On the complete screen, (357, 458) returns to level select and the next tap opens level
		// 14 (column 1, row 2), where the bar's restitution is 1.2.
		tap(357, 458);
		tap(152.4f + 150, 140 + 240);
		assertEquals(1.2f, restitution(child(GreenBar.class)), 1e-6);
	}

	@Test
	public void aGravityInverterTurnsTheBallsGravitySoItRises() {
		openLevel(18);
		throwBall(-13, -12);
		awaitSound("sound/Gravity.ogg");
		// A gravity scale of -1 means gravity acts on the ball upward.
		assertEquals(-1, ball().getBody().getGravityScale(), 0);
		advance(500);
		// Screen y grows downward, so a negative y velocity means the ball is rising.
		assertTrue(ball().getBody().getLinearVelocity().y < 0);
	}

	@Test
	public void aBlueBarLoopsItsTilesAndSendsTheBallRight() {
		openLevel(8);
		final BlueBar bar = child(BlueBar.class);
		final List<Integer> tiles = new ArrayList<Integer>();
		// 90 frames of 16 ms, about 1.44 s, see all 24 tiles, and the animation keeps looping.
		for (int frame = 0; frame < 90; frame++) {
			advance(16);
			if (!tiles.contains(bar.getCurrentTileIndex())) {
				tiles.add(bar.getCurrentTileIndex());
			}
		}
		assertEquals(24, tiles.size());
		assertTrue(bar.isAnimationRunning());

		throwBall(10, 3);
		awaitSound("sound/bluebar.ogg");
		final Vector2 velocity = ball().getBody().getLinearVelocity();
		// After the bar hit, the ball moves right at about 60 with no vertical speed, both within
		// 1.
		assertEquals(60, velocity.x, 1);
		assertEquals(0, velocity.y, 1);
	}

	@Test
	public void aBallLandingOnTheMiddleOfAYellowBarBouncesStraightUp() {
		openLevel(9);
		final YellowBar bar = child(YellowBar.class);
		assertFalse(bar.isAnimationRunning());
		throwBall(-14, 7);
		awaitSound("sound/yellowbar.ogg");
		assertTrue(bar.isAnimationRunning());
		final Vector2 velocity = ball().getBody().getLinearVelocity();
		assertEquals(0, velocity.x, 1);
		// A hit on the middle sends the ball straight up at about 60.
		assertEquals(-60, velocity.y, 1);
		advance(200);
		assertFalse(bar.isAnimationRunning());
		// The bounce animation stops within 200 ms and rests on tile 7.
		assertEquals(7, bar.getCurrentTileIndex());
	}

	@Test
	public void cuttersTurnAndCutTheBallWhichFallsAndCostsABall() {
		openLevel(10);
		final float small = child(SmallCutter.class).getRotation();
		final float big = child(BigCutter.class).getRotation();
		advance(250);
		// Both cutters turn by more than a degree in 250 ms.
		assertNotEquals(small, child(SmallCutter.class).getRotation(), 1);
		assertNotEquals(big, child(BigCutter.class).getRotation(), 1);

		final float[][] throwsAtCutters = { { -11, 12 }, { -13, -11 } };
		for (int cutter = 0; cutter < 2; cutter++) {
			final BasketBall ball = ball();
			throwBall(throwsAtCutters[cutter][0], throwsAtCutters[cutter][1]);
			awaitSound("sound/Chakra.ogg");
			// The first throw is cut low on the screen (y > 300) and the second high.
			assertEquals(cutter == 0, ball.getY() > 300);
			// A cut ball can no longer be touched, its fixture becomes a sensor, and its user data
			// is cleared, so it stops colliding and triggering.
			assertFalse(scene().getTouchAreas().contains(ball));
			assertTrue(ball.getBody().getFixtureList().get(0).isSensor());
			assertNull(ball.getUserData());
			assertNull(ball.getBody().getUserData());
			assertTrue(ball.getCurrentTileIndex() >= 1 && ball.getCurrentTileIndex() <= 9);
			advance(3000);
			// The cut animation ends on tile 9, the ball is detached, and one ball is charged per
			// cutter: 4 left, then 3.
			assertEquals(9, ball.getCurrentTileIndex());
			assertNull(ball.getParent());
			assertEquals(4 - cutter, GameManager.getInstance().getRemainingBall());
			// The log is cleared so the next awaitSound cannot match this cutter's sound.
			ShadowLog.clear();
		}
	}

	@Test
	public void theRoofShrinksTheBallWarnsAndSlidesItAwayAtACostOfOneBall() {
		openLevel(1);
		final BasketBall ball = ball();
		// A nearly vertical drag sends the ball into the roof.
		throwBall(-2, -12);
		awaitSound("sound/upperTouch.ogg");
		assertEquals(0.8f, ball.getScaleX(), 0);
		final TextureRegion warning = ((BaseScene) scene()).textureManager.upperTouchRegion;
		assertTrue(showing(warning));
		advance(100);
		// Once its physics connector is gone, the ball is moved directly: it is held at y = 0 and
		// moves right.
		assertNull(((GameScene) scene()).getPhysicsWorld().getPhysicsConnectorManager().findPhysicsConnectorByShape(ball));
		assertEquals(0, ball.getY(), 0);
		final float x = ball.getX();
		advance(100);
		assertTrue(ball.getX() > x);
		// 1.6 s after the sound, the warning is gone, the ball has been removed at a cost of one
		// ball, and a new ball is in play.
		advance(1400);
		assertFalse(showing(warning));
		assertNull(ball.getParent());
		assertEquals(4, GameManager.getInstance().getRemainingBall());
		assertNotEquals(ball, ball());
	}

	@Test
	public void obstacleBarsTurnAboutTheirCirclesWithMotorsButOnLevelFive() {
		openLevel(12);
		final List<RevoluteJoint> joints = new ArrayList<RevoluteJoint>();
		for (final Iterator<Joint> iterator = ((GameScene) scene()).getPhysicsWorld().getJoints(); iterator.hasNext();) {
			joints.add((RevoluteJoint) iterator.next());
		}
		// Level 12 has two revolute joints, with motor speeds of -2 and 2 and a maximum torque of
		// 5. Body A is the circle and body B is the bar, told apart by body user data.
		assertEquals(2, joints.size());
		final float[] speeds = { joints.get(0).getMotorSpeed(), joints.get(1).getMotorSpeed() };
		Arrays.sort(speeds);
		assertEquals("[-2.0, 2.0]", Arrays.toString(speeds));
		for (final RevoluteJoint joint : joints) {
			assertTrue(joint.isMotorEnabled());
			assertEquals(5, joint.getMaxMotorTorque(), 0);
			assertTrue(joint.getBodyA().getUserData() instanceof ObstacleCircle);
			assertTrue(joint.getBodyB().getUserData() instanceof ObstacleBar);
		}
		final ObstacleBar bar = child(ObstacleBar.class);
		advance(3000);
		assertNotEquals(0, bar.getRotation(), 1);
		final Vector2 pivot = child(ObstacleCircle.class).getBody().getPosition();
		// After 3 s of turning, the bar's body stays on its circle within 0.05.
		assertEquals(pivot.x, bar.getBody().getPosition().x, 0.05f);
		assertEquals(pivot.y, bar.getBody().getPosition().y, 0.05f);

		tap(35, 35);
		// Column 4, row 0 is level 5, whose joint has no motor.
		tap(152.4f + 4 * 150, 140);
		final Iterator<Joint> levelFive = ((GameScene) scene()).getPhysicsWorld().getJoints();
		assertFalse(((RevoluteJoint) levelFive.next()).isMotorEnabled());
	}

	@Test
	public void theNetPlaysItsTouchTilesAndRedWhiteBarsAndHandlesStandInTheWay() {
		openLevel(1);
		throwBall(-13, -9);
		awaitSound("sound/Complete.ogg");
		advance(300);
		final int tile = child(Basket.class).getCurrentTileIndex();
		// About 300 ms after the basket sound, the net shows one of its touch tiles, 8 to 15.
		assertTrue(tile >= 8 && tile <= 15);

		advance(1000);
		tap(357, 458);
		// Column 2, row 0 opens level 3, whose red-white bar is static.
		tap(152.4f + 2 * 150, 140);
		assertSame(BodyType.StaticBody, child(RedWhiteBar.class).getBody().getType());
		final float[] walls = { 490, 500 };
		// Level 3 is tried against a wall at 490; the taps at the end of each pass open level 11
		// (column 4, row 1), which is tried against 500. In 100 frames of a leftward throw, the
		// ball's centre never crosses the wall.
		for (final float wall : walls) {
			throwBall(-10, 0);
			float leftmost = 1024;
			for (int frame = 0; frame < 100; frame++) {
				advance(16);
				leftmost = Math.min(leftmost, ball().getX() + 32);
			}
			assertTrue(leftmost > wall);
			tap(35, 35);
			tap(152.4f + 4 * 150, 260);
		}
	}
}
