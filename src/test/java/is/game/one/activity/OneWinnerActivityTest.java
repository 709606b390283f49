/*
 * Each case seats the names, plays until one player is left and builds the winner screen from the
 * intent the game screen started, then reads its texts, recorded music and ad view, or touches its
 * first touch area.
 */
package is.game.one.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.mobclix.android.sdk.MobclixAdView;

import java.util.Arrays;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OneWinnerActivityTest {

    private static OneWinnerActivity afterGame(String[] names, int... seats) {
        Table table = Table.with(names);
        table.playToEnd(seats);
        Intent intent = shadowOf(table.activity).getNextStartedActivity();
        return Robolectric.buildActivity(OneWinnerActivity.class, intent).setup().get();
    }

    @Test
    public void showsThePlayerLeftOnTopThenTheWinnersToASadTune() {
        // For Ann on seat 1 and Bob on seat 3, Ann gets one card and Bob two, so Bob is left and
        // listed first, then Ann, with "-" filling the four places.
        Object[][] games = {
            {new String[] {"Ann", "Bob"}, new int[] {1, 3}, Arrays.asList("Bob", "Ann", "-", "-")},
            {new String[] {"Ann", "Bob", "Cid"}, new int[] {1, 2, 3}, Arrays.asList("Cid", "Ann", "Bob", "-")},
            {new String[] {"Ann", "Bob", "Cid", "Dee"}, new int[] {1, 2, 3, 4}, Arrays.asList("Dee", "Ann", "Bob", "Cid")},
        };
        for (Object[] game : games) {
            OneWinnerActivity winner = afterGame((String[]) game[0], (int[]) game[1]);
            assertEquals(game[2], Table.texts(winner.getEngine().getScene()));
            // The stub music manager records every play, so this also checks that nothing else was
            // played.
            assertEquals(Arrays.asList("sfx/sad.mp3"), winner.getEngine().getMusicManager().getPlayed());
            assertEquals(View.GONE, TestViews.find(winner, MobclixAdView.class).getVisibility());
        }
    }

    @Test
    public void playAgainOpensANewTableAndClosesTheWinnerScreen() {
        OneWinnerActivity winner = afterGame(new String[] {"Ann", "Bob", "Cid"}, 1, 2, 3);
        ButtonSprite again = (ButtonSprite) winner.getEngine().getScene().getTouchAreas().get(0);
        again.onAreaTouched(new TouchEvent(TouchEvent.ACTION_DOWN), 0, 0);
        // The stub ButtonSprite changes no tile on touch, so tile 2 here comes from the screen's
        // own handler.
        assertEquals(2, again.getCurrentTileIndex());
        again.onAreaTouched(new TouchEvent(TouchEvent.ACTION_UP), 0, 0);

        assertTrue(winner.isFinishing());
        Table table = new Table(shadowOf(winner).getNextStartedActivity());
        // The counts 18, 17 and 17 add up to 52 over three seats, and the names come from the
        // player list that Table.with filled.
        assertEquals(Arrays.asList("18", "Ann", "17", "Bob", "17", "Cid"), table.texts());
    }
}
