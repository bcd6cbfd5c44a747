package com.prisanex.paradise;

/**
 * Layout resource IDs. Several names repeat in R$id with different values (item_tags,
 * layout_feedback, layout_rating, toolbar), so use this class when a layout is meant.
 */
public final class R$layout {
    public static int activity_app_removed = 2131558428;
    public static int activity_category_details = 2131558429;
    public static int activity_changer = 2131558430;
    public static int activity_double_wallpaper_detail = 2131558431;
    public static int activity_favorites = 2131558432;
    public static int activity_intro_app = 2131558433;
    /**
     * activity_langeuge must be referenced exactly as spelled.
     */
    public static int activity_langeuge = 2131558434;
    public static int activity_live_wallpaper_detail = 2131558435;
    public static int activity_main = 2131558436;
    public static int activity_parallax = 2131558437;
    public static int activity_search = 2131558438;
    public static int activity_set_wallpaper = 2131558439;
    public static int activity_settings = 2131558440;
    public static int activity_splash = 2131558441;
    public static int activity_wallpaper_detail = 2131558442;
    public static int activity_wallpaper_listing = 2131558443;
    public static int activity_webview = 2131558444;
    /**
     * ad_unified_native is 2131558445 and app_bar_main is 2131558447. The skipped number shows
     * that IDs are not dense.
     */
    public static int ad_unified_native = 2131558445;
    public static int app_bar_main = 2131558447;
    public static int dialog_about = 2131558486;
    public static int dialog_rating = 2131558487;
    public static int dialog_success = 2131558488;
    public static int dlg_back_exit = 2131558489;
    public static int fragment_category = 2131558491;
    public static int fragment_favorite = 2131558492;
    public static int fragment_feature = 2131558493;
    public static int fragment_tab_layout = 2131558494;
    public static int fragment_wallpaper = 2131558495;
    /**
     * After gnt_admob_medium_template_view (2131558496) the next ID is 2131558502, so no field can
     * be reached by incrementing another.
     */
    public static int gnt_admob_medium_template_view = 2131558496;
    public static int include_banner_ad = 2131558502;
    public static int include_failed = 2131558503;
    public static int include_info = 2131558504;
    public static int include_no_favorite = 2131558505;
    public static int include_no_item = 2131558506;
    public static int include_no_result = 2131558507;
    public static int include_row_separator = 2131558508;
    public static int include_set_action = 2131558509;
    /**
     * include_shimmer_2_columns and include_shimmer_2_columns_square are separate layouts with
     * separate IDs. The suffix does not link them.
     */
    public static int include_shimmer_2_columns = 2131558510;
    public static int include_shimmer_2_columns_square = 2131558511;
    public static int include_shimmer_3_columns = 2131558512;
    public static int include_shimmer_category = 2131558513;
    public static int include_shimmer_home = 2131558514;
    public static int item_category = 2131558515;
    public static int item_load_more = 2131558516;
    public static int item_native_ads = 2131558517;
    public static int item_native_fullscreen_ads = 2131558518;
    public static int item_rectangle_banner = 2131558519;
    public static int item_slider_wallpaper = 2131558520;
    public static int item_suggestion = 2131558521;
    public static int item_tags = 2131558522;
    public static int item_wallpaper_home = 2131558523;
    public static int item_wallpaper_rectangle = 2131558524;
    public static int layout_feedback = 2131558525;
    public static int layout_rating = 2131558526;
    public static int layout_switch_theme = 2131558527;
    public static int list_home_horizontal_list = 2131558528;
    public static int list_item_advertise = 2131558529;
    public static int list_item_advertise_home = 2131558530;
    public static int list_item_banner = 2131558531;
    public static int list_item_carousal_category = 2131558532;
    public static int list_item_carousel = 2131558533;
    public static int list_item_intro = 2131558534;
    public static int list_item_language = 2131558535;
    public static int list_item_quotes_category = 2131558536;
    public static int native_template_medium_native_ad = 2131558604;
    public static int native_template_small_native_ad = 2131558605;
    public static int nav_header_main = 2131558606;
    /**
     * toolbar here names a layout (2131558618), not the view ID R$id.toolbar.
     */
    public static int toolbar = 2131558618;
    public static int tt_fancy_gif_dialog = 2131558619;

    private R$layout() {
    }
}
