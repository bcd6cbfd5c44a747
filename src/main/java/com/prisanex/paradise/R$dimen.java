package com.prisanex.paradise;

/**
 * Dimension resource IDs. Each field is an ID, not a size in pixels or dp, and must be resolved
 * through resources before use in any layout math.
 */
public final class R$dimen {
    /**
     * Fields appear in character order, uppercase first, and IDs rise in the same order:
     * ADVERT_HEIGHT is 2131165184 and activity_horizontal_margin is 2131165927.
     */
    public static int ADVERT_HEIGHT = 2131165184;
    public static int ADVERT_TEXT_SIZE = 2131165185;
    public static int activity_horizontal_margin = 2131165927;
    public static int activity_vertical_margin = 2131165928;
    /**
     * The gap between 2131165185 and 2131165927 shows that IDs skip ranges. Look fields up by
     * name, never by arithmetic on neighbours.
     */
    public static int applovin_banner_height = 2131165965;
    public static int banner_height_default = 2131165977;
    public static int card_radius = 2131165980;
    /**
     * Names such as card_strok_widht and detail_tile_hieght must be referenced exactly as spelled.
     */
    public static int card_strok_widht = 2131165981;
    public static int carousal_height = 2131165985;
    public static int carousel_spacing = 2131165986;
    public static int category_corner_radius = 2131165987;
    public static int chips_space = 2131165988;
    public static int corner_radius = 2131165997;
    /**
     * detail_button_size, detail_button_size1 and detail_button_size_big are three distinct IDs.
     * The trailing 1 does not link the first two.
     */
    public static int detail_button_size = 2131166048;
    public static int detail_button_size1 = 2131166049;
    public static int detail_button_size_big = 2131166050;
    public static int detail_icon_height_double = 2131166051;
    public static int detail_tile_hieght = 2131166052;
    public static int detail_tile_witdh = 2131166053;
    public static int double_ad_margin = 2131166056;
    public static int double_content_padding = 2131166057;
    public static int double_wall_hight = 2131166058;
    public static int double_wall_hight_new = 2131166059;
    public static int double_wall_width = 2131166060;
    public static int double_wall_width_new = 2131166061;
    public static int fab_margin = 2131166062;
    public static int font_16 = 2131166066;
    public static int font_17 = 2131166067;
    public static int form_height = 2131166068;
    public static int gnt_ad_indicator_bar_height = 2131166069;
    public static int gnt_ad_indicator_bottom_margin = 2131166070;
    public static int gnt_ad_indicator_height = 2131166071;
    public static int gnt_ad_indicator_text_size = 2131166072;
    public static int gnt_ad_indicator_top_margin = 2131166073;
    public static int gnt_ad_indicator_width = 2131166074;
    public static int gnt_default_margin = 2131166075;
    public static int gnt_media_view_weight = 2131166076;
    public static int gnt_medium_cta_button_height = 2131166077;
    public static int gnt_medium_template_bottom_weight = 2131166078;
    public static int gnt_medium_template_top_weight = 2131166079;
    public static int gnt_no_margin = 2131166080;
    public static int gnt_no_size = 2131166081;
    public static int gnt_small_cta_button_height = 2131166082;
    public static int gnt_text_row_weight = 2131166084;
    public static int gnt_text_size_large = 2131166085;
    public static int gnt_text_size_small = 2131166086;
    public static int gradient_width = 2131166087;
    public static int grid_space_category = 2131166088;
    public static int grid_space_wallpaper = 2131166089;
    public static int home_margin_top = 2131166097;
    public static int icon_size = 2131166098;
    public static int list_ad_margin_left = 2131166102;
    public static int list_ad_margin_top = 2131166103;
    public static int livewallheight = 2131166104;
    public static int livewallwidth = 2131166105;
    public static int margin_default = 2131166313;
    public static int margin_large = 2131166314;
    public static int margin_small = 2131166315;
    public static int marginleft_category = 2131166316;
    public static int marginrightRecharcle = 2131166317;
    public static int nav_header_height = 2131166550;
    public static int nav_header_vertical_spacing = 2131166551;
    public static int progress_height = 2131166567;
    public static int prominent_threshold = 2131166568;
    public static int rounded_corners_radius = 2131166569;
    public static int spacing_large = 2131166570;
    public static int spacing_middle = 2131166571;
    public static int spacing_xlarge = 2131166572;
    public static int spacing_xsmall = 2131166573;
    public static int spacing_xxlarge = 2131166574;
    public static int stock_banner_height = 2131166575;
    public static int tab_indicator_offset = 2131166576;
    public static int text_size = 2131166578;
    public static int text_size_auto = 2131166579;
    public static int text_size_button = 2131166580;
    public static int text_size_large = 2131166581;
    public static int text_size_medium = 2131166582;
    public static int text_size_title_1 = 2131166583;
    public static int text_size_title_2 = 2131166584;
    /**
     * The value_ names sort as text, not as numbers. value_10 (2131166594) comes before value_2
     * (2131166601), so the numeric suffix says nothing about ID order.
     */
    public static int value_1_5 = 2131166593;
    public static int value_10 = 2131166594;
    public static int value_100 = 2131166595;
    public static int value_12 = 2131166596;
    public static int value_13 = 2131166597;
    public static int value_15 = 2131166598;
    public static int value_16 = 2131166599;
    public static int value_18 = 2131166600;
    public static int value_2 = 2131166601;
    public static int value_20 = 2131166602;
    public static int value_25 = 2131166603;
    public static int value_3 = 2131166604;
    public static int value_30 = 2131166605;
    public static int value_4 = 2131166606;
    public static int value_40 = 2131166607;
    public static int value_5 = 2131166608;
    public static int value_50 = 2131166609;
    public static int value_6 = 2131166610;
    public static int value_60 = 2131166611;
    public static int value_7 = 2131166612;
    public static int value_8 = 2131166613;
    public static int wallpaper_corner_radius = 2131166614;
    public static int width_category = 2131166615;
    public static int width_category_home = 2131166616;

    private R$dimen() {
    }
}
