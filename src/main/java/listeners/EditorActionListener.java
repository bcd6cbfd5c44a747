/*
 * Handles the keyboard's search action and the Enter key the same way: the keyboard is hidden
 * first, then search(1) runs from the first page.
 */
package listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.prisanex.paradise.activities.ActivitySearch;

/** The keyboard's search action (or Enter) on ActivitySearch's field starts a new search. */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final ActivitySearch activity;

    public EditorActionListener(ActivitySearch activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The event may be null for a soft-keyboard action. Only Enter's key-down counts, so its
        // key-up does not start a second search.
        boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN;
        if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
            activity.hideKeyboard();
            activity.search(1);
            return true;
        }
        // Other actions are not consumed, so the field keeps its default handling of them.
        return false;
    }
}
