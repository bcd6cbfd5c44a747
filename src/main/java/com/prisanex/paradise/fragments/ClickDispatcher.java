/*
 * One click listener shared by several screens. The kind chooses both the action and the type that
 * owner is cast to. Kinds 0 to 2 retry loading on the wallpaper screens. Kinds 3 to 5 act on
 * text-field delegates: clear, dropdown and password toggle. Kind 6 opens the dialog for setting a
 * cropped wallpaper. Any other kind retries loading in ActivityWebView. If the owner does not
 * match its kind, the cast throws when the view is clicked.
 */
package com.prisanex.paradise.fragments;

import android.os.Handler;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.prisanex.paradise.R;
import com.prisanex.paradise.activities.ActivityCropWallpaper;
import com.prisanex.paradise.activities.ActivityWebView;

import ui.DialogItemListener;
import callbacks.DialogOkListener;
import crop.CropClickHandler;
import app.parallax.render.FrameTicker;
import textfield.ClearTextDelegate;
import textfield.DropdownMenuDelegate;
import textfield.PasswordToggleDelegate;

public final class ClickDispatcher implements View.OnClickListener {

    public final int kind;
    public final Object owner;

    public ClickDispatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                DoubleWallpaperFragment inst = (DoubleWallpaperFragment) owner;
                // Requests the page number already stored in the fragment again, rather than
                // moving to the next one.
                inst.loadWallpapers(inst.page);
                return;
            }
            case 1: {
                FeatureFragment inst = (FeatureFragment) owner;
                inst.reload();
                return;
            }
            case 2: {
                WallpaperListFragment inst = (WallpaperListFragment) owner;
                // Retries the page the fragment recorded as failed.
                inst.loadWallpapers(inst.failedPage, false);
                return;
            }
            case 3: {
                ClearTextDelegate delegate = (ClearTextDelegate) owner;
                EditText et = delegate.editText;
                if (et != null) {
                    Editable text = et.getText();
                    if (text != null) {
                        // The text is cleared in place, and then the icon state is refreshed to
                        // match the now empty field.
                        text.clear();
                    }
                    delegate.refreshIconState();
                }
                return;
            }
            case 4: {
                DropdownMenuDelegate delegate = (DropdownMenuDelegate) owner;
                delegate.showDropdown();
                return;
            }
            case 5: {
                PasswordToggleDelegate delegate = (PasswordToggleDelegate) owner;
                TextView tv = delegate.editText;
                if (tv != null) {
                    // The cursor position is read before the transformation method changes and set
                    // again afterwards, so the cursor stays where it was. A value of -1, meaning
                    // no selection, is not restored.
                    int pos = tv.getSelectionEnd();
                    // A null transformation method shows the text in plain form, so each click
                    // switches between hidden and visible.
                    if (tv.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        delegate.editText.setTransformationMethod(null);
                    } else {
                        delegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (pos >= 0) {
                        delegate.editText.setSelection(pos);
                    }
                    delegate.refreshIconState();
                }
                return;
            }
            case 6: {
                CropClickHandler panel = (CropClickHandler) owner;
                ActivityCropWallpaper activity = (ActivityCropWallpaper) panel.activity;
                String[] options = activity.getResources().getStringArray(R.array.dialog_set_crop_wallpaper);
                // Option 0 is preselected so that it matches the checked index 0 given to
                // setSingleChoiceItems below.
                activity.selectedOption = options[0];
                // The crop is taken when the dialog opens, not when OK is pressed.
                activity.croppedBitmap = activity.cropImageView.getCroppedImage();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                int titleRes = R.string.dialog_set_title;
                builder.setTitle(titleRes);
                DialogItemListener clickListener = new DialogItemListener(activity, options, 1);
                builder.setSingleChoiceItems(options, 0, clickListener);
                builder.setPositiveButton(R.string.dialog_option_ok, new DialogOkListener(activity, 1));
                int cancelRes = R.string.dialog_option_cancel;
                // A null listener means Cancel only closes the dialog.
                builder.setNegativeButton(cancelRes, null);
                builder.show();
                return;
            }
            default: {
                ActivityWebView activity = (ActivityWebView) owner;
                // Hide the error, show loading, then run
                // the task after 1000 ms.
                activity.failedView.setVisibility(View.GONE);
                activity.loadingView.setVisibility(View.VISIBLE);
                // new Handler() uses the looper of the calling thread, which is the main thread
                // for a click, so the FrameTicker runs there after the delay.
                new Handler().postDelayed(new FrameTicker(activity, 24), 1000L);
                return;
            }
        }
    }
}
