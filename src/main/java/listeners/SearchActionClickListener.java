package listeners;

import android.view.View;

import com.prisanex.paradise.activities.ActivitySearch;

/**
 * Buttons of ActivitySearch: kind 0 clears the query (the clear button), kind 1 runs the search
 * again from the start (retry of the failed state).
 */
public final class SearchActionClickListener implements View.OnClickListener {
    public final ActivitySearch activity;
    public final int kind;

    public SearchActionClickListener(ActivitySearch activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.etSearch.setText("");
                activity.etSearch.requestFocus();
                return;
            case 1:
                activity.search(1);
                return;
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
