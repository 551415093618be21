/*
 * Builds and runs one playable level: the constructor sets the background and music, creates the
 * physics world, resets the HUD ball display, adds per-level hint sprites, builds level objects
 * from an XML file, and finally adds goal bodies around the basket handle. Dragging works through
 * one mouse joint: the first touch on a ball makes its body dynamic and joins it to a bodiless
 * anchor; moves over the grid steer the joint's target; scene-level move or up events destroy it.
 * Shared game state (remaining balls, green bar flags, ball spawn position) lives in the
 * GameManager singleton. Other objects, including the contact listener and each ball, receive this
 * scene and call its public methods such as reduceBall, checkGreenBar and upperTouchAnimation.
 */
package com.sellavia.gasketball.scene;

import static org.anddev.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import android.hardware.SensorManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.sellavia.gasketball.GasketBall;
import com.sellavia.gasketball.bars.BigCutter;
import com.sellavia.gasketball.bars.BlueBar;
import com.sellavia.gasketball.bars.GravityInverter;
import com.sellavia.gasketball.bars.GreenBar;
import com.sellavia.gasketball.bars.ObstacleBar;
import com.sellavia.gasketball.bars.ObstacleCircle;
import com.sellavia.gasketball.bars.RedWhiteBar;
import com.sellavia.gasketball.bars.SmallCutter;
import com.sellavia.gasketball.bars.YellowBar;
import com.sellavia.gasketball.common.Constants;
import com.sellavia.gasketball.common.Utility;
import com.sellavia.gasketball.game.Child;
import com.sellavia.gasketball.game.GameHUD;
import com.sellavia.gasketball.manager.AudioManager;
import com.sellavia.gasketball.manager.GameManager;
import com.sellavia.gasketball.manager.LevelManager;
import com.sellavia.gasketball.manager.TextureManager;
import com.sellavia.gasketball.object.Basket;
import com.sellavia.gasketball.object.BasketBall;
import com.sellavia.gasketball.object.BasketHandle;
import com.sellavia.gasketball.object.Grid;
import com.sellavia.gasketball.object.Handle;
import com.sellavia.gasketball.object.Instruction;
import com.sellavia.gasketball.physics.PhysicsListener;

import java.util.ArrayList;
import java.util.Iterator;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.extension.physics.box2d.util.Vector2Pool;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class GameScene extends BaseScene implements Scene.IOnSceneTouchListener, Scene.IOnAreaTouchListener {

	/**
	 * Created once by setShotBall and reused for every ball; clearScene only hides it.
	 */
	private GameHUD 	   	gameHUD;
	
	/**
	 * Anchor for mouse joints, made from a default BodyDef with no fixtures; createMouseJoint
	 * moves it to the touch point before each joint.
	 */
	private Body 			groundBody;
	/**
	 * Thin floor under the basket, built in attachGoalBody; setBallPosition reactivates it for
	 * each new ball, and getGroundBody returns it.
	 */
	private Body 			goalGroundRectangleBody;
	
	/**
	 * Holds the last loaded obstacle bar until a circle pairs with it; performRevoluteJoint sets
	 * both fields back to null, so a bar must come before its circle in the level file.
	 */
	private ObstacleBar 	obstacleBar;
	private ObstacleCircle 	obstacleCircle;
	
	/**
	 * Needed by showLevelCompleteMessage, so a winning level must contain a BASKET entry.
	 */
	private Basket 			basket;
	/**
	 * Set by addBasketHandle; attachGoalBody reads its position, so every level must contain a
	 * BASKET_HANDLE entry.
	 */
	private BasketHandle	basketHandle;
	/**
	 * Star animation shown above the handle; hidden and not updated until
	 * showLevelCompleteMessage.
	 */
	private AnimatedSprite 	winSprite;
	
	private PhysicsWorld 	physicsWorld;
	/**
	 * Non-null only while a ball is being dragged; onAreaTouched creates one only when none
	 * exists, so at most one joint is live.
	 */
	private MouseJoint   	mouseJoint;
	private AudioManager 	audioManager;
	
	/**
	 * Count of revolute joints made so far; its parity picks each motor's direction.
	 */
	private int counter = 0;
	
	/**
	 * Order matters: the physics world must exist before loadObjects builds bodies in it, and
	 * loadObjects must set basketHandle before attachGoalBody reads its position.
	 */
	public GameScene(final TextureManager textureManager, final GasketBall gasketBall) {
		super(textureManager, gasketBall);
		loadInitalData();
		createPhysicsWorld();		
		setShotBall();
		loadInstruction();
		loadObjects();
		attachGoalBody();
	}

	private void loadInitalData() {
		// Background sprite covers the full camera area from the origin.
		SpriteBackground spriteBackground = new SpriteBackground(
				new Sprite(0.0f, 0.0f, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT, 
						textureManager.gameSceneBgRegion.deepCopy()));
		
		setBackground(spriteBackground);
	    setUserData(Constants.GAME_SCENE);
        setOnSceneTouchListener(this);
        setOnAreaTouchListener(this);
        
        // GameManager outlives scenes, so the green bar flags are reset here for each new level.
        GameManager.getInstance().setGreenBarActive(false);
        GameManager.getInstance().setGreenBarTouched(false);
        
        audioManager = gasketBall.getAudioManager();
        
        // With sound on, at most one of the fail or complete tracks is paused (the first found
        // playing), level music is paused, and game music restarts from position zero.
        if (GameManager.getInstance().isSoundEnabled()) {
        	if(audioManager.levelFailMusic.isPlaying()) 
        		audioManager.levelFailMusic.pause();
        	else if(audioManager.levelCompleteMusic.isPlaying()) 
        		audioManager.levelCompleteMusic.pause();
        	
        	audioManager.levelMusic.pause();
        	audioManager.gameMusic.seekTo(0);
        	audioManager.gameMusic.play();
        }
	}
	
	private void createPhysicsWorld() {
		// Gravity of one Earth g along positive y, which points down the screen; the false
		// argument turns off body sleeping.
		physicsWorld = new PhysicsWorld(	
				new Vector2(0, SensorManager.GRAVITY_EARTH), false);

		physicsWorld.setContactListener(
				new PhysicsListener(gasketBall, this));
		
		// Default BodyDef gives a static body; it has no fixtures, so it only anchors joints.
		groundBody = physicsWorld.createBody(new BodyDef());
		
		// Registering the world as an update handler makes the scene step it every frame.
		registerUpdateHandler(physicsWorld);
	}
	
	private void loadObjects() {
		// Floor is a 2 px strip along the bottom edge; the roof sits 30 px above the top with zero
		// height and is tagged ROOF so contacts with it can be recognised.
		Shape ground_rect = new Rectangle(0.0f, 
				Constants.CAMERA_HEIGHT - 2.0f, Constants.CAMERA_WIDTH, 2.0f);
		Shape roof_rect = new Rectangle(0.0f, 
				-30.0f, Constants.CAMERA_WIDTH, 0.0f);
		
		// Density 2, elasticity 0.05, friction 0.05, shared by floor and roof.
		FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(2.0f, 0.05f, 0.05f);
		PhysicsFactory.createBoxBody(physicsWorld, ground_rect, BodyDef.BodyType.StaticBody, fixtureDef);
	    Body bodyRect = PhysicsFactory.createBoxBody(physicsWorld, roof_rect, BodyDef.BodyType.StaticBody, fixtureDef);		
		bodyRect.setUserData("ROOF");
		
		// File name comes from the current level id, e.g. level 3 loads "level3.xml".
		ArrayList<Child> children = new LevelManager(gasketBall).loadLevel("level"+ Utility.levelId +".xml");
		
		// Children are handled in file order; types not listed here are skipped.
		for (Child child : children) {
			if(child.getType().equals("HANDLE")) {
				addHandle(child);
			} else if(child.getType().equals("BASKET_HANDLE")) {				
				addBasketHandle(child);
			} else if(child.getType().equals("BASKET")) {
				addBasket(child);
			} else if(child.getType().equals("GRID")) {
				addGrid(child);
			} else if(child.getType().equals("BASKET_BALL")) {
				addBall(child);
			} else if(child.getType().equals("GREEN_BAR")) {
				addGreenBar(child, textureManager.greenBarTextureRegion);
			} else if(child.getType().equals("GRAVITY_INVERTER")) {
			   addGravityInverter(child, textureManager.gravityInverterRegion);
			} else if(child.getType().equals("OBSTACLE_CIRCLE")) {
				addObstacleCircle(child, textureManager.obstacleBarSmallRegion);
			} else if(child.getType().equals("CUTTER_SMALL")) {
				addSmallCutter(child, textureManager.cutter_small_Region);
			} else if(child.getType().equals("CUTTER_BIG")) {
				addBigCutter(child, textureManager.cutter_big_Region);
			} else if(child.getType().equals("OBSTACLE_BAR")) {
				addObstacleBar(child, textureManager.obstacleBarRegion);
			} else if(child.getType().equals("BLUE_BAR")) {
				addBlueBar(child, textureManager.blueBarRegion);
			} else if(child.getType().equals("YELLOW_BAR")) {
				addYellowBar(child, textureManager.yellowbarRegion);
			} else if(child.getType().equals("REDWHITE_BAR")) {
				addRedWhilteBar(child, textureManager.redWhilteBarRegion);
			}
		}		
	}
	
	/**
	 * First call makes the HUD and installs it on the camera; later calls only reset its ball
	 * display.
	 */
	private void setShotBall() {
		if(gameHUD == null) {
			gameHUD = new GameHUD(textureManager, gasketBall);
			
			gasketBall.getEngine().getCamera().setHUD(gameHUD);
			gameHUD.setVisible(true);	
			gameHUD.resetBall();	
		} else {
			gameHUD.resetBall();
		}
	}

	/**
	 * With no balls left, LevelFailedScene opens as a child scene; the flags keep this scene drawn
	 * but stop its updates and touches.
	 */
	private void setBallPosition() {
		if(GameManager.getInstance().getRemainingBall() <= 0) {
			setChildScene(new LevelFailedScene(textureManager, gasketBall), false, true, true);			
		} else {
			// The basket floor is turned back on for each new ball.
			goalGroundRectangleBody.setActive(true);
			GameManager.getInstance().setGreenBarTouched(false);
			// New ball spawns at the position addBall saved in GameManager; z index 0 plus
			// sortChildren keeps it behind the basket at z index 1.
			final BasketBall basketBall = new BasketBall(GameManager.getInstance().getBallPositionX(), GameManager.getInstance().getBallPositionY(), 
					textureManager.basketBallRegion, physicsWorld, gasketBall, this);
			basketBall.setCurrentTileIndex(0);
			basketBall.setZIndex(0);
			registerTouchArea(basketBall);
			attachChild(basketBall);
			sortChildren();			
		}
	}
	
	private void addHandle(Child child) {
		Handle handle = new Handle(child.getX(), child.getY(), textureManager.handleRegion, physicsWorld);
		attachChild(handle);
	}

	private void addBasketHandle(Child child) {
		basketHandle = new BasketHandle(child.getX(), child.getY(), textureManager.basketHandleRegion);	
		
		// Levels 8, 19 and 24 mirror the handle; attachGoalBody shifts goal bodies for levels 8
		// and 24 to match.
		if(Utility.levelId == 8 || Utility.levelId == 19 || Utility.levelId == 24) 
			basketHandle.setFlippedHorizontal(true);
		
		// Star sits 100 px above the handle and skips updates until the win.
		winSprite = new AnimatedSprite(child.getX(), child.getY() - 100.0f, textureManager.winStarRegion);
		winSprite.setVisible(false);
		winSprite.setIgnoreUpdate(true);
		
		attachChild(winSprite);
		attachChild(basketHandle);
	}
	
	/**
	 * Z index 1 draws the basket in front of balls at z index 0 once sortChildren runs.
	 */
	private void addBasket(Child child) {
		basket = new Basket(child.getX(), child.getY(), textureManager.basketTiledRegion, physicsWorld);
		basket.setCurrentTileIndex(0);
		basket.setZIndex(1);
		
		attachChild(basket);
		
		sortChildren();
	}
	
	private void addGrid(Child child) {
		Grid grid = new Grid(child.getX(), child.getY(), textureManager.gridRegion);
		// Registered so onAreaTouched gets move events over it and steers the drag joint.
		registerTouchArea(grid);
		
		attachChild(grid);
	}

	/**
	 * Start position goes into GameManager so setBallPosition can respawn later balls at the same
	 * spot.
	 */
	private void addBall(Child child) {
		GameManager.getInstance().setBallPositionX(child.getX());
		GameManager.getInstance().setBallPositionY(child.getY());
		GameManager.getInstance().setBallStartX(child.getX());
		GameManager.getInstance().setBallStartY(child.getY());
		
		BasketBall basketBall = new BasketBall(child.getX(), 
				child.getY(), textureManager.basketBallRegion, physicsWorld, gasketBall, this);		
		
		basketBall.setCurrentTileIndex(0);
		registerTouchArea(basketBall);
		
		attachChild(basketBall);
	}

	private void addGreenBar(Child child, TextureRegion textureRegion) {
		GreenBar greenBar = new GreenBar(child.getX(), 
				child.getY(), child.getRotation(), textureRegion, physicsWorld);
		
		attachChild(greenBar);
	}
	
	private void addGravityInverter(Child child, TextureRegion textureRegion) {
		GravityInverter gravityInverter = new GravityInverter(child.getX(), 
				child.getY(), child.getRotation(), textureRegion, physicsWorld);		
		attachChild(gravityInverter);
	}

	private void addObstacleCircle(Child child, TextureRegion textureRegion) {
		obstacleCircle = new ObstacleCircle(child.getX(), 
				child.getY(), child.getRotation(), textureRegion, physicsWorld);		
		attachChild(obstacleCircle);
		
		// Joint only when a bar was loaded earlier and not yet paired; a circle without one stays
		// unjoined.
		if(obstacleBar != null) 
			performRevoluteJoint(obstacleCircle.getBody(), obstacleBar.getBody());
	}
	
	private void addSmallCutter(Child child, TextureRegion textureRegion) {
		SmallCutter smallCutter = new SmallCutter(child.getX(), 
				child.getY(), child.getRotation(), textureRegion, physicsWorld);		
		attachChild(smallCutter);
	}
	
	private void addBigCutter(Child child, TextureRegion textureRegion) {
		BigCutter bigCutter = new BigCutter(child.getX(),
				child.getY(), child.getRotation(), textureRegion, physicsWorld);
		attachChild(bigCutter);
	}
	
	private void addObstacleBar(Child child, TextureRegion textureRegion) {
		obstacleBar = new ObstacleBar(child.getX(), 
				child.getY(), child.getRotation(), textureRegion, physicsWorld);
		attachChild(obstacleBar);
	}
	
	private void addBlueBar(Child child, TiledTextureRegion textureRegion) {
		BlueBar blueBar = new BlueBar(child.getX(), child.getY(), textureRegion, physicsWorld);
		attachChild(blueBar);		
	}
	
	private void addYellowBar(Child child, TiledTextureRegion textureRegion) {
		YellowBar yellowBar = new YellowBar(child.getX(), child.getY(), textureRegion, physicsWorld);
		attachChild(yellowBar);
	}

	private void addRedWhilteBar(Child child, TextureRegion textureRegion) {
		RedWhiteBar redWhiteBar = new RedWhiteBar(child.getX(), child.getY(), child.getRotation(), textureRegion, physicsWorld);
		attachChild(redWhiteBar);
	}
	
	/**
	 * Shrinks the ball, fades in a warning sprite and moves the ball off with its modifier; the
	 * ball's body and connector are removed on the update thread, since Box2D forbids destroying
	 * bodies during a world step. The 1.5 s timer detaches the warning when its 1.5 s alpha
	 * modifier ends.
	 */
	public void upperTouchAnimation(final BasketBall basketBall) {
		basketBall.setScale(0.8f);
		final Sprite upperTouchWarning = 	
		new Sprite(Constants.CAMERA_WIDTH * 0.4f, Constants.CAMERA_HEIGHT * 0.3f, textureManager.upperTouchRegion);
		final AlphaModifier alphaModifier = new AlphaModifier(1.5f, 1.0f, 2.0f);
		upperTouchWarning.registerEntityModifier(alphaModifier);
		attachChild(upperTouchWarning);
		
		gasketBall.runOnUpdateThread(new Runnable() {
			public void run() {
				final PhysicsConnector physicsConnector = physicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(basketBall);
				physicsWorld.unregisterPhysicsConnector(physicsConnector);
				physicsWorld.destroyBody(basketBall.getBody());
			}
		});	
		
		basketBall.applyMoveModifier();
		registerUpdateHandler(new TimerHandler(1.5f, new ITimerCallback() {			
			public void onTimePassed(TimerHandler pTimerHandler) {
				detachChild(upperTouchWarning);
			}
		}));
	}
	
	private void attachGoalBody() {
		// Sensor x offset is 15 px, or 35 px on levels 8 and 24, where the handle is mirrored.
		int pX = 15;
		
		if(Utility.levelId == 8 || Utility.levelId == 24) 
			pX = 35;

		// 90×1 px strip 3 px below the handle's top; the true flag makes it a sensor, so it
		// reports contacts tagged GOAL_RECTANGLE without blocking the ball.
		Rectangle goalRectangle = new Rectangle(basketHandle.getX() + pX, basketHandle.getY() + 3.0f, 90.0f, 1.0f);
		Body goalRectangleBody = PhysicsFactory.createBoxBody(physicsWorld, goalRectangle, BodyDef.BodyType.StaticBody, 
				PhysicsFactory.createFixtureDef(0, 0.05f, 0.05f, true));
		goalRectangleBody.setUserData("GOAL_RECTANGLE");		
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(goalRectangle, goalRectangleBody));

		Rectangle topLeftGoalRectangle;
		
		// Solid 10×20 px post at the handle's left edge, or 130 px to the right on level 8.
		if(Utility.levelId == 8) 
			 topLeftGoalRectangle = new Rectangle(basketHandle.getX() + 130.0f, basketHandle.getY(), 10.0f, 20.0f);		
		else	
			 topLeftGoalRectangle = new Rectangle(basketHandle.getX(), basketHandle.getY(), 10.0f, 20.0f);		
		
		Body topLeftGoalRectangleBody = PhysicsFactory.createBoxBody(physicsWorld, topLeftGoalRectangle, BodyDef.BodyType.StaticBody, 
				PhysicsFactory.createFixtureDef(2.0f, 0.05f, 0.05f));
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(topLeftGoalRectangle, topLeftGoalRectangleBody));
		
		// 100×1 px solid floor 16 px below the handle top; its connector updates both position and
		// rotation.
		Rectangle goalRectangleGround = new Rectangle(basketHandle.getX() + 10.0f, basketHandle.getY() + 16.0f, 100.0f, 1.0f);
		goalGroundRectangleBody = PhysicsFactory.createBoxBody(physicsWorld, goalRectangleGround, BodyDef.BodyType.StaticBody, 
				PhysicsFactory.createFixtureDef(0, 0.05f, 0.05f));
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(goalRectangleGround, goalGroundRectangleBody, true, true));
	}
	
	/**
	 * Hint sprites for levels 1, 2, 8, 9, 10 and 14; any other level gets none.
	 */
	private void loadInstruction() {
		switch (Utility.levelId) {
		case 1:
			attachChild(new Instruction(400, 150, 0, textureManager.throwRegion));
			break;
		case 2:
			attachChild(new Instruction(400, 200, 0, textureManager.greenBarLevel2Region));
			attachChild(new Instruction(50, 120, 0, textureManager.greenBarInstructionRegion));
			attachChild(new Instruction(350, 170, 210, textureManager.aeroRegion));
			attachChild(new Instruction(465, 300, 0, textureManager.oneRegion));
			attachChild(new Instruction(600, 200, 0, textureManager.twoRegion));
			break;
		case 8:
			attachChild(new Instruction(400, 100, 0, textureManager.blueBarWarningRegion));
			attachChild(new Instruction(180, 150, -15, textureManager.throwRegion));
			attachChild(new Instruction(730, 120, -90, textureManager.bigAeroRegion));
			attachChild(new Instruction(750, 250, 65, textureManager.bigAeroRegion));
			attachChild(new Instruction(550, 180, 270, textureManager.aeroRegion));
			attachChild(new Instruction(330, 125, 0, textureManager.oneRegion));
			attachChild(new Instruction(750, 215, 0, textureManager.twoRegion));
			attachChild(new Instruction(770, 340, 0, textureManager.threeRegion));
			break;
		case 9:
			attachChild(new Instruction(250, 300, 0, textureManager.downInstructionRegion));
			attachChild(new Instruction(50, 550, 0, textureManager.yellowBarBounceRegion));
			attachChild(new Instruction(420, 520, 30, textureManager.aeroRegion));
			attachChild(new Instruction(370, 330, 180, textureManager.bigAeroRegion));
			attachChild(new Instruction(400, 150, -45, textureManager.bigAeroRegion));
			attachChild(new Instruction(620, 210, 180, textureManager.bigAeroRegion));
			attachChild(new Instruction(770, 150, -30, textureManager.bigAeroRegion));
			attachChild(new Instruction(350, 350, 0, textureManager.oneRegion));
			attachChild(new Instruction(400, 400, 0, textureManager.twoRegion));
			attachChild(new Instruction(430, 220, 0, textureManager.threeRegion));
			attachChild(new Instruction(650, 280, 0, textureManager.fourRegion));
			attachChild(new Instruction(815, 220, 0, textureManager.fiveRegion));
			break;
		case 10:
			attachChild(new Instruction(650, 320, 120, textureManager.aeroRegion));
			attachChild(new Instruction(350, 360, 15, textureManager.cutterWarningRegion));
			break;
		case 14:
			attachChild(new Instruction(250, 550, 0, textureManager.gravityWarningRegion));
			attachChild(new Instruction(430, 520, 30, textureManager.aeroRegion));
			attachChild(new Instruction(350, 320, -20, textureManager.bigAeroRegion));
			attachChild(new Instruction(500, 270, -150, textureManager.bigAeroRegion));
			attachChild(new Instruction(700, 200, -20, textureManager.bigAeroRegion));
			attachChild(new Instruction(380, 400, 0, textureManager.oneRegion));
			attachChild(new Instruction(520, 370, 0, textureManager.twoRegion));
			attachChild(new Instruction(750, 300, 0, textureManager.threeRegion));
			break;
		default:
			break;
		}
	}
	
	/**
	 * Takes one ball from the count, resets the HUD, then respawns or fails; e.g. remaining 1
	 * becomes 0 and setBallPosition opens LevelFailedScene.
	 */
	public void reduceBall() {
		GameManager.getInstance().setRemainingBall(GameManager.getInstance().getRemainingBall() - 1);
		setShotBall();
		setBallPosition();
	}

	/**
	 * With a green bar in the level, a goal counts only if the ball touched the bar; otherwise a
	 * warning shows for 2 s and the level goes on. Without one, any goal wins.
	 */
	public void checkGreenBar(final BasketBall basketBall) {
		if(GameManager.getInstance().isGreenBarActive()) {
			if(GameManager.getInstance().isGreenBarTouched()) {
				showLevelCompleteMessage(basketBall);
			} else {
				final Sprite touchWarning = new Sprite(Constants.CAMERA_WIDTH * 0.3f, 
						Constants.CAMERA_HEIGHT * 0.5f, textureManager.greenBarTouchWarning);
				final AlphaModifier alphaModifier = new AlphaModifier(1.5f, 2.0f, 2.0f);
				touchWarning.registerEntityModifier(alphaModifier);
				attachChild(touchWarning);
				
				registerUpdateHandler(new TimerHandler(2.0f, new ITimerCallback() {					
					public void onTimePassed(TimerHandler pTimerHandler) {
						detachChild(touchWarning);
					}
				}));
			}				
		} else {
			showLevelCompleteMessage(basketBall);
		}		
	}

	/**
	 * Plays the win sound if enabled, runs the star animation once at 100 ms per frame with ball
	 * and basket win animations, then after 1 s scores the level and opens LevelCompleteScene over
	 * this scene.
	 */
	private void showLevelCompleteMessage(final BasketBall basketBall) {
		if(GameManager.getInstance().isSoundEnabled()) {
			gasketBall.getAudioManager().levelCompleteSound.play();				
		}
		
		winSprite.setIgnoreUpdate(false);
		winSprite.setVisible(true);
		winSprite.animate(100L, false);
		
		basketBall.winAnimation();
		basket.doWinAnimation();
		
		registerUpdateHandler(new TimerHandler(1.0f, new ITimerCallback() {					
			public void onTimePassed(TimerHandler pTimerHandler) {
				calculateStarAndScore();
				setChildScene(new LevelCompleteScene(textureManager, gasketBall), false, true, true);
			}
		}));
	}
	
	
	public Basket getBasket() {
		return basket;
	}
	
	public PhysicsWorld getPhysicsWorld() {
		return physicsWorld;
	}	
		
	/**
	 * Returns the basket floor body, not the mouse-joint anchor.
	 */
	public Body getGroundBody() {
		return goalGroundRectangleBody;
	}
	
	/**
	 * Stars by balls left: 5 or 4 give 3, 3 or 2 give 2, anything else gives 1; e.g. 3 balls left
	 * gives 2 stars.
	 */
	private void calculateStarAndScore() {
		GameManager.getInstance().setLevelRemainingBall(GameManager.getInstance().getRemainingBall());
		
		if(GameManager.getInstance().getLevelRemainingBall() == 5 || GameManager.getInstance().getLevelRemainingBall() == 4) {
			gasketBall.getDataManager().setLevelStar(3);
		} else if(GameManager.getInstance().getLevelRemainingBall() == 3 || GameManager.getInstance().getLevelRemainingBall() == 2) {
			gasketBall.getDataManager().setLevelStar(2);
		} else {
			gasketBall.getDataManager().setLevelStar(1);
		}
	}
	
	/**
	 * Counter rises before the parity test, so the first joint (1, odd) turns at +2 rad/s and the
	 * second at -2, each with torque 5. On level 5 the joint has no motor but still counts.
	 * Clearing both fields after joining makes each bar pair with only one circle.
	 */
	private void performRevoluteJoint(Body circleBody, Body stickBody) {
		counter++;
		
		RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
		revoluteJointDef.bodyA = circleBody;
		revoluteJointDef.bodyB = stickBody;
		
		if(Utility.levelId == 5) {
			revoluteJointDef.enableMotor = false;	
			revoluteJointDef.motorSpeed = 0;	
			revoluteJointDef.maxMotorTorque = 0;	
		} else {
			revoluteJointDef.enableMotor = true;
			// Consecutive obstacle joints spin in opposite directions
			if(counter % 2 == 0) { 
				revoluteJointDef.motorSpeed = -2.0f;	
				revoluteJointDef.maxMotorTorque = 5.0f;	
			} else {
				revoluteJointDef.motorSpeed = 2.0f;	
				revoluteJointDef.maxMotorTorque = 5.0f;	
			}			
		}
		
		physicsWorld.createJoint(revoluteJointDef);
		
		obstacleBar = null;
		obstacleCircle = null;
	}
	
	/**
	 * Local touch point is shifted by half the ball's size and divided by the pixel-to-meter
	 * ratio; e.g. a 64 px wide ball touched at local x 40 gives (40 - 32) / ratio meters. The
	 * anchor moves there, and the target is that point in world coordinates from the ball's body.
	 * Force limit is 200 times the ball's mass, with 30 Hz frequency and 0.95 damping for a stiff,
	 * barely bouncing pull.
	 */
	public MouseJoint createMouseJoint(BasketBall basketBall, float pX, float pY) {
		final MouseJointDef mouseJointDef = new MouseJointDef();

		final Vector2 basketBallPoint = new Vector2((pX - (basketBall.getWidth() * 0.5f)) / PIXEL_TO_METER_RATIO_DEFAULT, (pY - (basketBall.getHeight() * 0.5f)) / PIXEL_TO_METER_RATIO_DEFAULT);
		this.groundBody.setTransform(basketBallPoint, 0);

		mouseJointDef.bodyA = this.groundBody;
		mouseJointDef.bodyB = basketBall.getBody();
		mouseJointDef.dampingRatio = 0.95f;
		mouseJointDef.frequencyHz = 30;
		mouseJointDef.maxForce = (200.0f * basketBall.getBody().getMass());
		mouseJointDef.target.set(basketBall.getBody().getWorldPoint(basketBallPoint));

		return (MouseJoint) this.physicsWorld.createJoint(mouseJointDef);
	}
	
	@Override
	public void clearScene() {
		// HUD hides at once; the world teardown runs on the update thread so it cannot overlap a
		// step.
		gameHUD.setVisible(false);
		gasketBall.runOnUpdateThread(new Runnable() {			
			public void run() {
				Iterator<Body> physicsIterator = physicsWorld.getBodies();
				while(physicsIterator.hasNext()) {
					final Body body = physicsIterator.next();
					if(body != null) {
						physicsWorld.destroyBody(body);
					}
				}
				
				Iterator<Joint> jointIterator = physicsWorld.getJoints();
				while(jointIterator.hasNext()) {
					final Joint joint = jointIterator.next();
					if(joint != null) {
						physicsWorld.destroyJoint(joint);
					}
				}
				
				physicsWorld.clearForces();
				physicsWorld.clearPhysicsConnectors();
				// After dispose the world must not be used; child scenes, modifiers, touch areas,
				// handlers and entities are cleared next.
				physicsWorld.dispose();	
						
				clearChildScene();
				clearEntityModifiers();
				clearTouchAreas();
				clearUpdateHandlers();
				detachChildren();				
			}
		});
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final Scene.ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Logs every touched area to standard output.
		System.out.println("TOUCH AREA : " + pTouchArea);
		// First down touch on a ball makes its body dynamic and starts a drag if none is live; a
		// down touch after that removes the ball and counts it as used.
		if(pTouchArea instanceof BasketBall) {
			final BasketBall touchSprite = (BasketBall) pTouchArea;
			if (pSceneTouchEvent.isActionDown()) {
				if(touchSprite.isFirstTouch()) {
					touchSprite.setFirstTouch(false);					
					if (this.mouseJoint == null) {
						touchSprite.getBody().setType(BodyDef.BodyType.DynamicBody);
						if (GameManager.getInstance().isSoundEnabled()){
							audioManager.touchSound.play();
						}
						this.mouseJoint = createMouseJoint(touchSprite, pTouchAreaLocalX, pTouchAreaLocalY);							
					}	
				} else {
					touchSprite.removeBall();
					reduceBall();
				}					
				return true;				
			}	
		} else if(pTouchArea instanceof Sprite) {
			Sprite touchSprite = (Sprite) pTouchArea;
			// Only move events over the GRID sprite steer the joint: scene pixels are divided by
			// the ratio into meters, and the pooled vector is recycled after setTarget.
			if(touchSprite.getUserData().toString().equals("GRID") && pSceneTouchEvent.isActionMove()) {	
				if(this.mouseJoint != null) {
					final Vector2 vec = Vector2Pool.obtain(pSceneTouchEvent.getX() / PIXEL_TO_METER_RATIO_DEFAULT, pSceneTouchEvent.getY() / PIXEL_TO_METER_RATIO_DEFAULT);
					this.mouseJoint.setTarget(vec);
					Vector2Pool.recycle(vec);	
				}			
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// When move or up events reach this listener, any drag joint is destroyed; other actions
		// return false.
		if (pSceneTouchEvent.isActionMove()) {
			if(this.mouseJoint != null) {
				this.physicsWorld.destroyJoint(this.mouseJoint);
				this.mouseJoint = null;
			}			
		} else if (pSceneTouchEvent.isActionUp()) {
			if(this.mouseJoint != null) {
				this.physicsWorld.destroyJoint(this.mouseJoint);
				this.mouseJoint = null;
			}
		} else {
			return false;
		}
		return true;
	}	
}
