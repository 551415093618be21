package com.sellavia.gasketball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sellavia.gasketball.scene.LoadingScene;
import com.sellavia.gasketball.scene.MenuScene;

import org.junit.Test;

public class LaunchTest extends GameTest {

	@Test
	public void loadingSceneGivesWayToTheMenuAfterTwoSeconds() {
		assertTrue(scene() instanceof LoadingScene);
		assertEquals(0, sceneId());
		advance(2100);
		assertTrue(scene() instanceof MenuScene);
		assertEquals(1, sceneId());
		assertTrue(activity.getAudioManager().mainMenuMusic.isPlaying());
		android.view.View v = ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		System.out.println("VIEW " + v.getWidth() + "x" + v.getHeight());
	}
}
