package textfield;

import android.view.View;
import android.widget.EditText;

/**
 * Clear-text end icon of a text field: the icon shows only while the field has text.
 */
public final class ClearTextDelegate {

    public final EditText editText;
    public final View clearIcon;

    public ClearTextDelegate(EditText editText, View clearIcon) {
        this.editText = editText;
        this.clearIcon = clearIcon;
    }

    public void refreshIconState() {
        boolean hasText = editText.getText() != null && editText.getText().length() > 0;
        clearIcon.setVisibility(hasText ? View.VISIBLE : View.GONE);
    }
}
