package is.game.one.activity;

/**
 *  For configuration build settings
 */

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
