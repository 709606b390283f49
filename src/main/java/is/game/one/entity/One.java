/*
 * Holds the whole mutable state of one game, which the controller reads and writes through plain
 * getters and setters that run no checks of their own.
 */
package is.game.one.entity;

import java.util.ArrayList;
import java.util.List;

public class One {

    private Status status;
    /**
     * Spots still in the game; play removes winners from it.
     */
    private List<Spot> players;
    private Spot commonSpot;
    /**
     * The spot that played last, kept so play can move it to the winners once its hand is empty.
     */
    private Spot previousTurn;
    private Spot turn;
    private Spot loser;
    private Deck deck;
    private Card currentCard;
    /**
     * The called number: 0 after initialize or dealToLooser, otherwise 1 to 13 as next steps it.
     */
    private int number;
    /**
     * Presses counted since the last reset, which pressButton compares with the number of players
     * left.
     */
    private int activeButtons;
    private List<Spot> winners;

    /**
     * players, commonSpot and turn stay null until initialize sets them; number and activeButtons
     * start at 0.
     */
    public One() {
        this.status = Status.PLAYING;
        this.deck = new Deck(new ArrayList<Card>());
        this.currentCard = Card.BLANK;
        this.winners = new ArrayList<Spot>();
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }


    public List<Spot> getPlayers() {
        return players;
    }

    public void setPlayers(List<Spot> players) {
        this.players = players;
    }


    public Spot getCommonSpot() {
        return commonSpot;
    }

    public void setCommonSpot(Spot commonSpot) {
        this.commonSpot = commonSpot;
    }


    public Spot getPreviousTurn() {
        return previousTurn;
    }

    public void setPreviousTurn(Spot previousTurn) {
        this.previousTurn = previousTurn;
    }


    public Spot getTurn() {
        return turn;
    }

    public void setTurn(Spot turn) {
        this.turn = turn;
    }


    public Spot getLoser() {
        return loser;
    }

    public void setLoser(Spot loser) {
        this.loser = loser;
    }


    public Deck getDeck() {
        return deck;
    }

    public void setDeck(Deck deck) {
        this.deck = deck;
    }


    public Card getCurrentCard() {
        return currentCard;
    }

    public void setCurrentCard(Card currentCard) {
        this.currentCard = currentCard;
    }


    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }


    public int getActiveButtons() {
        return activeButtons;
    }

    public void setActiveButtons(int activeButtons) {
        this.activeButtons = activeButtons;
    }


    public List<Spot> getWinners() {
        return winners;
    }

    public void setWinners(List<Spot> winners) {
        this.winners = winners;
    }

}
