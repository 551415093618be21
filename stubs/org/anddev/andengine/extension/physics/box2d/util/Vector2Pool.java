/*
 * Stands in for the Vector2Pool of AndEngine's Box2D extension; it does no rendering. It hands
 * out recycled vectors before it makes new ones.
 */
package org.anddev.andengine.extension.physics.box2d.util;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

public class Vector2Pool {
	private static final ArrayList<Vector2> POOL = new ArrayList<Vector2>();

	public static Vector2 obtain(final float pX, final float pY) {
		final Vector2 vector = POOL.isEmpty() ? new Vector2() : POOL.remove(POOL.size() - 1);
		return vector.set(pX, pY);
	}

	public static void recycle(final Vector2 pVector) {
		POOL.add(pVector);
	}
}
