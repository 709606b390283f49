/*
 * Starts the menu screen and checks its scene: a background as wide as the 1280-pixel camera,
 * three buttons each carrying one label, and an ad banner hidden at start. Each button is then
 * pressed and released in registration order, showing tile 2 while pressed and tile 0 after. The
 * buttons must start the game table, the settings screen and the first help page. Each started
 * screen is built from that intent and must not finish straight away.
 */
package is.game.one.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.mobclix.android.sdk.MobclixAdView;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OneMenuActivityTest {

    @Test
    public void startsOnTheMenuWithThreeLabelledButtonsAndAHiddenBanner() {
        OneMenuActivity menu = Robolectric.buildActivity(OneMenuActivity.class).setup().get();
        Scene scene = menu.getEngine().getScene();

        // The four children are the background and the three buttons; the labels hang from the
        // buttons, not from the scene.
        assertEquals(4, scene.getChildren().size());
        assertEquals(1280, ((Sprite) scene.getChildren().get(0)).getTextureRegion().getWidth());
        assertEquals(3, scene.getTouchAreas().size());
        for (Object area : scene.getTouchAreas()) {
            ButtonSprite button = (ButtonSprite) area;
            assertTrue(scene.getChildren().contains(button));
            assertEquals(1, button.getChildren().size());
        }
        MobclixAdView banner = TestViews.find(menu, MobclixAdView.class);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void eachButtonShowsItsPressedTileThenOpensItsScreen() {
        Class<?>[] opens = {MainActivity.class, OneSettingActivity.class, Help1Activity.class};
        OneMenuActivity menu = Robolectric.buildActivity(OneMenuActivity.class).setup().get();
        for (int i = 0; i < opens.length; i++) {
            // The touch area index follows registration order, which fixes which screen each
            // button must open.
            ButtonSprite button = (ButtonSprite) menu.getEngine().getScene().getTouchAreas().get(i);
            button.onAreaTouched(new TouchEvent(TouchEvent.ACTION_DOWN), 0, 0);
            assertEquals(2, button.getCurrentTileIndex());
            button.onAreaTouched(new TouchEvent(TouchEvent.ACTION_UP), 0, 0);
            assertEquals(0, button.getCurrentTileIndex());
            Intent intent = shadowOf(menu).getNextStartedActivity();
            assertEquals(opens[i].getName(), intent.getComponent().getClassName());
            Activity opened = Robolectric.buildActivity(opens[i].asSubclass(Activity.class), intent).setup().get();
            assertFalse(opened.isFinishing());
        }
    }
}
