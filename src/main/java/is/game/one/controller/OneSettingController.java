package is.game.one.controller;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton holding the player names for the whole app: the settings screen edits the list, the
 * game table and the winner screen read it. Default names count from zero.
 */
public class OneSettingController {

    private static OneSettingController oneSettingController = null;

    private List<String> players;

    private OneSettingController() {
        players = new ArrayList<String>();
        players.add("Player 0");
        players.add("Player 1");
    }

    public static OneSettingController getInstance() {
        if (oneSettingController == null) {
            oneSettingController = new OneSettingController();
        }
        return oneSettingController;
    }

    public List<String> getPlayers() {
        return players;
    }
}
