package com.prisanex.paradise;

/**
 * Drawable resource IDs. They are static and not final, so any code may reassign one, and every
 * later reader sees the new value.
 */
public final class R$drawable {
    public static int baseline_done_outline_24 = 2131230978;
    public static int bg_button_intro = 2131230979;
    public static int bg_button_primary = 2131230980;
    public static int bg_circle = 2131230981;
    public static int bg_double_text = 2131230982;
    public static int bg_gradient_round = 2131230983;
    public static int bg_live_progress = 2131230984;
    public static int bg_live_progress_button = 2131230985;
    public static int bg_primary_dark = 2131230986;
    public static int bg_primary_light = 2131230987;
    public static int bg_round = 2131230988;
    public static int bg_round_double = 2131230989;
    public static int bg_rounded_dark = 2131230990;
    public static int bg_rounded_default = 2131230991;
    public static int bg_shimmer = 2131230992;
    public static int black_cursor = 2131230993;
    public static int bottom_nav_color = 2131230994;
    public static int btn_bg_double_aply = 2131230995;
    /**
     * btn_bg_double_aply is 2131230995 and btn_cornerborderwithfill is 2131231000. Because of the
     * gap, IDs cannot be enumerated by counting up from the first.
     */
    public static int btn_cornerborderwithfill = 2131231000;
    public static int curved_progress_bar = 2131231024;
    /**
     * curved_shape and curved_shape2 are separate resources with adjacent but independent IDs.
     */
    public static int curved_shape = 2131231025;
    public static int curved_shape2 = 2131231026;
    public static int custom_progress_primary = 2131231027;
    public static int dialog_round = 2131231033;
    public static int double_botttom_to_top = 2131231034;
    public static int edittext_background = 2131231035;
    public static int gif4 = 2131231036;
    public static int gnt_ad_icon = 2131231037;
    public static int gnt_rounded_corners_shape = 2131231040;
    public static int ic_baseline_cloud_off_24 = 2131231044;
    public static int ic_baseline_favorite_24 = 2131231045;
    public static int ic_baseline_no_search_off_24 = 2131231046;
    public static int ic_baseline_wallpaper_24 = 2131231047;
    public static int ic_category_selector = 2131231054;
    public static int ic_double_selector = 2131231056;
    public static int ic_home_selector = 2131231058;
    public static int ic_lang_bg = 2131231060;
    public static int ic_live_selector = 2131231061;
    public static int ic_liveo_arrow_back = 2131231062;
    public static int ic_liveo_close = 2131231063;
    public static int ic_parallax_selector = 2131231071;
    /**
     * placeholder is a drawable ID; R$attr.placeholder_color is an unrelated attribute ID.
     */
    public static int placeholder = 2131231143;
    public static int progress_bar_horizontal = 2131231144;
    public static int round_cardview = 2131231145;
    public static int round_drawable_ad = 2131231146;
    public static int rounded_progress_bar_horizontal = 2131231147;
    public static int rounded_rectangle = 2131231148;

    private R$drawable() {
    }
}
