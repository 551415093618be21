/*
 * A plain sprite with no physics body, built on its own copy of the region, tagged "BASKET_HANDLE"
 * in its user data and explicitly left unflipped.
 */
package com.sellavia.gasketball.object;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class BasketHandle extends Sprite {

    public BasketHandle(float pX, float pY, TextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion.deepCopy());
        setUserData("BASKET_HANDLE");
        setFlippedHorizontal(false);
    }
}
