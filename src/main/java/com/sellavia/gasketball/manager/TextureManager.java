/*
 * Loads and holds the texture regions and fonts for each screen of the game, one loader method per
 * group: loading and main menu, level select, game, level complete and instructions. Each loader
 * first points the asset factory at that group's folder, then fills the matching public fields
 * through the Utility helpers, passing the GasketBall instance each time. The factory's base path
 * is shared, global state, so each loader sets its own folder rather than relying on whatever ran
 * before. A field stays null until its group's loader has run, so the loader must be called before
 * anything reads that field.
 */
package com.sellavia.gasketball.manager;

import com.sellavia.gasketball.GasketBall;
import com.sellavia.gasketball.common.Utility;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class TextureManager {
    /**
     * Passed to every Utility loader, and used in loadLoadingTexture to reach the engine's texture
     * manager.
     */
    private GasketBall gasketBall;

    public TextureManager(GasketBall gasketBall) {
        this.gasketBall = gasketBall;
    }

    /**
     * Public and assigned only by the loader methods below; each field keeps its null default
     * until its group's loader runs.
     */
    public TextureRegion loadingBgRegion;
    public TextureRegion mainMenuBgRegion;
    public TextureRegion playButtonRegion;

    //level select scene source
    public TiledTextureRegion soundRegion;
    public TextureRegion levelSelectButton;
    public TextureRegion levelSelectLabelRegion;
    /**
     * These two are Font objects, not texture regions; both are created in loadLoadingTexture's
     * sibling loadLevelSelectTexture.
     */
    public Font levelSelectFontRegion;
    public Font levelIdFontRegion;
    public TiledTextureRegion starRegion;
    public TextureRegion starYellowRegion;
    public TextureRegion starBlackRegion;
    public TiledTextureRegion textRegion;

    //game scene source
    public TextureRegion gameSceneBgRegion;
    public TextureRegion scoreRegion;
    public TiledTextureRegion shotRegion;
    public TiledTextureRegion basketBallRegion;
    public TextureRegion gridRegion;
    public TextureRegion handleRegion;
    public TextureRegion basketHandleRegion;
    public TextureRegion basketRegion;
    public TextureRegion basketBalRegion;
    public TextureRegion emptyShotRegion;
    public TextureRegion greenBarTextureRegion;
    public TextureRegion cutter_big_Region;
    public TextureRegion cutter_small_Region;
    public TiledTextureRegion blueBarRegion;
    public TextureRegion gravityInverterRegion;
    public TextureRegion obstacleBarRegion;
    public TextureRegion obstacleBarSmallRegion;
    public TiledTextureRegion yellowbarRegion;
    public TextureRegion level1Region;

    /**
     * Also filled by loadGameTexture, from the object folder.
     */
    public TiledTextureRegion basketTiledRegion;
    public TextureRegion redWhilteBarRegion;
    public TiledTextureRegion winStarRegion;

    //particle
    public TextureRegion particlePointRegion;

    //level complete scene source
    public TextureRegion levelbgRegion;
    public TextureRegion levelCompleteTextRegion;
    public TextureRegion levelFailedTextRegion;
    public TextureRegion btnLevelRegion;
    public TextureRegion btnNextRegion;
    public TextureRegion btnReplayRegion;
    public TextureRegion btnBackRegion;
    public TextureRegion btnRefreshRegion;


    //instruction region
    public TextureRegion throwRegion;
    public TextureRegion greenBarLevel2Region;
    public TextureRegion greenBarInstructionRegion;
    public TextureRegion blueBarWarningRegion;
    public TextureRegion aeroRegion;
    public TextureRegion bigAeroRegion;
    public TextureRegion downInstructionRegion;
    public TextureRegion yellowBarBounceRegion;
    public TextureRegion cutterWarningRegion;
    public TextureRegion gravityWarningRegion;
    public TextureRegion greenBarTouchWarning;
    public TextureRegion upperTouchRegion;
    public TextureRegion oneRegion;
    public TextureRegion twoRegion;
    public TextureRegion threeRegion;
    public TextureRegion fourRegion;
    public TextureRegion fiveRegion;

    public void loadLoadingTexture() {
        // The relative paths in this method assume this folder, and every other loader replaces
        // it, so it must be set again whenever this method runs.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("mainmenu/");
        // Only the main menu background is placed on this atlas, at its top-left corner (0, 0), so
        // the 1024 × 1024 atlas has to hold that whole image.
        BitmapTextureAtlas mainMenuTextureAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // The loading background goes through the Utility helper with its own size and does not
        // use mainMenuTextureAtlas.
        loadingBgRegion = Utility.loadTexture(1024, 1024, "background/loadingbg.png",
                gasketBall);
        mainMenuBgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainMenuTextureAtlas, gasketBall,
                "background/background.png", 0, 0);

        // The atlas is handed to the engine after its region has been created; without this call,
        // mainMenuBgRegion would refer to a texture that was never loaded.
        gasketBall.getEngine().getTextureManager().loadTexture(mainMenuTextureAtlas);

        playButtonRegion = Utility.loadTexture(256, 128, "button/play.png",
                gasketBall);

    }

    /**
     * Fills the level-select fields: sound toggle, level button, star images, digit strip and two
     * fonts.
     */
    public void loadLevelSelectTexture() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("levelselect/");

        // Two-frame sheet; the two counts after the size describe the tile grid, here 2 by 1 for 2
        // frames.
        soundRegion = Utility.loadTiledTexture(128, 64, 2, 1,
                "button/sound.png", gasketBall);
        levelSelectButton = Utility.loadTexture(128, 128, "button/level_icon.png",
                gasketBall);

        levelSelectLabelRegion = Utility.loadTexture(1024, 64, "label/select_level.png",
                gasketBall);
        // Fonts take their base path from a separate factory, so the same folder is set again here
        // before the font file is resolved.
        FontFactory.setAssetBasePath("levelselect/");
        // Both fonts use the same face file and size 30 and differ only in their packed colour
        // argument.
        levelSelectFontRegion = Utility.loadCustomFont(30, 0xffff0000, "font/ChalkDust.ttf",
                gasketBall);
        levelIdFontRegion = Utility.loadCustomFont(30, 0xff00ffff, "font/ChalkDust.ttf",
                gasketBall);
        starRegion = Utility.loadTiledTexture(64, 32, 2, 1, "button/starLbl.png",
                gasketBall);
        starYellowRegion = Utility.loadTexture(128, 128, "button/star1.png",
                gasketBall);
        starBlackRegion = Utility.loadTexture(128, 128, "button/star4.png",
                gasketBall);
        // A strip of 10 by 1 tiles across a sheet only 16 px high.
        textRegion = Utility.loadTiledTexture(256, 16, 10, 1, "button/texts.png",
                gasketBall);
    }

    public void loadGameTexture() {
        // The base path changes partway through this method, so the three background assets must
        // load before the switch to the object folder.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("game/background/");
        gameSceneBgRegion = Utility.loadTexture(1024, 1024, "gamescenebg.png",
                gasketBall);
        scoreRegion = Utility.loadTexture(512, 128, "score.png", gasketBall);
        shotRegion = Utility.loadTiledTexture(128, 64, 2, 1, "shots.png", gasketBall);

        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("game/object/");
        // An 8 by 3 grid gives 24 frames, so any animation frame index used with this sheet must
        // stay below 24.
        basketBallRegion = Utility.loadTiledTexture(1024, 512, 8, 3, "ball_new.png",
                gasketBall);
        gridRegion = Utility.loadTexture(256, 256, "grid.png", gasketBall);
        handleRegion = Utility.loadTexture(32, 256, "handle.png", gasketBall);
        basketHandleRegion = Utility.loadTexture(256, 64, "basket_handle.png",
                gasketBall);
        greenBarTextureRegion = Utility.loadTexture(256, 32, "green_bar.png", gasketBall);
        cutter_big_Region = Utility.loadTexture(128, 128, "cutter_big.png", gasketBall);
        cutter_small_Region = Utility.loadTexture(128, 128, "cutter_small.png", gasketBall);
        // 4 by 6 gives 24 tiles; the yellow bar below uses 4 by 2, giving 8.
        blueBarRegion = Utility.loadTiledTexture(1024,256,4,6,"bluebar.png",gasketBall);
        yellowbarRegion=Utility.loadTiledTexture(1024,64,4,2,"yellowbar.png",gasketBall);
        gravityInverterRegion = Utility.loadTexture(256, 64, "gravityinverter.png", gasketBall);
        obstacleBarRegion = Utility.loadTexture(256, 32, "obstaclebar.png", gasketBall);
        obstacleBarSmallRegion=Utility.loadTexture(64, 64, "obstaclebarsmall.png", gasketBall);
        // 8 by 4 gives 32 tiles and the win-star sheet after it 6 by 2, giving 12; frame indices
        // must stay below those counts.
        basketTiledRegion = Utility.loadTiledTexture(1024, 512, 8, 4, "baskettiled.png",gasketBall);
        redWhilteBarRegion = Utility.loadTexture(256, 32, "redwhite_bar.png", gasketBall);
        winStarRegion = Utility.loadTiledTexture(1024, 256,6, 2, "win_animation_star.png",gasketBall);
    }


    /**
     * Loads the result-screen background, both result captions and five buttons, the last two at
     * 64 × 64 and the rest at 128 × 128.
     */
    public void loadLevelCompleteTexture() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("levelcomplete/");
        levelbgRegion = Utility.loadTexture(1024, 512, "back.png",
                gasketBall);

        levelCompleteTextRegion = Utility.loadTexture(512, 128, "level_complete.png",
                gasketBall);
        levelFailedTextRegion = Utility.loadTexture(512, 128, "level_failed.png",
                gasketBall);
        btnLevelRegion = Utility.loadTexture(128, 128, "btn_level.png", gasketBall);
        btnNextRegion = Utility.loadTexture(128, 128, "btn_next.png", gasketBall);
        btnReplayRegion = Utility.loadTexture(128, 128, "btn_replay.png", gasketBall);
        btnBackRegion = Utility.loadTexture(64, 64, "btn_back.png", gasketBall);
        btnRefreshRegion = Utility.loadTexture(64, 64, "btn_refresh.png", gasketBall);
    }

    public void loadInstruction() {
        // Every instruction image comes from this one folder; the five 32 × 32 digit images at the
        // end are separate regions, not one tiled sheet.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("instruction/");
        throwRegion = Utility.loadTexture(512, 128, "throw.png", gasketBall);
        greenBarLevel2Region = Utility.loadTexture(512, 256, "Green_Bar.png", gasketBall);
        greenBarInstructionRegion = Utility.loadTexture(512, 64, "green.png", gasketBall);
        blueBarWarningRegion = Utility.loadTexture(512, 64, "throw_object.png", gasketBall);
        aeroRegion = Utility.loadTexture(128, 32, "left_aero.png", gasketBall);
        bigAeroRegion = Utility.loadTexture(64, 256, "big_aero.png", gasketBall);
        downInstructionRegion = Utility.loadTexture(128, 256, "Trampoline.png", gasketBall);
        yellowBarBounceRegion = Utility.loadTexture(1024, 32, "bounce.png", gasketBall);
        cutterWarningRegion = Utility.loadTexture(512, 32, "dragon.png", gasketBall);
        gravityWarningRegion = Utility.loadTexture(512, 32, "gravity.png", gasketBall);
        greenBarTouchWarning = Utility.loadTexture(512, 64, "touch.png", gasketBall);
        upperTouchRegion = Utility.loadTexture(512, 32, "upperboundry.png", gasketBall);
        oneRegion = Utility.loadTexture(32, 32, "1.png", gasketBall);
        twoRegion = Utility.loadTexture(32, 32, "2.png", gasketBall);
        threeRegion = Utility.loadTexture(32, 32, "3.png", gasketBall);
        fourRegion = Utility.loadTexture(32, 32, "4.png", gasketBall);
        fiveRegion = Utility.loadTexture(32, 32, "5.png", gasketBall);
    }
}
