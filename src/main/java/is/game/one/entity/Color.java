/*
 * Card suits, with NONE used by HIDE and BLANK.
 */
package is.game.one.entity;

public enum Color {
    NONE, CLUB, DIAMOND, HEART, SPADE
}
