/*
 * Runs the game rules over one shared One state, reached through a single lazily created
 * controller. initialize must come first: it resets the state, then builds, shuffles and deals the
 * 52-card deck. play moves the current player's first card to the common pile as a counter steps
 * from 1 to 13, pressButton handles reactions to a card that matches the counter, and dealToLooser
 * hands the pile to the round's loser. Players whose hands run out move to the winners.
 */
package is.game.one.controller;

import is.game.one.entity.Button;
import is.game.one.entity.Card;
import is.game.one.entity.One;
import is.game.one.entity.Spot;
import is.game.one.entity.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static is.game.one.entity.Card.*;

public class OneController {

    private static OneController oneController = null;

    private One one = null;

    private OneController() {
        one = new One();
    }

    /**
     * Creates the controller on the first call and returns that same instance afterwards, so game
     * state lives on across calls.
     */
    public static OneController getInstance() {
        if (oneController == null) {
            oneController = new OneController();
        }
        return oneController;
    }

    /**
     * players[0] takes the first turn, so at least one spot is required; the spots are copied into
     * a new list that play later shrinks as players win.
     */
    public void initialize(Spot common, Spot... players) {
        one.setCommonSpot(common);
        one.setTurn(players[0]);
        one.setPlayers(new ArrayList<Spot>());
        for (Spot spot : players) {
            one.getPlayers().add(spot);
        }
        one.setNumber(0);
        one.setWinners(new ArrayList<Spot>());
        // A new game starts playing, with no presses counted, no previous turn, no loser and a
        // BLANK current card.
        one.setStatus(Status.PLAYING);
        one.setActiveButtons(0);
        one.setPreviousTurn(null);
        one.setLoser(null);
        one.setCurrentCard(Card.BLANK);

        initializeDeck();
        shufflingCards();
        deal();
    }

    public void initializeDeck() {
        one.getDeck().setCards(new ArrayList<Card>());
        one.getDeck().getCards().add(CLUB_ACE);
        one.getDeck().getCards().add(CLUB_TWO);
        one.getDeck().getCards().add(CLUB_THREE);
        one.getDeck().getCards().add(CLUB_FOUR);
        one.getDeck().getCards().add(CLUB_FIVE);
        one.getDeck().getCards().add(CLUB_SIX);
        one.getDeck().getCards().add(CLUB_SEVEN);
        one.getDeck().getCards().add(CLUB_EIGHT);
        one.getDeck().getCards().add(CLUB_NINE);
        one.getDeck().getCards().add(CLUB_TEN);
        one.getDeck().getCards().add(CLUB_JACK);
        one.getDeck().getCards().add(CLUB_QUEEN);
        one.getDeck().getCards().add(CLUB_KING);
        one.getDeck().getCards().add(DIAMOND_ACE);
        one.getDeck().getCards().add(DIAMOND_TWO);
        one.getDeck().getCards().add(DIAMOND_THREE);
        one.getDeck().getCards().add(DIAMOND_FOUR);
        one.getDeck().getCards().add(DIAMOND_FIVE);
        one.getDeck().getCards().add(DIAMOND_SIX);
        one.getDeck().getCards().add(DIAMOND_SEVEN);
        one.getDeck().getCards().add(DIAMOND_EIGHT);
        one.getDeck().getCards().add(DIAMOND_NINE);
        one.getDeck().getCards().add(DIAMOND_TEN);
        one.getDeck().getCards().add(DIAMOND_JACK);
        one.getDeck().getCards().add(DIAMOND_QUEEN);
        one.getDeck().getCards().add(DIAMOND_KING);
        one.getDeck().getCards().add(HEART_ACE);
        one.getDeck().getCards().add(HEART_TWO);
        one.getDeck().getCards().add(HEART_THREE);
        one.getDeck().getCards().add(HEART_FOUR);
        one.getDeck().getCards().add(HEART_FIVE);
        one.getDeck().getCards().add(HEART_SIX);
        one.getDeck().getCards().add(HEART_SEVEN);
        one.getDeck().getCards().add(HEART_EIGHT);
        one.getDeck().getCards().add(HEART_NINE);
        one.getDeck().getCards().add(HEART_TEN);
        one.getDeck().getCards().add(HEART_JACK);
        one.getDeck().getCards().add(HEART_QUEEN);
        one.getDeck().getCards().add(HEART_KING);
        one.getDeck().getCards().add(SPADE_ACE);
        one.getDeck().getCards().add(SPADE_TWO);
        one.getDeck().getCards().add(SPADE_THREE);
        one.getDeck().getCards().add(SPADE_FOUR);
        one.getDeck().getCards().add(SPADE_FIVE);
        one.getDeck().getCards().add(SPADE_SIX);
        one.getDeck().getCards().add(SPADE_SEVEN);
        one.getDeck().getCards().add(SPADE_EIGHT);
        one.getDeck().getCards().add(SPADE_NINE);
        one.getDeck().getCards().add(SPADE_TEN);
        one.getDeck().getCards().add(SPADE_JACK);
        one.getDeck().getCards().add(SPADE_QUEEN);
        one.getDeck().getCards().add(SPADE_KING);
    }

    /**
     * Draws a random remaining card into a new list until the old list, which is emptied along the
     * way, has none left; the new list then becomes the deck.
     */
    public void shufflingCards() {
        List<Card> tmp = one.getDeck().getCards();
        List<Card> card = new ArrayList<Card>();
        Random rnd = new Random();
        int i = 0;
        while (tmp.size() > 0) {
            i = rnd.nextInt(tmp.size());
            card.add(tmp.get(i));
            tmp.remove(i);
        }
        one.getDeck().setCards(card);
    }

    /**
     * Deals round-robin, wrapping to the first player; 52 cards over 3 players give the first
     * player 18 and the others 17, and the deck ends empty.
     */
    public void deal() {
        int turn = 0;
        for (Card card : one.getDeck().getCards()) {
            one.getPlayers().get(turn).addCard(card);
            turn++;
            if (turn >= one.getPlayers().size()) {
                turn = 0;
            }
        }
        one.getDeck().setCards(new ArrayList<Card>());
    }

    /**
     * Steps 0 or 13 to 1, and any other value up by one.
     */
    public void next() {
        if (one.getNumber() == 13) {
            one.setNumber(1);
        } else {
            one.setNumber(one.getNumber() + 1);
        }
    }

    /**
     * Returns false and changes nothing unless the game is PLAYING and it is spot's turn.
     */
    public boolean play(Spot spot) {
        boolean flag = false;
        if (one.getStatus() == Status.PLAYING && one.getTurn() == spot) {
            // Playing while the last card matches the number makes this spot the loser; BLANK, set
            // by initialize, is skipped before any card has been played.
            if (one.getCurrentCard() != Card.BLANK && one.getNumber() == one.getCurrentCard().getValue().getValue()) {
                spot.getButton().setStatus(1);
                one.setStatus(Status.STOP);
                spot.getButton().setIndex(1);
                one.setLoser(spot);
            } else {
                // Otherwise the number advances before the spot's first card becomes the current
                // card, so a match on the next call means this card equals the new number.
                next();
                one.setCurrentCard(spot.getCards().get(0));
                spot.removeCard(one.getCurrentCard());
                one.getCommonSpot().addCard(one.getCurrentCard());
            }

            // A player is declared a winner one call late, when the next player acts; removing it
            // before the turn advances makes the next turn come from the shortened list.
            if (one.getPreviousTurn() != null && one.getPreviousTurn().getCards().size() == 0) {
                one.getPreviousTurn().getButton().setActive(false);
                one.getPlayers().remove(one.getPreviousTurn());
                one.getWinners().add(one.getPreviousTurn());
                one.setPreviousTurn(null);
            }

            // After a stop the turn stays with this spot, so it plays again once dealToLooser
            // resumes the round.
            if (one.getStatus() == Status.PLAYING) {
                int i = 0;
                Spot tmp;
                // Passes the turn to the entry after the current one, wrapping: players [A, B, C]
                // with turn C gives A.
                for (; i < one.getPlayers().size(); i++) {
                    tmp = one.getPlayers().get(i);
                    if (tmp == one.getTurn()) {
                        if (i == one.getPlayers().size() - 1) {
                            one.setTurn(one.getPlayers().get(0));
                        } else {
                            one.setTurn(one.getPlayers().get(i + 1));
                        }
                        break;
                    }
                }
                one.setPreviousTurn(spot);
            }
            flag = true;
        }
        return flag;
    }

    public Card getCurrentCard() {
        return one.getCurrentCard();
    }

    public Spot getCurrentPlayer() {
        return one.getTurn();
    }

    public int getNumber() {
        return one.getNumber();
    }

    public Spot getLoser() {
        return one.getLoser();
    }

    public Status getStatus() {
        return one.getStatus();
    }

    public List<Spot> getWinners() {
        return one.getWinners();
    }

    /**
     * Accepts one press per button (status 0), only once a card has been played since the last
     * reset and while the button is active; winners' buttons are deactivated by play.
     */
    public boolean pressButton(Spot spot, Button button) {
        boolean flag = true;
        if (button.getStatus() == 0 && one.getNumber() != 0 && button.isActive()) {
            button.setStatus(1);
            if (one.getStatus() == Status.PLAYING) {
                // A first press on a non-matching card loses at once; on a match it opens the
                // WAITING phase.
                if (one.getCurrentCard().getValue().getValue() == one.getNumber()) {
                    one.setStatus(Status.WAITING);
                    one.setActiveButtons(one.getActiveButtons() + 1);
                } else {
                    one.setStatus(Status.STOP);
                    button.setIndex(1);
                    one.setLoser(spot);
                    return flag;
                }
            } else if (one.getStatus() == Status.WAITING) {
                // The press that brings the count to the player total loses: with 3 players,
                // presses one and two get index 2, and the third stops the round with index 1.
                one.setActiveButtons(one.getActiveButtons() + 1);
                if (one.getActiveButtons() == one.getPlayers().size()) {
                    one.setStatus(Status.STOP);
                    button.setIndex(1);
                    one.setLoser(spot);
                    return flag;
                }
            } else {
                return false;
            }
            button.setIndex(2);
        } else
            flag = false;
        return flag;
    }

    /**
     * Only acts in STOP: resets the number and press count, and moves the whole common pile to the
     * loser. Buttons keep their status and index, and pressButton takes a button again only once
     * its status is 0.
     */
    public boolean dealToLooser() {
        boolean flag = false;
        if (one.getStatus() == Status.STOP) {
            one.setStatus(Status.PLAYING);
            one.setActiveButtons(0);
            one.setNumber(0);
            for (Card card : one.getCommonSpot().getCards()) {
                one.getLoser().addCard(card);
            }
            one.getCommonSpot().setCards(new ArrayList<Card>());
            flag = true;
        }
        return flag;
    }

}
