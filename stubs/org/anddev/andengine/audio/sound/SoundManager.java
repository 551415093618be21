/*
 * Stands in for AndEngine's SoundManager; it does no rendering and plays nothing. It keeps the
 * sounds made for it.
 */
package org.anddev.andengine.audio.sound;

import java.util.ArrayList;

public class SoundManager extends ArrayList<Sound> {
}
