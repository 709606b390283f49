/*
 * Plays the card game through the table screen and checks the controller singleton after each
 * move. It covers the deal, laying a card with the called number, the press round when a card
 * matches the call, players leaving as their stacks empty, the end of the game and the reset
 * between games. Seats are picked by number, with 0 the centre pile. hand sets a seat's cards so a
 * test can fix the order of play, and up is a touch released on a seat, a button or the pile.
 */
package is.game.one.activity;

import static is.game.one.activity.Table.hand;
import static is.game.one.activity.Table.layFromTurn;
import static is.game.one.activity.Table.up;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import is.game.one.controller.OneController;
import is.game.one.entity.Card;
import is.game.one.entity.Spot;
import is.game.one.entity.Status;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The controller is a singleton shared by every test, so each test depends on Table.with
     * starting a fresh game; the last game test checks that reset.
     */
    private final OneController controller = OneController.getInstance();

    /**
     * Finds the centre sprite by its place in the scene, as the child attached just before seat
     * 1's slot. Attaching anything between them would make this return the wrong sprite.
     */
    private static AnimatedSprite centre(Table table) {
        return (AnimatedSprite) table.scene.getChildren().get(table.scene.getChildren().indexOf(table.spot(1).getSlot()) - 1);
    }

    @Test
    public void aNewGameDealsEveryCardRoundRobinFromSeatOne() {
        // Two players sit at seats 1 and 3. With three seats, 52 cards split as 18, 17 and 17
        // because dealing starts at seat 1.
        Object[][] games = {
            {new String[] {"Ann", "Bob"}, new int[] {1, 3}, new int[] {26, 26}},
            {new String[] {"Ann", "Bob", "Cid"}, new int[] {1, 2, 3}, new int[] {18, 17, 17}},
            {new String[] {"Ann", "Bob", "Cid", "Dee"}, new int[] {1, 2, 3, 4}, new int[] {13, 13, 13, 13}},
        };
        for (Object[] game : games) {
            String[] names = (String[]) game[0];
            int[] seats = (int[]) game[1];
            int[] counts = (int[]) game[2];
            Table table = Table.with(names);
            // A set of all dealt cards that reaches 52 shows that each card was dealt once and
            // none was lost.
            Set<Card> dealt = new HashSet<Card>();
            for (int i = 0; i < seats.length; i++) {
                Spot seat = table.spot(seats[i]);
                assertEquals(counts[i], seat.getCards().size());
                dealt.addAll(seat.getCards());
                // The texts run in seat order as pairs of card count then name, so seat i has its
                // count at 2i and its name at 2i+1.
                assertEquals(String.valueOf(counts[i]), table.texts().get(2 * i));
                assertEquals(names[i], table.texts().get(2 * i + 1));
                // Slot tile 1 marks the seat whose turn it is, and only seat 1 starts with it.
                assertEquals(i == 0 ? 1 : 0, seat.getSlot().getCurrentTileIndex());
            }
            assertEquals(52, dealt.size());
            assertEquals(table.spot(1), controller.getCurrentPlayer());
        }
    }

    @Test
    public void layingACardCallsTheNextNumberAndPassesTheTurn() {
        Table table = Table.with("Ann", "Bob");
        Spot ann = table.spot(1), bob = table.spot(3);
        Card top = ann.getCards().get(0);
        up(ann);

        // The first card laid calls 1 and plays that number's sound, whatever the card's value.
        assertEquals(1, controller.getNumber());
        assertEquals(Arrays.asList(top), table.spot(0).getCards());
        assertEquals(top.getIndex(), table.spot(0).getCurrentTileIndex());
        assertEquals(Arrays.asList("sfx/1.mp3"), table.activity.getEngine().getSoundManager().getPlayed());
        // Ann's count text drops from 26 to 25, and the turn tile moves to Bob.
        assertEquals("25", table.texts().get(0));
        assertEquals(0, ann.getSlot().getCurrentTileIndex());
        assertEquals(1, bob.getSlot().getCurrentTileIndex());

        // A lay out of turn changes nothing: the number, the pile and Ann's 25 cards stay as they
        // were.
        up(ann);
        assertEquals(1, controller.getNumber());
        assertEquals(1, table.spot(0).getCards().size());
        assertEquals(25, ann.getCards().size());
    }

    @Test
    public void onAMatchTheLastToPressLosesAndTakesThePile() {
        Table table = Table.with("Ann", "Bob", "Cid");
        Spot ann = table.spot(1), bob = table.spot(2), cid = table.spot(3);
        // Ann's ace is laid while 1 is called, which makes a match and opens a press round.
        hand(ann, Card.CLUB_ACE, Card.CLUB_KING);
        up(ann);

        // The first press is accepted and shows tile 2 while the round waits for the rest. A
        // second press by the same player returns false.
        assertTrue(up(bob.getButton()));
        assertEquals(Status.WAITING, controller.getStatus());
        assertEquals(2, bob.getButton().getCurrentTileIndex());
        assertFalse(up(bob.getButton()));
        up(cid.getButton());
        // Ann presses last of the three, so she loses. Her button gets tile 1, and the centre
        // sprite animates until the pile is touched.
        up(ann.getButton());
        assertEquals(Status.STOP, controller.getStatus());
        assertEquals(ann, controller.getLoser());
        assertEquals(1, ann.getButton().getCurrentTileIndex());
        assertEquals(2, cid.getButton().getCurrentTileIndex());
        assertTrue(centre(table).isAnimationRunning());

        // Touching the pile ends the round. The loser's remaining king stays first with the pile
        // after it, every button and the call number reset, and play resumes.
        up(table.spot(0));
        assertEquals(Arrays.asList(Card.CLUB_KING, Card.CLUB_ACE), ann.getCards());
        assertTrue(table.spot(0).getCards().isEmpty());
        assertEquals("2", table.texts().get(0));
        for (Spot seat : Arrays.asList(ann, bob, cid)) {
            assertEquals(0, seat.getButton().getStatus());
            assertEquals(0, seat.getButton().getCurrentTileIndex());
        }
        assertFalse(centre(table).isAnimationRunning());
        assertEquals(0, centre(table).getCurrentTileIndex());
        // The empty pile shows the blank tile, and Ann's stack shows the hidden-card tile.
        assertEquals(Card.BLANK.getIndex(), table.spot(0).getCurrentTileIndex());
        assertEquals(Card.HIDE.getIndex(), ann.getCurrentTileIndex());
        assertEquals(0, controller.getNumber());
        assertEquals(Status.PLAYING, controller.getStatus());
    }

    @Test
    public void aPressWithNoMatchOrACardLaidOntoAMatchLosesAtOnce() {
        Table table = Table.with("Ann", "Bob", "Cid");
        hand(table.spot(1), Card.CLUB_KING);
        // With no card laid yet a press returns false, and Ann can still lay afterwards.
        assertFalse(up(table.spot(2).getButton()));
        up(table.spot(1));
        // The king does not match the called 1, so this press loses at once without a round.
        up(table.spot(2).getButton());
        assertEquals(Status.STOP, controller.getStatus());
        assertEquals(table.spot(2), controller.getLoser());
        assertEquals(1, table.spot(2).getButton().getCurrentTileIndex());
        assertTrue(centre(table).isAnimationRunning());

        table = Table.with("Ann", "Bob", "Cid");
        hand(table.spot(1), Card.CLUB_ACE);
        up(table.spot(1));
        // Bob lays onto Ann's matching ace instead of pressing, which also loses at once.
        up(table.spot(2));
        assertEquals(Status.STOP, controller.getStatus());
        assertEquals(table.spot(2), controller.getLoser());
        assertEquals(1, table.spot(2).getButton().getCurrentTileIndex());
        assertTrue(centre(table).isAnimationRunning());
    }

    @Test
    public void playersWhoRunOutLeaveOnceAndTheLastOneLeftEndsTheGame() {
        Table table = Table.with("Ann", "Bob", "Cid");
        Spot ann = table.spot(1), bob = table.spot(2), cid = table.spot(3);
        hand(ann, Card.CLUB_ACE);
        hand(bob, Card.CLUB_FIVE);
        hand(cid, Card.CLUB_KING, Card.HEART_KING, Card.SPADE_KING);
        // Ann's only card empties her stack, which shows the blank tile. She is not listed as a
        // winner while the match she made is open.
        up(ann);
        assertEquals(Card.BLANK.getIndex(), ann.getCurrentTileIndex());
        assertTrue(controller.getWinners().isEmpty());

        up(bob); // laid onto Ann's matching ace: Bob takes the pile, and Ann leaves play
        assertEquals(Arrays.asList(ann), controller.getWinners());
        assertFalse(ann.getButton().isActive());
        // After Bob takes the pile, his next lay does not list Ann a second time.
        up(table.spot(0));
        up(bob);
        assertEquals(Arrays.asList(ann), controller.getWinners());
        up(cid);
        up(bob);
        // The screen stays open until the last player's move. Then all three are listed in the
        // order they left, the activity finishes and the winner screen starts.
        assertFalse(table.activity.isFinishing());
        up(cid);

        assertEquals(Arrays.asList(ann, bob, cid), controller.getWinners());
        assertTrue(table.activity.isFinishing());
        assertEquals(OneWinnerActivity.class.getName(),
            shadowOf(table.activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyNewGameStartsFreshAfterAFinishedOrAbandonedOne() {
        // A finished game leaves the winners filled, so the new table must clear them and deal 18
        // cards to seat 1 again.
        Table.with("Ann", "Bob", "Cid").playToEnd(1, 2, 3);
        Table table = Table.with("Ann", "Bob", "Cid");
        assertTrue(controller.getWinners().isEmpty());
        assertEquals(18, table.spot(1).getCards().size());

        hand(table.spot(1), Card.CLUB_ACE);
        up(table.spot(1));
        // Leaving in the middle of a press round, after Ann ran out, must not carry the status,
        // the call number or Ann's exit into the next game.
        up(table.spot(2).getButton()); // left during the slap, after Ann ran out
        table = Table.with("Ann", "Bob", "Cid");
        assertEquals(Status.PLAYING, controller.getStatus());
        assertEquals(0, controller.getNumber());
        assertEquals(table.spot(1), controller.getCurrentPlayer());
        hand(table.spot(1), Card.CLUB_ACE, Card.CLUB_TWO);
        up(table.spot(1));
        assertEquals(1, controller.getNumber());
        assertTrue(controller.getWinners().isEmpty());
        // With only Bob and Cid pressed, the round still waits for Ann.
        up(table.spot(2).getButton());
        up(table.spot(3).getButton());
        assertEquals(Status.WAITING, controller.getStatus());
    }

    @Test
    public void theCountWrapsFromThirteenToOne() {
        Table table = Table.with("Ann", "Bob");
        // Odd moves fill Ann's slots and even moves fill Bob's, indexed by (move - 1) / 2. For
        // example, move 1 goes to ann[0] and move 14 to bob[6].
        Card[] ann = new Card[8], bob = new Card[7];
        ann[7] = Card.SPADE_KING; // Ann keeps a card, so the game goes on
        for (int move = 1; move <= 14; move++) { // each card's value is one past the number called with it
            Card card = Card.values()[2 + 13 * (move % 2) + move % 13];
            (move % 2 == 1 ? ann : bob)[(move - 1) / 2] = card;
        }
        hand(table.spot(1), ann);
        hand(table.spot(3), bob);
        // The 13 lays alternate between the seats and no card matches its call, so the number
        // climbs to 13. The 14th lay then wraps to 1 and plays its sound again.
        for (int move = 1; move <= 13; move++) {
            layFromTurn();
        }
        assertEquals(13, controller.getNumber());
        layFromTurn();
        assertEquals(1, controller.getNumber());
        List<String> played = table.activity.getEngine().getSoundManager().getPlayed();
        assertEquals("sfx/1.mp3", played.get(played.size() - 1));
    }

    @Test
    public void theTurnWrapsPastTheLastSeatAfterAWinnerLeaves() {
        Table table = Table.with("Ann", "Bob", "Cid", "Dee");
        // Jacks, queens and kings (11 to 13) never match the calls 1 to 7 made here, so no press
        // round interrupts the turns.
        hand(table.spot(1), Card.CLUB_JACK, Card.CLUB_QUEEN, Card.CLUB_KING);
        hand(table.spot(2), Card.DIAMOND_JACK, Card.DIAMOND_QUEEN);
        hand(table.spot(3), Card.HEART_JACK, Card.HEART_QUEEN);
        hand(table.spot(4), Card.SPADE_KING);
        // The four lays take one card from each seat, and seat 4 lays its only card, the king, and
        // empties.
        for (int move = 0; move < 4; move++) {
            layFromTurn();
        }
        assertEquals(table.spot(1), controller.getCurrentPlayer());
        // Seat 4 is listed as a winner after the next lay, which seat 1 makes.
        layFromTurn();
        assertEquals(Arrays.asList(table.spot(4)), controller.getWinners());
        // Seats 2 and 3 lay their queens, and the turn skips seat 4 and wraps back to seat 1,
        // whose slot shows the turn tile.
        layFromTurn();
        layFromTurn();
        assertEquals(table.spot(1), controller.getCurrentPlayer());
        assertEquals(1, table.spot(1).getSlot().getCurrentTileIndex());
    }
}
