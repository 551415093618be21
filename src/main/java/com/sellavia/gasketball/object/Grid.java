/*
 * A sprite with no physics body, built on its own copy of the region and tagged "GRID" in its user
 * data.
 */
package com.sellavia.gasketball.object;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Grid extends Sprite {

    public Grid(float pX, float pY, TextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion.deepCopy());
        setUserData("GRID");
    }
}
