/*
 * Checks the asset helpers used by the table screen. An atlas built from an asset takes the
 * bitmap's size, and a tiled region cut from it splits that width by the column count and loads
 * the atlas. A sprite helper splits a card sheet by columns and rows, and a missing asset yields
 * null.
 */
package is.game.one.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AssetHelpersTest {

    @Test
    public void anAtlasSizedToTheAssetATiledRegionOfItAndASpriteOnThatRegion() {
        MainActivity table = Table.with("Ann", "Bob").activity;
        BitmapTextureAtlas atlas = MainActivity.GenerateAtlasFromAssetBitmap(table.getAssets(), table.getTextureManager(), "gfx/stack.png");
        assertEquals(400, atlas.getWidth());
        assertEquals(260, atlas.getHeight());

        // Two columns and one row split the 400-pixel atlas into two tiles of 200 each.
        ITiledTextureRegion region = MainActivity.GenerateTextureRegionFromAssetTiledBitmap("gfx/", "stack.png", table, atlas, 0, 0, 2, 1);
        assertEquals(2, region.getTileCount());
        assertEquals(200, region.getWidth());
        assertTrue(atlas.isLoadedToHardware());

        // Seven columns by eight rows give 56 tiles; at 100 by 140 per tile the sheet is 700 by
        // 1120.
        AnimatedSprite sprite = table.CreateAnimatedSpriteFromAssetsTiledBitmap("gfx/cards.png", 7, 8);
        ITiledTextureRegion cards = (ITiledTextureRegion) sprite.getTextureRegion();
        assertEquals(56, cards.getTileCount());
        assertEquals(100, cards.getWidth());
        assertEquals(140, cards.getHeight());

        // A missing file gives null rather than an exception.
        assertNull(MainActivity.GenerateAtlasFromAssetBitmap(table.getAssets(), table.getTextureManager(), "gfx/none.png"));
    }
}
