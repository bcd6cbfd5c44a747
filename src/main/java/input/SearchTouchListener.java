package input;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.prisanex.paradise.activities.ActivitySearch;

/**
 * kind 1: touching the search field of ActivitySearch shows the recent searches again. The touch
 * is not consumed, so the field still takes focus and the cursor.
 */
public final class SearchTouchListener implements View.OnTouchListener {
    public final ActivitySearch activity;
    public final int kind;

    public SearchTouchListener(ActivitySearch activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 1:
                if (event.getAction() == MotionEvent.ACTION_DOWN && activity.suggestionAdapter != null) {
                    activity.suggestionAdapter.reload();
                    activity.lytSuggestion.setVisibility(View.VISIBLE);
                }
                return false;
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
