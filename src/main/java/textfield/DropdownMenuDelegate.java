package textfield;

import android.widget.AutoCompleteTextView;

/**
 * Dropdown end icon of a text field: a click opens the field's suggestion list.
 */
public final class DropdownMenuDelegate {

    public final AutoCompleteTextView textView;

    public DropdownMenuDelegate(AutoCompleteTextView textView) {
        this.textView = textView;
    }

    public void showDropdown() {
        if (textView.isPopupShowing()) {
            textView.dismissDropDown();
        } else {
            textView.requestFocus();
            textView.showDropDown();
        }
    }
}
