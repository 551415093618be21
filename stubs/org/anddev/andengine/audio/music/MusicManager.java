/*
 * Stands in for AndEngine's MusicManager; it does no rendering and plays nothing. It keeps the
 * music made for it.
 */
package org.anddev.andengine.audio.music;

import java.util.ArrayList;

public class MusicManager extends ArrayList<Music> {
}
