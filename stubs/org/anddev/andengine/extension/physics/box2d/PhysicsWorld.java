/*
 * Stands in for the PhysicsWorld of AndEngine's Box2D extension; it does no rendering. It wraps
 * gdx-box2d's World: each update steps the world by the elapsed seconds, then its connectors
 * place their shapes on their bodies.
 */
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Iterator;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {
	/**
	 * Both iteration counts are fixed at 8 here. AndEngine's PhysicsWorld defaults to 8 and 8 but
	 * also takes both counts as constructor arguments; this stub offers no such constructor.
	 */
	private static final int VELOCITY_ITERATIONS = 8;
	private static final int POSITION_ITERATIONS = 8;

	private final World world;
	private final PhysicsConnectorManager physicsConnectorManager = new PhysicsConnectorManager();

	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep) {
		world = new World(pGravity, pAllowSleep);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		world.step(pSecondsElapsed, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
		for (int i = 0; i < physicsConnectorManager.size(); i++) {
			physicsConnectorManager.get(i).onUpdate();
		}
	}

	public PhysicsConnectorManager getPhysicsConnectorManager() {
		return physicsConnectorManager;
	}

	public void registerPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
		physicsConnectorManager.add(pPhysicsConnector);
	}

	public void unregisterPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
		physicsConnectorManager.remove(pPhysicsConnector);
	}

	public void clearPhysicsConnectors() {
		physicsConnectorManager.clear();
	}

	public void setContactListener(final ContactListener pContactListener) {
		world.setContactListener(pContactListener);
	}

	public Body createBody(final BodyDef pBodyDef) {
		return world.createBody(pBodyDef);
	}

	public Joint createJoint(final JointDef pJointDef) {
		return world.createJoint(pJointDef);
	}

	public void destroyBody(final Body pBody) {
		world.destroyBody(pBody);
	}

	public void destroyJoint(final Joint pJoint) {
		world.destroyJoint(pJoint);
	}

	public void clearForces() {
		world.clearForces();
	}

	public void dispose() {
		world.dispose();
	}

	public Iterator<Body> getBodies() {
		final Array<Body> bodies = new Array<Body>();
		world.getBodies(bodies);
		return copy(bodies);
	}

	public Iterator<Joint> getJoints() {
		final Array<Joint> joints = new Array<Joint>();
		world.getJoints(joints);
		return copy(joints);
	}

	private static <T> Iterator<T> copy(final Array<T> pArray) {
		final ArrayList<T> list = new ArrayList<T>(pArray.size);
		for (int i = 0; i < pArray.size; i++) {
			list.add(pArray.get(i));
		}
		return list.iterator();
	}
}
