/*
 * Stands in for the constants of AndEngine's Box2D extension; it does no rendering.
 */
package org.anddev.andengine.extension.physics.box2d.util.constants;

public interface PhysicsConstants {
	float PIXEL_TO_METER_RATIO_DEFAULT = 32.0f;
}
