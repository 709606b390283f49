/*
 * Round phases: normal play, collecting presses after a match, and stopped.
 */
package is.game.one.entity;

public enum Status {
    PLAYING, WAITING, STOP
}
