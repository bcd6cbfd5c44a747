/*
 * Builds the rating prompt from a RatingConfig: the constructor themes the window and views and
 * wires the stars and buttons, and onRated chooses between the store and the feedback panel. Every
 * way out reports to the config's listeners except "maybe later" and the feedback cancel, which
 * only dismiss.
 */
package app.rating;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prisanex.paradise.R;

import utils.AppUtils;

/**
 * The app's own rating prompt (layout dialog_rating): stars; a rating of
 * RatingConfig.STORE_THRESHOLD or more opens the store page, a lower one turns the dialog into a
 * feedback form. "Never" stops the prompts, "maybe later" only closes.
 */
public final class RatingDialog extends Dialog {
    public final RatingConfig config;

    public RatingDialog(Context context, RatingConfig config) {
        super(context);
        this.config = config;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rating);
        // The background follows the app's dark or light theme, not the config.
        boolean dark = AppUtils.isDarkTheme(context);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context,
                dark ? R.color.colorBackgroundDark : R.color.colorBackgroundLight)));

        ImageView icon = findViewById(R.id.dialog_rating_icon);
        icon.setImageDrawable(config.logo);
        TextView title = findViewById(R.id.dialog_rating_title);
        TextView feedbackTitle = findViewById(R.id.dialog_rating_feedback_title);
        title.setTextColor(config.primaryColor);
        feedbackTitle.setTextColor(config.primaryColor);
        // buttonColor is a resource id resolved here, while primaryColor is used as a colour value
        // as it stands.
        int buttonColor = ContextCompat.getColor(context, config.buttonColor);
        TextView never = findViewById(R.id.dialog_rating_button_negative);
        TextView later = findViewById(R.id.dialog_rating_button_positive);
        TextView cancel = findViewById(R.id.dialog_rating_button_feedback_cancel);
        TextView submit = findViewById(R.id.dialog_rating_button_feedback_submit);
        never.setTextColor(buttonColor);
        later.setTextColor(buttonColor);
        cancel.setTextColor(buttonColor);
        submit.setTextColor(config.primaryColor);
        EditText feedback = findViewById(R.id.dialog_rating_feedback);
        feedback.setTextColor(config.primaryColor);

        RatingBar ratingBar = findViewById(R.id.dialog_rating_rating_bar);
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            // Only touches count, so a rating set from code never opens the store or the feedback
            // form.
            if (fromUser) {
                onRated(rating);
            }
        });
        never.setOnClickListener(v -> {
            // Reports a rating of 0 with no store visit before closing.
            config.ratingListener.onRated(0f, false);
            dismiss();
        });
        later.setOnClickListener(v -> dismiss());
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            String text = feedback.getText().toString().trim();
            // Whitespace-only text counts as empty: the field shows an error and the dialog stays
            // open.
            if (TextUtils.isEmpty(text)) {
                feedback.setError(getContext().getString(R.string.rating_dialog_suggestions));
                return;
            }
            config.feedbackListener.onFeedback(text);
            dismiss();
        });
    }

    @Override
    public void show() {
        super.show();
        // Applied after the window is shown, so the dialog spans the screen width with its height
        // fitting the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void onRated(float rating) {
        // For example, 4.0 or 5.0 goes to the store, and 3.5 opens the feedback form.
        boolean toStore = rating >= RatingConfig.STORE_THRESHOLD;
        config.ratingListener.onRated(rating, toStore);
        if (toStore) {
            try {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(config.storeUrl)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            dismiss();
        } else {
            // The dialog stays open, swapping the stars panel for the feedback panel in place.
            findViewById(R.id.layout_rating).setVisibility(View.GONE);
            findViewById(R.id.layout_feedback).setVisibility(View.VISIBLE);
        }
    }
}
