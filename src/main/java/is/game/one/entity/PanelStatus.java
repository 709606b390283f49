/*
 * Visibility states that PlayerPanel.setStatus applies to a player's panel.
 */
package is.game.one.entity;

public enum PanelStatus {
    VISIBLE, INVISIBLE
}
