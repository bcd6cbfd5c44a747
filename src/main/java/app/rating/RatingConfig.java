package app.rating;

import android.graphics.drawable.Drawable;

import app.callbacks.RatingCallback;
import app.listeners.FeedbackListener;

/**
 * What RatingDialog shows and whom it tells: the text colour (primaryColor, a colour value), the
 * button colour (buttonColor, a colour resource), the logo, the store page a good rating opens,
 * and the listeners of the rating and of the written feedback.
 */
public final class RatingConfig {
    /** Ratings from this many stars up go to the store; lower ones ask for feedback. */
    public static final float STORE_THRESHOLD = 4f;

    public int primaryColor;
    public int buttonColor;
    public Drawable logo;
    public String storeUrl;
    public FeedbackListener feedbackListener;
    public RatingCallback ratingListener;
}
