/*
 * Reacts to each edit of the search field by checking the trimmed text: with text left, the clear
 * button shows; once the field is empty, the button is hidden and the recent searches are reloaded
 * and shown. One watcher holds the screen and a kind, and only kind 1 is handled.
 */
package input;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.prisanex.paradise.activities.ActivitySearch;

/**
 * kind 1: the search field of ActivitySearch. The clear button shows while there is text; an
 * emptied field brings back the recent searches.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final ActivitySearch activity;
    public final int kind;

    public SearchTextWatcher(ActivitySearch activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (kind) {
            case 1:
                // A missing clear button skips the whole handling, including the reload of the
                // recent searches.
                if (activity.btnClear == null) return;
                // Because of the trim, a field holding only spaces counts as empty: "  " hides the
                // button and brings back the recents.
                if (s.toString().trim().length() > 0) {
                    activity.btnClear.setVisibility(View.VISIBLE);
                } else {
                    activity.btnClear.setVisibility(View.INVISIBLE);
                    // Without the suggestion adapter the suggestion layout is left as it was.
                    if (activity.suggestionAdapter == null) return;
                    activity.suggestionAdapter.reload();
                    activity.lytSuggestion.setVisibility(View.VISIBLE);
                }
                return;
            default:
                // Any other kind fails on the first text change, not when the watcher is built.
                throw new IllegalStateException("unknown kind " + kind);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
