/*
 * Stands in for the PhysicsConnector of AndEngine's Box2D extension; it does no rendering. After
 * each step it centres its shape on its body and, when asked, turns it with the body.
 */
package org.anddev.andengine.extension.physics.box2d;

import static org.anddev.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.entity.shape.Shape;

public class PhysicsConnector {
	private final Shape shape;
	private final Body body;
	private final boolean updatePosition;
	private final boolean updateRotation;

	public PhysicsConnector(final Shape pShape, final Body pBody) {
		this(pShape, pBody, true, true);
	}

	public PhysicsConnector(final Shape pShape, final Body pBody, final boolean pUpdatePosition,
			final boolean pUpdateRotation) {
		shape = pShape;
		body = pBody;
		updatePosition = pUpdatePosition;
		updateRotation = pUpdateRotation;
	}

	public Shape getShape() {
		return shape;
	}

	void onUpdate() {
		if (updatePosition) {
			final Vector2 position = body.getPosition();
			shape.setPosition(position.x * PIXEL_TO_METER_RATIO_DEFAULT - shape.getWidth() * 0.5f,
					position.y * PIXEL_TO_METER_RATIO_DEFAULT - shape.getHeight() * 0.5f);
		}
		if (updateRotation) {
			shape.setRotation(body.getAngle() * MathUtils.radiansToDegrees);
		}
	}
}
