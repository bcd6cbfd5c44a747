package ui;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * A short message shown at the bottom of the screen, over the given view's window.
 */
public final class MessageBar {

    public final Snackbar snackbar;

    private MessageBar(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static MessageBar make(View view, CharSequence text) {
        return new MessageBar(Snackbar.make(view, text, Snackbar.LENGTH_SHORT));
    }

    public void show() {
        snackbar.show();
    }
}
