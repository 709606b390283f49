/*
 * Opens each help page in turn and checks that its first scene child shows the page's image. It
 * also checks that touching its buttons, in the order they were registered, starts the listed
 * screens. Each row holds the page class, its image asset and the screens its buttons open; the
 * last page has no next screen, so it has two buttons.
 */
package is.game.one.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void eachPageShowsItsImageAndItsButtonsOpenTheirPages() throws Exception {
        Object[][] pages = {
            {Help1Activity.class, "gfx/a23-01.png", new Class<?>[] {OneMenuActivity.class, Help2Activity.class}},
            {Help2Activity.class, "gfx/a23-02.png", new Class<?>[] {Help1Activity.class, OneMenuActivity.class, Help3Activity.class}},
            {Help3Activity.class, "gfx/a23-03.png", new Class<?>[] {Help2Activity.class, OneMenuActivity.class, Help4Activity.class}},
            {Help4Activity.class, "gfx/a23-04.png", new Class<?>[] {Help3Activity.class, OneMenuActivity.class}},
        };
        for (Object[] page : pages) {
            BaseGameActivity help = Robolectric.buildActivity(((Class<?>) page[0]).asSubclass(BaseGameActivity.class)).setup().get();
            Scene scene = help.getEngine().getScene();
            // Child 0 is the background because it is attached first, and its texture bitmap is
            // compared pixel for pixel with the decoded asset.
            BitmapTexture image = (BitmapTexture) ((Sprite) scene.getChildren().get(0)).getTextureRegion().getTexture();
            assertTrue(image.getBitmap().sameAs(BitmapFactory.decodeStream(help.getAssets().open((String) page[1]))));

            Class<?>[] opens = (Class<?>[]) page[2];
            // There is one touch area per listed screen, so an extra or missing button fails here
            // before any press.
            assertEquals(opens.length, scene.getTouchAreas().size());
            for (int i = 0; i < opens.length; i++) {
                // Each release starts one activity, and getNextStartedActivity takes it off the
                // queue, so each check sees only the latest press.
                Table.up(scene.getTouchAreas().get(i));
                assertEquals(opens[i].getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }
}
