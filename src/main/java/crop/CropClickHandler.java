package crop;

import android.app.Activity;
import android.view.View;

import com.prisanex.paradise.fragments.ClickDispatcher;

/**
 * The crop screen's apply button: a click (ClickDispatcher kind 6) takes the cropped image from
 * activity's crop view and asks on which screens to set it.
 */
public final class CropClickHandler {

    public final Activity activity;

    public CropClickHandler(Activity activity) {
        this.activity = activity;
    }

    public void attach(View button) {
        button.setOnClickListener(new ClickDispatcher(this, 6));
    }
}
