/*
 * Reads a level layout XML from levelselect/xml/ and turns each child element into a Child holding
 * x, y, rotation and type. The level element handler creates a fresh list and each child handler
 * appends to it, so the level element must come before its children. The list is kept in a field
 * and returned after parsing.
 */
package com.sellavia.gasketball.manager;

import com.sellavia.gasketball.GasketBall;
import com.sellavia.gasketball.game.Child;

import java.io.IOException;
import java.util.ArrayList;

import org.anddev.andengine.level.LevelLoader;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.SAXUtils;
import org.xml.sax.Attributes;

public class LevelManager {
	private GasketBall gasketBall;
	private ArrayList<Child> childList;

	public LevelManager(GasketBall gb) {
		gasketBall = gb;
	}

	public ArrayList<Child> loadLevel(String xml) {
		final LevelLoader levelLoader = new LevelLoader();
		levelLoader.setAssetBasePath("levelselect/xml/");
		levelLoader.registerEntityLoader("level",
				new LevelLoader.IEntityLoader() {
					@Override
					public void onLoadEntity(String pEntityName,
							Attributes pAttributes) {
						// A new list for each level element means a second level element in the
						// same file drops the children parsed before it.
						childList = new ArrayList<Child>();
					}
				});

		levelLoader.registerEntityLoader("child",
				new LevelLoader.IEntityLoader() {
					@Override
					public void onLoadEntity(String pEntityName,
							Attributes pAttributes) {
						Child level_child = new Child();
						// A missing attribute falls back to 0 for numbers and to an empty string
						// for type.
						level_child.setX(SAXUtils.getFloatAttribute(pAttributes,
								"x", 0));
						level_child.setY(SAXUtils.getFloatAttribute(pAttributes,
								"y", 0));
						level_child.setRotation(SAXUtils.getFloatAttribute(
								pAttributes, "rotation", 0));
						level_child.setType(SAXUtils.getAttribute(pAttributes,
								"type", ""));

						childList.add(level_child);
					}
				});

		try {
			levelLoader.loadLevelFromAsset(gasketBall, xml);
		} catch (final IOException e) {
			// On a read failure the error is logged, and the list from the previous call is
			// returned instead, or null if no list was ever built.
			Debug.e(e);
		}

		return childList;
	}

}
