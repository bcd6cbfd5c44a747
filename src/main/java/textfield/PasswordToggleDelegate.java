package textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Password toggle end icon of a text field: the icon is checked (selected) while the text is
 * shown in clear.
 */
public final class PasswordToggleDelegate {

    public final EditText editText;
    public final ImageView toggleIcon;

    public PasswordToggleDelegate(EditText editText, ImageView toggleIcon) {
        this.editText = editText;
        this.toggleIcon = toggleIcon;
    }

    public void refreshIconState() {
        toggleIcon.setSelected(!(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
