/*
 * Checks the settings screen against the shared player list. The names fill the first panels, and
 * the add and remove buttons show or hide the last panel while keeping two to four players. Save
 * keeps only the names in shown panels and opens the table with them. Because the list lives in a
 * singleton, open clears and refills it before each screen is built.
 */
package is.game.one.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.mobclix.android.sdk.MobclixAdView;

import is.game.one.controller.OneSettingController;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OneSettingActivityTest {

    /**
     * Each row is one player panel: its image, the name field and the checked text view, all shown
     * or hidden together.
     */
    private static final int[][] PANELS = {
        {R.id.imageView2, R.id.editText1, R.id.checkedTextView1},
        {R.id.imageView3, R.id.editText2, R.id.checkedTextView2},
        {R.id.imageView4, R.id.editText3, R.id.checkedTextView3},
        {R.id.imageView5, R.id.editText4, R.id.checkedTextView4},
    };

    private final List<String> players = OneSettingController.getInstance().getPlayers();

    /**
     * The list is filled before the activity is built so the panels read these names.
     */
    private OneSettingActivity open(String... names) {
        players.clear();
        players.addAll(Arrays.asList(names));
        return Robolectric.buildActivity(OneSettingActivity.class).setup().get();
    }

    private static void assertShown(OneSettingActivity settings, int count) {
        for (int panel = 0; panel < PANELS.length; panel++) {
            for (int id : PANELS[panel]) {
                // Panels past the player count are INVISIBLE, not GONE, so the layout keeps their
                // space.
                assertEquals(panel < count ? View.VISIBLE : View.INVISIBLE, settings.findViewById(id).getVisibility());
            }
        }
    }

    private static String text(OneSettingActivity settings, int id) {
        return ((EditText) settings.findViewById(id)).getText().toString();
    }

    @Test
    public void theNamesFillTheirPanelsAndAddOrRemoveShowsOrHidesTheLast() {
        OneSettingActivity settings = open("Ann", "Bob", "Cid");
        assertEquals("Ann", text(settings, R.id.editText1));
        assertEquals("Cid", text(settings, R.id.editText3));
        assertShown(settings, 3);
        assertEquals(View.GONE, TestViews.find(settings, MobclixAdView.class).getVisibility());

        // imageView7 removes the last name and hides its panel. imageView6 adds a default name
        // numbered by the new player's position from zero, here Player 2.
        settings.findViewById(R.id.imageView7).performClick();
        assertEquals(Arrays.asList("Ann", "Bob"), players);
        assertShown(settings, 2);
        settings.findViewById(R.id.imageView6).performClick();
        assertEquals(Arrays.asList("Ann", "Bob", "Player 2"), players);
        assertShown(settings, 3);
    }

    @Test
    public void thereAreNeverMoreThanFourOrFewerThanTwoPlayers() {
        OneSettingActivity settings = open("Ann", "Bob");
        // Remove is ignored at two players, and of the three adds only two go through, stopping at
        // four.
        settings.findViewById(R.id.imageView7).performClick();
        assertEquals(2, players.size());
        assertShown(settings, 2);
        for (int i = 0; i < 3; i++) {
            settings.findViewById(R.id.imageView6).performClick();
        }
        assertEquals(Arrays.asList("Ann", "Bob", "Player 2", "Player 3"), players);
        assertShown(settings, 4);
    }

    @Test
    public void saveKeepsTheShownNamesAndSeatsThemAtTheTable() {
        OneSettingActivity settings = open("Ann", "Bob");
        settings.findViewById(R.id.imageView6).performClick();
        // The fourth panel is hidden, so the name typed into it is dropped on save.
        String[] typed = {"Xia", "Yusuf", "Zoe", "Hidden"};
        for (int panel = 0; panel < 4; panel++) {
            ((EditText) settings.findViewById(PANELS[panel][1])).setText(typed[panel]);
        }
        // Save (imageView8) copies the shown fields into the list and starts the table, which
        // deals 18, 17 and 17 cards to the three names.
        settings.findViewById(R.id.imageView8).performClick();
        assertEquals(Arrays.asList("Xia", "Yusuf", "Zoe"), players);

        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        Table table = new Table(intent);
        assertEquals(Arrays.asList("18", "Xia", "17", "Yusuf", "17", "Zoe"), table.texts());
    }
}
