/*
 * Holds the app-wide constants as static fields read by other classes: integer scene identifiers,
 * the reference screen size, the camera size, the level count and the string tags attached to
 * physics fixtures.
 */
package com.sellavia.gasketball.common;

public class Constants {

	/* Scene References. */
	public final static int LOADING_SCENE = 0;
	/**
	 * Scene IDs are plain ints compared by value; GameHUD passes LEVEL_SELECT_SCENE and GAME_SCENE
	 * to setScene, so each value must stay distinct.
	 */
	public final static int MENU_SCENE = 1;
	public final static int LEVEL_SELECT_SCENE = 2;
	public final static int GAME_SCENE = 3;
	public final static int LEVEL_COMPLETE_SCENE = 4;
	public final static int LEVEL_FAILED_SCENE = 5;

	/* Scaling Height/Width for different screen resolution. */
	public static final float DESIGN_WIDTH = 1024;;
	public static final float DESIGN_HEIGHT = 600;

	/**
	 * Unlike the design size, the camera size is not final and can be changed at run time; GameHUD
	 * places its refresh button at CAMERA_WIDTH - 70, which is 954 with the default 1024.
	 */
	public static float CAMERA_WIDTH = 1024;;
	public static float CAMERA_HEIGHT = 600;

	/* Total Level available */
	public static final int LAST_LEVEL = 24;

	/* UserData of fixture for contact listener. */
	public final static String USERDATA_HANDLE = "HANDLE";
	/**
	 * Tags are told apart only by their text, so every value in this group must stay unique.
	 */
	public final static String USERDATA_GRAVITY_INVERTER = "GRAVITY_INVERTER";
	public final static String USERDATA_BASKETBALL = "BASKET_BALL";
	public final static String USERDATA_BASKET = "BASKET";
	public final static String USERDATA_SIMPLE_BAR = "SIMPLE_BAR";
	public final static String USERDATA_YELLOW_BAR = "YELLOW_BAR";
	public final static String USERDATA_BLUE_BAR = "BLUE_BAR";
	public final static String USERDATA_GREEN_BAR = "GREEN_BAR";
	public final static String USERDATA_REDWHITE_BAR = "REDWHITE_BAR";
	public final static String USERDATA_GRID = "GRID";
	public final static String USERDATA_ROOF = "ROOF";
	public final static String USERDATA_BASKET_HANDLE = "BASKET_HANDLE";
	public final static String USERDATA_GOALRECTANGLE = "GOAL_RECTANGLE";
	public final static String USERDATA_OBSTACLE_BAR = "OBSTACLE_BAR";
	public final static String USERDATA_OBSTACLE_CIRCLE = "OBSTACLE_CIRCLE";
	public final static String USERDATA_CUTTER = "CUTTER";
	public final static String USERDATA_CUTTER_SMALL = "CUTTER_SMALL";
	public final static String USERDATA_CUTTER_BIG = "CUTTER_BIG";
}
