package is.game.one.activity;

import android.content.Intent;

import is.game.one.controller.OneController;
import is.game.one.controller.OneSettingController;
import is.game.one.entity.Card;
import is.game.one.entity.Spot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A game table opened with the given names, read and touched as players would. */
final class Table {

    final MainActivity activity;
    final Scene scene;

    /** The table that an intent of another screen opens. */
    Table(Intent intent) {
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        scene = activity.getEngine().getScene();
    }

    static Table with(String... names) {
        List<String> players = OneSettingController.getInstance().getPlayers();
        players.clear();
        players.addAll(Arrays.asList(names));
        return new Table(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** The spot with this id: a seat 1 to 4, or 0 for the centre pile. */
    Spot spot(int id) {
        for (ITouchArea area : scene.getTouchAreas()) {
            if (area instanceof Spot && ((Spot) area).getId() == id) {
                return (Spot) area;
            }
        }
        throw new AssertionError("no spot " + id);
    }

    /** The texts of the seats in seat order: count then name of each. */
    List<String> texts() {
        return texts(scene);
    }

    /** The strings of a scene's texts, in the order they were attached. */
    static List<String> texts(Scene scene) {
        List<String> texts = new ArrayList<String>();
        for (Entity child : scene.getChildren()) {
            if (child instanceof Text) {
                texts.add(((Text) child).getText().toString());
            }
        }
        return texts;
    }

    /** Gives a seat exactly these cards, top first. */
    static void hand(Spot seat, Card... cards) {
        seat.setCards(new ArrayList<Card>(Arrays.asList(cards)));
    }

    static boolean up(ITouchArea area) {
        return area.onAreaTouched(new TouchEvent(TouchEvent.ACTION_UP), 0, 0);
    }

    /** Lays a card from whoever has the turn. */
    static void layFromTurn() {
        up(OneController.getInstance().getCurrentPlayer());
    }

    /**
     * Plays to the end with no match: the seats, in order, get 1, 2, 3 .. face cards, so they run
     * out in seat order and the last seat is left.
     */
    void playToEnd(int... seats) {
        Card[] faces = {Card.CLUB_JACK, Card.CLUB_QUEEN, Card.CLUB_KING, Card.DIAMOND_JACK, Card.DIAMOND_QUEEN,
            Card.DIAMOND_KING, Card.HEART_JACK, Card.HEART_QUEEN, Card.HEART_KING, Card.SPADE_JACK};
        int next = 0;
        for (int i = 0; i < seats.length; i++) {
            hand(spot(seats[i]), Arrays.copyOfRange(faces, next, next + i + 1));
            next += i + 1;
        }
        for (int moves = 0; moves < 20 && !activity.isFinishing(); moves++) {
            layFromTurn();
        }
    }
}
