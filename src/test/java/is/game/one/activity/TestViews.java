/*
 * Searches depth first from the window's decor view and returns the first view that is an instance
 * of the class, subclasses included, or null when there is none.
 */
package is.game.one.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/** Finds a view of a given class in an activity's window. */
final class TestViews {

    static <T extends View> T find(Activity activity, Class<T> type) {
        return find(activity.getWindow().getDecorView(), type);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // Children go in index order, so the first match in tree order wins.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
