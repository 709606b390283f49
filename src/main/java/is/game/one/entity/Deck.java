package is.game.one.entity;

import java.util.List;

/**
 * The cards not yet dealt. OneController builds, shuffles and empties the list.
 */
public class Deck {

    private List<Card> cards;

    public Deck(List<Card> cards) {
        this.cards = cards;
    }

    public List<Card> getCards() {
        return cards;
    }

    public void setCards(List<Card> cards) {
        this.cards = cards;
    }
}
