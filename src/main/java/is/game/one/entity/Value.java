package is.game.one.entity;

/**
 * The rank of a card as the number called for it, ace 1 to king 13. NONE is used only by HIDE and
 * BLANK.
 */
public enum Value {
    NONE(0), ACE(1), TWO(2), THREE(3), FOUR(4), FIVE(5), SIX(6), SEVEN(7), EIGHT(8), NINE(9),
    TEN(10), JACK(11), QUEEN(12), KING(13);

    private int value;

    private Value(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
