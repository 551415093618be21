/*
 * A hint sprite built on its own copy of the region and rotated once, at creation, by the given
 * angle in degrees; it has no physics body.
 */
package com.sellavia.gasketball.object;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Instruction extends Sprite
{


    public Instruction(float pX, float pY, float rotation, TextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion.deepCopy());
        this.setRotation(rotation);
    }
}
