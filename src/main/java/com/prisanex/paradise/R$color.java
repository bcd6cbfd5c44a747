package com.prisanex.paradise;

/**
 * Color resource IDs. Each field is only an ID; the color value itself is resolved from resources
 * at run time.
 */
public final class R$color {
    public static int ad_color = 2131099675;
    public static int bg_tex = 2131099716;
    public static int black = 2131099717;
    public static int btn_ad_button = 2131099728;
    public static int buttonBackgroundColor = 2131099729;
    public static int cardBackgroundColor = 2131099734;
    public static int colorAccent = 2131099739;
    public static int colorAccentDark = 2131099740;
    public static int colorBackgroundDark = 2131099741;
    public static int colorBackgroundLight = 2131099742;
    public static int colorPrimary = 2131099743;
    public static int colorPrimaryDark = 2131099744;
    public static int colorShimmer = 2131099745;
    public static int colorToolbarDark = 2131099746;
    public static int contentBackgroundColor = 2131099758;
    public static int dot_bg = 2131099801;
    public static int dot_bg_sel = 2131099802;
    public static int feedbackTextColor = 2131099805;
    /**
     * IDs are not consecutive: gnt_blue is 2131099811 but gnt_gray is 2131099814. Never derive one
     * color ID by adding an offset to another.
     */
    public static int gnt_ad_green = 2131099808;
    public static int gnt_ad_yellow = 2131099809;
    public static int gnt_black = 2131099810;
    public static int gnt_blue = 2131099811;
    public static int gnt_gray = 2131099814;
    public static int gnt_green = 2131099815;
    public static int gnt_outline = 2131099816;
    public static int gnt_red = 2131099818;
    public static int gnt_test_background_color = 2131099820;
    public static int gnt_test_background_color_2 = 2131099821;
    public static int gnt_white = 2131099823;
    public static int grey = 2131099824;
    public static int grey_soft = 2131099825;
    public static int hintTextColor = 2131099828;
    public static int item_border = 2131099829;
    public static int like_red = 2131099830;
    /**
     * The jump from 2131099830 to 2131100319 shows that neighbouring fields can be far apart
     * numerically. Compare IDs only for equality.
     */
    public static int png_background_color = 2131100319;
    public static int primaryTextColor = 2131100320;
    public static int ratingBarColor = 2131100329;
    public static int search_liveo_icon = 2131100332;
    public static int secondaryTextColor = 2131100333;
    public static int selection_color = 2131100338;
    public static int separator = 2131100339;
    public static int shimmer_color = 2131100340;
    public static int sky_blue = 2131100341;
    public static int sky_blue_light = 2131100342;
    public static int strokeColor = 2131100343;
    public static int stroke_color_card = 2131100344;
    public static int textFieldColor = 2131100351;
    public static int text_shadow = 2131100352;
    /**
     * Field names are referenced verbatim, so renaming one such as transparant breaks every
     * caller.
     */
    public static int transparant = 2131100355;
    public static int transparentBlack = 2131100357;
    public static int transparentBlack_double = 2131100358;
    public static int transparentBlack_live = 2131100359;
    public static int white = 2131100360;
    public static int yellow = 2131100361;

    private R$color() {
    }
}
