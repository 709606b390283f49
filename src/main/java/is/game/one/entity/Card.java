/*
 * Lists the playing cards as enum constants, each with a suit, a face value and a numeric index.
 * HIDE and BLANK carry no suit or value and are never added to the deck that initializeDeck
 * builds; the controller uses BLANK to mean no card played yet.
 */
package is.game.one.entity;

public enum Card {
    /**
     * Indexes: HIDE 0, BLANK 14, then clubs 1 to 13, diamonds 15 to 27, hearts 29 to 41 and spades
     * 43 to 55, ace to king in each suit; no constant uses 28 or 42.
     */
    HIDE(Color.NONE, Value.NONE, 0),
    BLANK(Color.NONE, Value.NONE, 14),
    CLUB_ACE(Color.CLUB, Value.ACE, 1),
    CLUB_TWO(Color.CLUB, Value.TWO, 2),
    CLUB_THREE(Color.CLUB, Value.THREE, 3),
    CLUB_FOUR(Color.CLUB, Value.FOUR, 4),
    CLUB_FIVE(Color.CLUB, Value.FIVE, 5),
    CLUB_SIX(Color.CLUB, Value.SIX, 6),
    CLUB_SEVEN(Color.CLUB, Value.SEVEN, 7),
    CLUB_EIGHT(Color.CLUB, Value.EIGHT, 8),
    CLUB_NINE(Color.CLUB, Value.NINE, 9),
    CLUB_TEN(Color.CLUB, Value.TEN, 10),
    CLUB_JACK(Color.CLUB, Value.JACK, 11),
    CLUB_QUEEN(Color.CLUB, Value.QUEEN, 12),
    CLUB_KING(Color.CLUB, Value.KING, 13),
    DIAMOND_ACE(Color.DIAMOND, Value.ACE, 15),
    DIAMOND_TWO(Color.DIAMOND, Value.TWO, 16),
    DIAMOND_THREE(Color.DIAMOND, Value.THREE, 17),
    DIAMOND_FOUR(Color.DIAMOND, Value.FOUR, 18),
    DIAMOND_FIVE(Color.DIAMOND, Value.FIVE, 19),
    DIAMOND_SIX(Color.DIAMOND, Value.SIX, 20),
    DIAMOND_SEVEN(Color.DIAMOND, Value.SEVEN, 21),
    DIAMOND_EIGHT(Color.DIAMOND, Value.EIGHT, 22),
    DIAMOND_NINE(Color.DIAMOND, Value.NINE, 23),
    DIAMOND_TEN(Color.DIAMOND, Value.TEN, 24),
    DIAMOND_JACK(Color.DIAMOND, Value.JACK, 25),
    DIAMOND_QUEEN(Color.DIAMOND, Value.QUEEN, 26),
    DIAMOND_KING(Color.DIAMOND, Value.KING, 27),
    HEART_ACE(Color.HEART, Value.ACE, 29),
    HEART_TWO(Color.HEART, Value.TWO, 30),
    HEART_THREE(Color.HEART, Value.THREE, 31),
    HEART_FOUR(Color.HEART, Value.FOUR, 32),
    HEART_FIVE(Color.HEART, Value.FIVE, 33),
    HEART_SIX(Color.HEART, Value.SIX, 34),
    HEART_SEVEN(Color.HEART, Value.SEVEN, 35),
    HEART_EIGHT(Color.HEART, Value.EIGHT, 36),
    HEART_NINE(Color.HEART, Value.NINE, 37),
    HEART_TEN(Color.HEART, Value.TEN, 38),
    HEART_JACK(Color.HEART, Value.JACK, 39),
    HEART_QUEEN(Color.HEART, Value.QUEEN, 40),
    HEART_KING(Color.HEART, Value.KING, 41),
    SPADE_ACE(Color.SPADE, Value.ACE, 43),
    SPADE_TWO(Color.SPADE, Value.TWO, 44),
    SPADE_THREE(Color.SPADE, Value.THREE, 45),
    SPADE_FOUR(Color.SPADE, Value.FOUR, 46),
    SPADE_FIVE(Color.SPADE, Value.FIVE, 47),
    SPADE_SIX(Color.SPADE, Value.SIX, 48),
    SPADE_SEVEN(Color.SPADE, Value.SEVEN, 49),
    SPADE_EIGHT(Color.SPADE, Value.EIGHT, 50),
    SPADE_NINE(Color.SPADE, Value.NINE, 51),
    SPADE_TEN(Color.SPADE, Value.TEN, 52),
    SPADE_JACK(Color.SPADE, Value.JACK, 53),
    SPADE_QUEEN(Color.SPADE, Value.QUEEN, 54),
    SPADE_KING(Color.SPADE, Value.KING, 55);

    private Color color;

    private Value value;

    /**
     * The index is separate from the face value: SPADE_ACE has value ACE but index 43.
     */
    private int index;

    /**
     * Runs once per constant when the enum is loaded.
     */
    private Card(Color color, Value value, int index) {
        this.color = color;
        this.value = value;
        this.index = index;
    }

    public Color getColor() {
        return color;
    }

    /**
     * Enum constants are single shared instances, so changing a constant's color or value here
     * changes it for every holder of that constant, including cards already in players' hands.
     */
    public void setColor(Color color) {
        this.color = color;
    }

    public Value getValue() {
        return value;
    }

    public void setValue(Value value) {
        this.value = value;
    }

    public int getIndex() {
        return index;
    }
}
