package com.prisanex.paradise;

/**
 * Resource ids of the app. res/values/public.xml pins each resource to the id given here.
 */
public final class R {
    private R() {
    }

    /**
     * Animation resource IDs. The fields are not final, so they cannot be used as switch case labels.
     */
    public static final class anim {
        public static int cycle = 2130771992;
        public static int shake = 2130772005;

        private anim() {
        }
    }

    /**
     * Array resource IDs for dialog choices. Each field is an ID, not the array itself.
     */
    public static final class array {
        public static int dialog_set_crop_wallpaper = 2130903042;
        public static int dialog_set_wallpaper = 2130903043;
        public static int dialog_sort_wallpaper = 2130903044;
        public static int dialog_wallpaper_columns = 2130903045;

        private array() {
        }
    }

    /**
     * Attribute IDs. Several of these values are repeated literally inside the R$styleable arrays, so
     * a value changed here must also change there.
     */
    public static final class attr {
        /**
         * adMobNativeButton and startappNativeButton make up R$styleable.NativeAdView, at indices 0
         * and 1.
         */
        public static int adMobNativeButton = 2130968615;
        /**
         * backgroundColor, isRounded and progressColor make up R$styleable.RoundedHorizontalProgress,
         * in that order.
         */
        public static int backgroundColor = 2130968686;
        /**
         * bsb_always_show_bubble through bsb_track_size run consecutively from 2130968740 to
         * 2130968773. They fill R$styleable.BubbleSeekBar positions 1 to 34 in this order.
         */
        public static int bsb_always_show_bubble = 2130968740;
        public static int bsb_always_show_bubble_delay = 2130968741;
        public static int bsb_anim_duration = 2130968742;
        public static int bsb_auto_adjust_section_mark = 2130968743;
        public static int bsb_bubble_color = 2130968744;
        public static int bsb_bubble_text_color = 2130968745;
        public static int bsb_bubble_text_size = 2130968746;
        public static int bsb_hide_bubble = 2130968747;
        public static int bsb_is_float_type = 2130968748;
        public static int bsb_max = 2130968749;
        public static int bsb_min = 2130968750;
        public static int bsb_progress = 2130968751;
        public static int bsb_rtl = 2130968752;
        public static int bsb_second_track_color = 2130968753;
        public static int bsb_second_track_size = 2130968754;
        public static int bsb_section_count = 2130968755;
        public static int bsb_section_text_color = 2130968756;
        public static int bsb_section_text_interval = 2130968757;
        public static int bsb_section_text_position = 2130968758;
        public static int bsb_section_text_size = 2130968759;
        public static int bsb_seek_by_section = 2130968760;
        public static int bsb_seek_step_section = 2130968761;
        public static int bsb_show_progress_in_float = 2130968762;
        public static int bsb_show_section_mark = 2130968763;
        public static int bsb_show_section_text = 2130968764;
        public static int bsb_show_thumb_text = 2130968765;
        public static int bsb_thumb_color = 2130968766;
        public static int bsb_thumb_radius = 2130968767;
        public static int bsb_thumb_radius_on_dragging = 2130968768;
        public static int bsb_thumb_text_color = 2130968769;
        public static int bsb_thumb_text_size = 2130968770;
        public static int bsb_touch_to_seek = 2130968771;
        public static int bsb_track_color = 2130968772;
        public static int bsb_track_size = 2130968773;
        public static int gnt_template_type = 2130969170;
        public static int home_view_all_color = 2130969191;
        public static int isRounded = 2130969226;
        public static int my_ad_bg_color = 2130969505;
        public static int my_background = 2130969506;
        public static int my_btn_bg_color = 2130969507;
        public static int my_tab_color = 2130969508;
        public static int my_textColor = 2130969509;
        public static int my_toolbarColor = 2130969510;
        public static int placeholder_color = 2130969558;
        public static int progressColor = 2130969572;
        /**
         * The five rvp_ IDs form R$styleable.RecyclerViewPager in this order, so rvp_flingFactor sits
         * at index 0.
         */
        public static int rvp_flingFactor = 2130969611;
        public static int rvp_inertia = 2130969612;
        public static int rvp_millisecondsPerInch = 2130969613;
        public static int rvp_singlePageFling = 2130969614;
        public static int rvp_triggerOffset = 2130969615;
        public static int search_text_hint = 2130969625;
        public static int startappNativeButton = 2130969706;

        private attr() {
        }
    }

    /**
     * Color resource IDs. Each field is only an ID; the color value itself is resolved from resources
     * at run time.
     */
    public static final class color {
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

        private color() {
        }
    }

    /**
     * Dimension resource IDs. Each field is an ID, not a size in pixels or dp, and must be resolved
     * through resources before use in any layout math.
     */
    public static final class dimen {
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

        private dimen() {
        }
    }

    /**
     * Drawable resource IDs. They are static and not final, so any code may reassign one, and every
     * later reader sees the new value.
     */
    public static final class drawable {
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

        private drawable() {
        }
    }

    /**
     * Font resource IDs. segui_bold and segui_sb are distinct fonts, each with its own ID.
     */
    public static final class font {
        public static int custom_font = 2131296256;
        public static int segui_bold = 2131296258;
        public static int segui_sb = 2131296259;

        private font() {
        }
    }

    /**
     * View and item IDs. Values are unique within this class. The same name may also appear in another
     * R class with a different number, so the class prefix matters.
     */
    public static final class id {
        public static int ad_advertiser = 2131361866;
        public static int ad_app_icon = 2131361867;
        public static int ad_body = 2131361868;
        public static int ad_call_to_action = 2131361869;
        public static int ad_headline = 2131361872;
        public static int ad_layout = 2131361873;
        public static int ad_notification_view = 2131361874;
        public static int ad_notification_view1 = 2131361875;
        public static int ad_price = 2131361877;
        public static int ad_stars = 2131361878;
        public static int ad_store = 2131361879;
        public static int ad_unit = 2131361880;
        public static int ad_view = 2131361881;
        public static int admob_banner_view_container = 2131361886;
        /**
         * appBar, app_bar_layout, appbar and appbarLayout are four different IDs. Picking the wrong
         * spelling targets a different view or none at all.
         */
        public static int appBar = 2131361940;
        public static int app_bar_layout = 2131361941;
        public static int appbar = 2131361944;
        public static int appbarLayout = 2131361945;
        public static int background = 2131361973;
        public static int background1 = 2131361974;
        public static int bannerAdView = 2131361975;
        public static int below_section_mark = 2131361984;
        public static int bg_shadow = 2131361986;
        public static int bg_shadow_bottom = 2131361987;
        public static int bg_view = 2131361988;
        /**
         * Numbered twins such as body/body1, cta/cta1, icon/icon1 and primary/primary1 are separate
         * IDs. Nothing ties a pair together.
         */
        public static int body = 2131361990;
        public static int body1 = 2131361991;
        public static int bottom = 2131361992;
        public static int bottom_sheet = 2131361993;
        public static int bottom_sides = 2131361994;
        public static int bt_clear = 2131362005;
        /**
         * btnBack (2131362006) and btn_back (2131362008) differ only in naming style but are separate
         * IDs.
         */
        public static int btnBack = 2131362006;
        public static int btn_about = 2131362007;
        public static int btn_back = 2131362008;
        public static int btn_clear_cache = 2131362009;
        public static int btn_copyright = 2131362010;
        public static int btn_done = 2131362011;
        public static int btn_favorite = 2131362012;
        public static int btn_info = 2131362013;
        public static int btn_langauge = 2131362014;
        public static int btn_notification = 2131362015;
        public static int btn_path = 2131362016;
        public static int btn_privacy_policy = 2131362017;
        public static int btn_save = 2131362018;
        public static int btn_set_wallpaper = 2131362019;
        public static int btn_share = 2131362020;
        public static int btn_sort = 2131362021;
        public static int btn_switch_theme = 2131362022;
        public static int btn_wallpaper_columns = 2131362023;
        public static int bubble_seekbar = 2131362024;
        public static int card = 2131362029;
        public static int card_view = 2131362030;
        public static int category_image = 2131362032;
        public static int category_name = 2131362033;
        public static int change_language = 2131362042;
        public static int change_theme = 2131362043;
        public static int collapsing_toolbar = 2131362055;
        public static int container = 2131362061;
        public static int content = 2131362062;
        public static int content1 = 2131362063;
        public static int contentContainer = 2131362064;
        public static int coordinatorLayout = 2131362071;
        public static int cropImageView = 2131362075;
        public static int cta = 2131362077;
        public static int cta1 = 2131362078;
        /**
         * The dialog_rating_* IDs run consecutively from 2131362098 to 2131362106. That contiguity is
         * not a rule, so code must not index into it.
         */
        public static int dialog_rating_button_feedback_cancel = 2131362098;
        public static int dialog_rating_button_feedback_submit = 2131362099;
        public static int dialog_rating_button_negative = 2131362100;
        public static int dialog_rating_button_positive = 2131362101;
        public static int dialog_rating_feedback = 2131362102;
        public static int dialog_rating_feedback_title = 2131362103;
        public static int dialog_rating_icon = 2131362104;
        public static int dialog_rating_rating_bar = 2131362105;
        public static int dialog_rating_title = 2131362106;
        public static int downloading_percentage = 2131362115;
        public static int drawer_layout = 2131362124;
        public static int et_search = 2131362139;
        public static int failed_message = 2131362151;
        public static int failed_retry = 2131362152;
        /**
         * The several *_banner_view_container IDs are distinct; each container is addressed by its own
         * field.
         */
        public static int fan_banner_view_container = 2131362153;
        public static int fl_ad_holder = 2131362167;
        public static int fl_adnativeplaceholder = 2131362168;
        public static int fl_adplaceholder = 2131362169;
        /**
         * The capital A in frame_banner_Ad is part of the name and must be matched exactly.
         */
        public static int frame_banner_Ad = 2131362176;
        public static int frm_ad_placeholder = 2131362177;
        public static int get_started = 2131362180;
        public static int gg_banner_container = 2131362181;
        public static int gifImageView = 2131362184;
        public static int headline1 = 2131362199;
        public static int home_layout = 2131362204;
        public static int icon = 2131362213;
        public static int icon1 = 2131362214;
        public static int idtextName = 2131362217;
        public static int idviewAll = 2131362218;
        /**
         * imageView (2131362223) and imageview (2131362225) differ only in case. Java names are
         * case-sensitive, so each must be written exactly.
         */
        public static int imageView = 2131362223;
        public static int imageview = 2131362225;
        public static int img = 2131362226;
        public static int img_1 = 2131362227;
        public static int img_2 = 2131362228;
        public static int img_arrow = 2131362229;
        public static int img_banner = 2131362230;
        public static int img_blur = 2131362231;
        public static int img_carousal = 2131362232;
        public static int img_cat = 2131362233;
        public static int img_done = 2131362234;
        public static int img_favorite = 2131362235;
        public static int img_favoriteLL = 2131362236;
        public static int img_flag = 2131362237;
        public static int img_hand = 2131362238;
        public static int img_intro = 2131362239;
        public static int img_intro_live = 2131362240;
        public static int img_logo = 2131362241;
        public static int img_phone = 2131362242;
        public static int img_phone1 = 2131362243;
        public static int img_play = 2131362244;
        public static int img_preview = 2131362245;
        public static int img_set = 2131362246;
        public static int img_setLL = 2131362247;
        public static int img_splash = 2131362248;
        /**
         * install_new_app shares its name with an R$string field. Only the value here identifies a
         * view.
         */
        public static int install_new_app = 2131362253;
        /**
         * item_tags also exists in R$layout as 2131558522. This field is 2131362259, and passing the
         * wrong one targets a different kind of resource.
         */
        public static int item_tags = 2131362259;
        /**
         * layout_feedback and layout_rating share names with R$layout entries but hold view IDs, not
         * layout IDs.
         */
        public static int layout_feedback = 2131362265;
        public static int layout_loading = 2131362266;
        public static int layout_rating = 2131362267;
        public static int layout_temp = 2131362268;
        public static int linear_layout_search = 2131362278;
        public static int live_wall_imageview = 2131362282;
        public static int live_wall_videoview = 2131362283;
        public static int llCarousalParent = 2131362284;
        public static int llRvList = 2131362285;
        public static int ll_bottom = 2131362286;
        public static int ll_btn_action = 2131362287;
        public static int ll_category = 2131362288;
        public static int ll_fourd = 2131362289;
        public static int ll_header1 = 2131362290;
        public static int ll_home = 2131362291;
        public static int ll_img1 = 2131362292;
        public static int ll_lock = 2131362293;
        public static int ll_main_progress = 2131362294;
        /**
         * ll_rect_ad_loading and ll_rectagle_loading are two IDs with near-identical names; only the
         * spelling selects which one.
         */
        public static int ll_native_loading = 2131362295;
        public static int ll_progress = 2131362296;
        public static int ll_rect_ad_loading = 2131362297;
        public static int ll_rectagle_loading = 2131362298;
        public static int ll_seekbarLayout = 2131362299;
        public static int ll_time = 2131362300;
        public static int ll_user_option = 2131362301;
        public static int load_more = 2131362302;
        public static int load_more1 = 2131362303;
        public static int lyt_action = 2131362304;
        public static int lyt_bottom = 2131362305;
        public static int lyt_clear_cache = 2131362306;
        public static int lyt_failed = 2131362307;
        public static int lyt_failed_category = 2131362308;
        public static int lyt_navigation = 2131362309;
        public static int lyt_no_item = 2131362310;
        public static int lyt_no_item_category = 2131362311;
        public static int lyt_not_found = 2131362312;
        public static int lyt_parent = 2131362313;
        public static int lyt_ratio = 2131362314;
        public static int lyt_shadow = 2131362315;
        public static int lyt_suggestion = 2131362316;
        public static int lyt_tags = 2131362317;
        public static int mainContent = 2131362318;
        public static int media_view = 2131362343;
        public static int media_view1 = 2131362344;
        public static int menu_bottom = 2131362345;
        public static int menu_search = 2131362346;
        public static int message = 2131362347;
        public static int middle1 = 2131362350;
        public static int my_template = 2131362387;
        public static int native_ad_view = 2131362388;
        public static int nav_item_about = 2131362392;
        public static int nav_item_changer = 2131362393;
        public static int nav_item_home = 2131362394;
        public static int nav_item_mydownload = 2131362395;
        public static int nav_item_rate = 2131362396;
        public static int nav_item_setting = 2131362397;
        public static int nav_item_share = 2131362398;
        public static int nav_view = 2131362399;
        public static int navigation = 2131362400;
        public static int navigation_category = 2131362407;
        public static int navigation_double_wallpaper = 2131362408;
        public static int navigation_home = 2131362410;
        public static int navigation_live_wallpaper = 2131362411;
        public static int navigation_parallax_wallpaper = 2131362412;
        public static int negativeBtn = 2131362413;
        /**
         * next also exists in R$string, with a different value.
         */
        public static int next = 2131362417;
        public static int no_item_message = 2131362420;
        public static int not_support_msg = 2131362424;
        public static int num_progress_bar = 2131362429;
        public static int open_in_browser = 2131362435;
        public static int pager_dots = 2131362441;
        public static int parent_view = 2131362447;
        public static int positiveBtn = 2131362459;
        public static int primary = 2131362462;
        public static int primary1 = 2131362463;
        /**
         * progressBar and progress_bar are separate IDs, as are viewpager and view_pager further down.
         */
        public static int progressBar = 2131362466;
        public static int progress_bar = 2131362467;
        /**
         * progress_l1, progress_l2 and progress_l3 are consecutive (2131362470 to 2131362472) only by
         * ordering. Reference each field directly.
         */
        public static int progress_l1 = 2131362470;
        public static int progress_l2 = 2131362471;
        public static int progress_l3 = 2131362472;
        public static int quotes_card = 2131362473;
        public static int radio = 2131362475;
        public static int rating_bar = 2131362476;
        public static int rating_bar1 = 2131362477;
        public static int recyclerView = 2131362483;
        public static int recycler_view_suggestion = 2131362484;
        public static int recycler_view_tags = 2131362485;
        public static int recycler_view_wallpaper = 2131362486;
        public static int relativeLayout = 2131362487;
        public static int relativelayout1 = 2131362488;
        public static int rl_centre = 2131362504;
        public static int rl_header = 2131362505;
        public static int rl_home = 2131362506;
        public static int rl_live = 2131362507;
        public static int rl_lock = 2131362508;
        public static int rl_main = 2131362509;
        public static int rl_main_parallax = 2131362510;
        public static int rl_mainlayout = 2131362511;
        public static int rl_no_content = 2131362512;
        public static int rl_progress = 2131362513;
        public static int row_two1 = 2131362519;
        public static int rvList = 2131362520;
        public static int rvSelectLang = 2131362521;
        public static int rv_downloded_list = 2131362522;
        public static int secondary = 2131362544;
        public static int secondary1 = 2131362545;
        public static int selection_image = 2131362548;
        public static int shimmer_view_container = 2131362552;
        public static int shimmer_view_container_native = 2131362553;
        public static int shimmer_view_rectagle = 2131362554;
        public static int sides = 2131362561;
        public static int skip_btn = 2131362564;
        public static int splash_img = 2131362579;
        public static int startapp_banner_view_container = 2131362594;
        public static int swipe_refresh_layout = 2131362604;
        public static int switch_theme = 2131362605;
        public static int tab_appbar_layout = 2131362607;
        public static int tab_background = 2131362608;
        public static int tab_coordinator_layout = 2131362609;
        public static int tab_layout = 2131362610;
        public static int text = 2131362624;
        public static int textViewNo = 2131362632;
        public static int textViewYes = 2131362633;
        public static int textloading = 2131362643;
        /**
         * title and view are also names in R$string. R$id.title is 2131362646, while R$string.title is
         * 2131952083.
         */
        public static int title = 2131362646;
        public static int title_toolbar = 2131362650;
        /**
         * toolbar here is a view ID (2131362652). R$layout.toolbar (2131558618) names a layout, not a
         * view.
         */
        public static int toolbar = 2131362652;
        public static int tour_pager = 2131362657;
        public static int tvTitle = 2131362666;
        public static int txt_ad = 2131362667;
        public static int txt_app_version = 2131362668;
        public static int txt_apply = 2131362669;
        public static int txt_cache_size = 2131362670;
        public static int txt_category_name = 2131362671;
        public static int txt_curr_size = 2131362672;
        public static int txt_date = 2131362673;
        /**
         * txt_date and txt_date21 are unrelated IDs despite the shared prefix.
         */
        public static int txt_date21 = 2131362674;
        public static int txt_disable = 2131362675;
        public static int txt_done = 2131362676;
        public static int txt_download_count = 2131362677;
        public static int txt_intro_desc = 2131362678;
        public static int txt_intro_title = 2131362679;
        public static int txt_mime_type = 2131362680;
        public static int txt_no = 2131362681;
        public static int txt_path = 2131362682;
        public static int txt_resolution = 2131362683;
        public static int txt_set = 2131362684;
        public static int txt_size = 2131362685;
        public static int txt_time = 2131362686;
        public static int txt_time_interval = 2131362687;
        public static int txt_total_size = 2131362688;
        public static int txt_view_count = 2131362689;
        public static int txt_wallpaper_columns = 2131362690;
        public static int txt_wallpaper_name = 2131362691;
        public static int unity_banner_view_container = 2131362695;
        public static int view = 2131362702;
        public static int view_banner_ad = 2131362703;
        public static int view_line = 2131362704;
        public static int view_pager = 2131362706;
        /**
         * The view_shimmer_* fields are separate IDs for separate views. A new shimmer variant gets a
         * new field rather than reusing one of these.
         */
        public static int view_shimmer_2_columns = 2131362707;
        public static int view_shimmer_3_columns = 2131362708;
        public static int view_shimmer_category = 2131362709;
        public static int view_shimmer_double = 2131362710;
        public static int view_shimmer_home = 2131362711;
        public static int view_shimmer_native = 2131362712;
        public static int view_shimmer_wallpaper = 2131362713;
        public static int viewpager = 2131362719;
        public static int vpRecyclerView = 2131362722;
        public static int wallpaper_image = 2131362723;
        public static int wallpaper_name = 2131362724;
        public static int webView = 2131362725;

        /**
         * Private constructor: the class only holds constants and is never instantiated.
         */
        public static int txt_category_count = 2131362726;
        public static int nav_item_favorite = 2131362727;
        public static int nav_item_privacy = 2131362728;
        private id() {
        }
    }

    /**
     * Layout resource IDs. Several names repeat in R$id with different values (item_tags,
     * layout_feedback, layout_rating, toolbar), so use this class when a layout is meant.
     */
    public static final class layout {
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

        public static int item_double_wallpaper = 2131558620;
        public static int activity_crop_wallpaper = 2131558621;
        public static int item_category_home = 2131558622;
        private layout() {
        }
    }

    /**
     * Menu resource IDs. menu_main and menu_webview are separate menus.
     */
    public static final class menu {
        public static int activity_main_drawer = 2131689472;
        public static int menu_main = 2131689476;
        public static int menu_webview = 2131689477;
        public static int navigation_wallpaper = 2131689478;

        private menu() {
        }
    }

    /**
     * Mipmap image IDs. Selected and unselected icons, such as ic_home and ic_home_sel, are separate
     * IDs; nothing links a pair except the name.
     */
    public static final class mipmap {
        public static int adchoice = 2131755008;
        public static int hand_right_left = 2131755009;
        public static int ic_action_back_live = 2131755010;
        public static int ic_action_download = 2131755011;
        public static int ic_action_fav = 2131755012;
        public static int ic_action_fav_live = 2131755013;
        public static int ic_action_fav_live_sel = 2131755014;
        public static int ic_action_fav_outline = 2131755015;
        public static int ic_action_info = 2131755016;
        public static int ic_action_set_live = 2131755017;
        public static int ic_back_arrow = 2131755018;
        public static int ic_baseline_photo_album_24 = 2131755019;
        public static int ic_battery = 2131755020;
        public static int ic_categories = 2131755021;
        public static int ic_categories_sel = 2131755022;
        public static int ic_check = 2131755023;
        public static int ic_delete = 2131755024;
        public static int ic_double = 2131755025;
        public static int ic_double_sel = 2131755026;
        public static int ic_history = 2131755027;
        public static int ic_home = 2131755028;
        public static int ic_home_sel = 2131755029;
        /**
         * The ic_lang_* icons sit at consecutive IDs from 2131755030 to 2131755044 in name order. Pick
         * them by field, not by position.
         */
        public static int ic_lang_bangala = 2131755030;
        public static int ic_lang_deutsch = 2131755031;
        public static int ic_lang_english = 2131755032;
        public static int ic_lang_french = 2131755033;
        public static int ic_lang_hindi = 2131755034;
        public static int ic_lang_indonesia = 2131755035;
        public static int ic_lang_japanese = 2131755036;
        public static int ic_lang_malay = 2131755037;
        public static int ic_lang_philippines = 2131755038;
        public static int ic_lang_portuguese = 2131755039;
        public static int ic_lang_russian = 2131755040;
        public static int ic_lang_spanish = 2131755041;
        public static int ic_lang_thai = 2131755042;
        public static int ic_lang_turkish = 2131755043;
        public static int ic_lang_ukrainian = 2131755044;
        public static int ic_launch = 2131755045;
        /**
         * ic_launcher and ic_launcher_round are distinct IDs.
         */
        public static int ic_launcher = 2131755046;
        public static int ic_launcher_round = 2131755047;
        public static int ic_left_autochanger = 2131755048;
        public static int ic_left_menu_download_24 = 2131755049;
        public static int ic_live = 2131755050;
        public static int ic_live_sel = 2131755051;
        public static int ic_lock = 2131755052;
        public static int ic_menu_logo = 2131755053;
        public static int ic_nav_dark = 2131755054;
        public static int ic_nav_favorite = 2131755055;
        public static int ic_nav_info = 2131755056;
        public static int ic_nav_rateus = 2131755057;
        public static int ic_nav_setting = 2131755058;
        public static int ic_nav_share = 2131755059;
        public static int ic_network = 2131755060;
        public static int ic_nonselect_auto = 2131755061;
        public static int ic_parallax = 2131755062;
        public static int ic_parallax_sel = 2131755063;
        public static int ic_preview = 2131755064;
        public static int ic_preview_camera = 2131755065;
        /**
         * Names like ic_preview_crom and ic_preview_galler are the lookup key and must be used exactly
         * as spelled.
         */
        public static int ic_preview_crom = 2131755066;
        public static int ic_preview_galler = 2131755067;
        public static int ic_preview_parallax = 2131755068;
        public static int ic_preview_set = 2131755069;
        public static int ic_search = 2131755070;
        public static int ic_select_auto = 2131755071;
        public static int ic_share = 2131755072;
        public static int ic_sort = 2131755073;
        public static int ic_splash_logo = 2131755074;
        public static int ic_transparent = 2131755075;
        public static int ic_video = 2131755076;
        /**
         * intro_1 to intro_6 happen to be consecutive (2131755077 to 2131755082). Nothing here
         * guarantees that, so reference each field instead of adding an offset to intro_1.
         */
        public static int intro_1 = 2131755077;
        public static int intro_2 = 2131755078;
        public static int intro_3 = 2131755079;
        public static int intro_4 = 2131755080;
        public static int intro_5 = 2131755081;
        public static int intro_6 = 2131755082;
        public static int intro_bg = 2131755083;
        public static int nav_item_language = 2131755084;
        public static int splash_default = 2131755085;

        /**
         * Not instantiable; only the static fields are used.
         */
        private mipmap() {
        }
    }

    /**
     * String resource IDs. Each field is an int handle, never the text; the text is obtained from
     * resources at run time, in the current locale.
     */
    public static final class string {
        public static int ad_attribution = 2131951643;
        public static int ad_unit_banner_id_test = 2131951644;
        public static int ad_unit_id_native_test = 2131951645;
        public static int ad_unit_id_open_ad_test = 2131951646;
        /**
         * ad_unit_id_test is 2131951647 and admob_app_id is 2131951648, yet the next field jumps to
         * 2131951703. IDs are sparse, and only their identity is meaningful.
         */
        public static int ad_unit_id_test = 2131951647;
        /**
         * Fields like admob_app_id, google_api_key and project_id hold only a resource ID. The actual
         * value lives in the string resources, not in this class.
         */
        public static int admob_app_id = 2131951648;
        public static int allow_permission = 2131951703;
        public static int allow_permission_get_wall = 2131951704;
        public static int app_copy_img = 2131951706;
        public static int app_copy_not = 2131951707;
        public static int app_copy_pic = 2131951708;
        public static int app_copyright = 2131951709;
        public static int app_name = 2131951710;
        /**
         * applied_successfully and wallpaper_applied_successfully are two separate strings.
         */
        public static int applied_successfully = 2131951712;
        public static int apply = 2131951746;
        public static int author = 2131951747;
        public static int auto_wall_off = 2131951748;
        public static int available = 2131951749;
        public static int available_on_store = 2131951750;
        public static int btn_retry = 2131951757;
        public static int btn_set_wallpaper = 2131951758;
        public static int cancel = 2131951766;
        public static int category = 2131951767;
        public static int category_image_ratio = 2131951768;
        public static int close = 2131951773;
        /**
         * This field holds a string resource ID like the others, not the mapping value itself.
         */
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951774;
        public static int congratulations = 2131951793;
        public static int date = 2131951798;
        public static int default_web_client_id = 2131951799;
        public static int delete = 2131951801;
        public static int delete_wall = 2131951802;
        public static int dialog_option_cancel = 2131951803;
        public static int dialog_option_ok = 2131951804;
        public static int dialog_set_title = 2131951805;
        public static int disable = 2131951806;
        public static int done = 2131951807;
        public static int double_image_ratio_rectangle = 2131951808;
        public static int double_title = 2131951809;
        public static int download_completed = 2131951810;
        public static int download_successful = 2131951811;
        public static int download_unable = 2131951812;
        public static int downloading = 2131951813;
        public static int error_no_google_play = 2131951818;
        public static int error_title = 2131951819;
        public static int facebook_app_id = 2131951823;
        public static int facebook_client_token = 2131951824;
        public static int failed_text = 2131951825;
        public static int failed_title_text = 2131951826;
        public static int frequency_of_changing_wallpaper = 2131951831;
        /**
         * gcm_defaultSenderId mixes case within the name and must be matched exactly.
         */
        public static int gcm_defaultSenderId = 2131951832;
        public static int google_api_key = 2131951833;
        public static int google_app_id = 2131951834;
        public static int google_crash_reporting_api_key = 2131951835;
        public static int google_storage_bucket = 2131951836;
        public static int home_screen = 2131951838;
        public static int img_content_description = 2131951845;
        public static int info = 2131951846;
        /**
         * install_new_app also exists in R$id. This one is the string, with value 2131951847.
         */
        public static int install_new_app = 2131951847;
        public static int install_new_application_by_click_below_button = 2131951848;
        /**
         * intro1 to intro6 (2131951849 to 2131951854) and intro_desc1 to intro_desc6 (2131951855 to
         * 2131951860) are separate fields. Pair them by name, not by ID distance.
         */
        public static int intro1 = 2131951849;
        public static int intro2 = 2131951850;
        public static int intro3 = 2131951851;
        public static int intro4 = 2131951852;
        public static int intro5 = 2131951853;
        public static int intro6 = 2131951854;
        public static int intro_desc1 = 2131951855;
        public static int intro_desc2 = 2131951856;
        public static int intro_desc3 = 2131951857;
        public static int intro_desc4 = 2131951858;
        public static int intro_desc5 = 2131951859;
        public static int intro_desc6 = 2131951860;
        public static int language_changed = 2131951862;
        public static int later = 2131951863;
        public static int live_wall_success = 2131951873;
        public static int live_wall_updated = 2131951874;
        public static int liveo_search_view_arrow = 2131951875;
        public static int liveo_search_view_close = 2131951876;
        public static int loading_ad = 2131951877;
        public static int lock_screen = 2131951878;
        /**
         * market_prefix is the ID of a string. Concatenation must use the resolved text, not this int.
         */
        public static int market_prefix = 2131951890;
        public static int menu_featured = 2131951911;
        public static int menu_live = 2131951912;
        public static int menu_overflow_about = 2131951913;
        public static int menu_popular = 2131951914;
        public static int menu_random = 2131951915;
        public static int menu_recent = 2131951916;
        public static int menu_search = 2131951917;
        public static int menu_settings = 2131951918;
        public static int msg_about_version = 2131951919;
        public static int msg_apply_wallpaper = 2131951920;
        public static int msg_cache_cleared = 2131951921;
        public static int msg_clear_cache = 2131951922;
        public static int msg_clearing_cache = 2131951923;
        public static int msg_no_favorite = 2131951924;
        public static int msg_no_item = 2131951925;
        public static int msg_please_wait = 2131951926;
        public static int msg_preparing_wallpaper = 2131951927;
        public static int msg_search_input = 2131951928;
        public static int nav_draw_Favorite = 2131951988;
        public static int nav_draw_changer = 2131951989;
        public static int nav_draw_dark = 2131951990;
        public static int nav_draw_download = 2131951991;
        public static int nav_draw_setting = 2131951992;
        public static int nav_header_title = 2131951993;
        public static int new_update = 2131951994;
        /**
         * next shares its name with R$id.next, but the values differ.
         */
        public static int next = 2131951995;
        public static int no = 2131951996;
        public static int no_category_found = 2131951997;
        public static int no_data_are_available_please_try_later = 2131951998;
        public static int no_data_lyt = 2131951999;
        public static int no_network = 2131952000;
        public static int no_search_wallpaper_found = 2131952001;
        public static int no_wall_found = 2131952002;
        public static int open = 2131952013;
        /**
         * option_menu_wallpaper_2_columns and option_menu_wallpaper_3_columns are text resources,
         * distinct from R$array.dialog_wallpaper_columns.
         */
        public static int option_menu_wallpaper_2_columns = 2131952014;
        public static int option_menu_wallpaper_3_columns = 2131952015;
        public static int option_yes = 2131952016;
        public static int project_id = 2131952023;
        public static int quotes_category = 2131952024;
        public static int rate_us = 2131952025;
        /**
         * The rating_dialog_* strings are distinct from the dialog_rating_* view IDs in R$id; the word
         * order differs between the two sets.
         */
        public static int rating_dialog_cancel = 2131952026;
        public static int rating_dialog_experience = 2131952027;
        public static int rating_dialog_feedback_title = 2131952028;
        public static int rating_dialog_maybe_later = 2131952029;
        public static int rating_dialog_never = 2131952030;
        public static int rating_dialog_submit = 2131952031;
        public static int rating_dialog_suggestions = 2131952032;
        public static int search_hint = 2131952040;
        public static int select_wall_auto_changer = 2131952042;
        public static int set_as_wall = 2131952043;
        public static int set_both = 2131952044;
        public static int set_crop = 2131952045;
        public static int set_double = 2131952046;
        public static int set_home_screen = 2131952047;
        public static int set_lock_screen = 2131952048;
        public static int set_system = 2131952049;
        public static int set_wall = 2131952050;
        public static int set_with = 2131952051;
        public static int share = 2131952052;
        public static int share_text = 2131952053;
        public static int skip = 2131952054;
        /**
         * The snack_bar_* messages are separate IDs from snackbar_exit; note the different underscore
         * placement.
         */
        public static int snack_bar_error = 2131952055;
        public static int snack_bar_failed = 2131952056;
        public static int snack_bar_favorite_added = 2131952057;
        public static int snack_bar_favorite_removed = 2131952058;
        public static int snack_bar_preparing = 2131952059;
        public static int snack_bar_saved = 2131952060;
        public static int snack_bar_saved_already = 2131952061;
        public static int snack_bar_saving = 2131952062;
        public static int snackbar_exit = 2131952063;
        public static int source = 2131952064;
        public static int source_link = 2131952065;
        public static int sponsored_ad = 2131952066;
        public static int start = 2131952067;
        public static int storage_txt = 2131952069;
        public static int sub_setting_clear_cache_end = 2131952070;
        public static int sub_setting_clear_cache_start = 2131952071;
        public static int sub_title_setting_about = 2131952072;
        public static int sub_title_setting_copyright = 2131952073;
        public static int sub_title_setting_notification = 2131952074;
        public static int sub_title_setting_privacy = 2131952075;
        public static int sub_title_setting_theme = 2131952076;
        public static int sure_change_parallax = 2131952077;
        public static int sure_to_change_live = 2131952078;
        public static int sure_to_delete = 2131952079;
        public static int tags = 2131952080;
        public static int text_dialog_exit = 2131952081;
        public static int text_suggestion = 2131952082;
        /**
         * title, and view further down, also exist in R$id. Use R$string when text is meant.
         */
        public static int title = 2131952083;
        /**
         * title_activity_langauge must be referenced exactly as spelled.
         */
        public static int title_activity_langauge = 2131952084;
        public static int title_menu_browser = 2131952085;
        public static int title_nav_category = 2131952086;
        public static int title_nav_changer = 2131952087;
        public static int title_nav_double = 2131952088;
        public static int title_nav_favorite = 2131952089;
        public static int title_nav_home = 2131952090;
        public static int title_nav_live = 2131952091;
        public static int title_nav_live_title = 2131952092;
        public static int title_nav_parallax = 2131952093;
        public static int title_nav_parallax_title = 2131952094;
        public static int title_set_action_apply = 2131952095;
        public static int title_set_action_favorite = 2131952096;
        public static int title_set_action_save = 2131952097;
        public static int title_setting_about = 2131952098;
        public static int title_setting_clear_cache = 2131952099;
        public static int title_setting_copyright = 2131952100;
        public static int title_setting_display_wallpaper = 2131952101;
        public static int title_setting_notification = 2131952102;
        public static int title_setting_path = 2131952103;
        public static int title_setting_privacy = 2131952104;
        public static int title_setting_theme = 2131952105;
        public static int title_sort = 2131952106;
        public static int toast_failed_launch_wallpaper_chooser = 2131952107;
        public static int txt_info_downloads = 2131952108;
        public static int txt_info_resolution = 2131952109;
        public static int txt_info_tags = 2131952110;
        public static int txt_info_views = 2131952111;
        public static int txt_title_info = 2131952112;
        public static int unable_to_getData = 2131952113;
        public static int update = 2131952114;
        public static int update_available = 2131952115;
        public static int updating_data = 2131952116;
        public static int use_this_wallpaper = 2131952117;
        public static int video_failed = 2131952118;
        public static int view = 2131952119;
        public static int view_all = 2131952120;
        public static int wall_changed = 2131952121;
        public static int wall_saved_gallery = 2131952122;
        public static int wall_set_success = 2131952123;
        public static int wallpaper_applied_successfully = 2131952124;
        public static int wallpaper_image_ratio_rectangle = 2131952125;
        public static int wallpaper_image_ratio_square = 2131952126;
        public static int wallpaper_updated = 2131952127;
        public static int wallpapers = 2131952128;

        /**
         * Private constructor keeps this a constants-only holder.
         */
        public static int server_url = 2131952129;
        public static int txt_info_size = 2131952130;
        private string() {
        }
    }

    /**
     * Style and theme IDs. Field names replace the dots of nested style names with underscores, so
     * AppTheme_AdAttribution refers to AppTheme.AdAttribution.
     */
    public static final class style {
        public static int AlertDialog = 2132017152;
        public static int AlertDialogDark = 2132017155;
        public static int AlertDialogTheme = 2132017156;
        /**
         * AppDarkTheme and AppTheme are separate themes; switching between them means passing a
         * different ID.
         */
        public static int AppDarkTheme = 2132017162;
        public static int AppTheme = 2132017196;
        public static int AppTheme_AdAttribution = 2132017197;
        public static int AppTheme_AppBarOverlay = 2132017198;
        public static int BaseDarkTheme = 2132017462;
        public static int BaseTheme = 2132017463;
        public static int BottomNavigationView = 2132017464;
        public static int BottomNavigationView_Active = 2132017465;
        public static int CustomTabTextStyle = 2132017469;
        public static int DrawerIconStyle = 2132017470;
        public static int MaterialButtonStyle = 2132017491;
        public static int NavigationTextViewStyle = 2132017492;
        public static int NegativeButtonStyle = 2132017493;
        public static int PositiveButtonStyle = 2132017508;
        public static int SheetDialogDark = 2132017571;
        public static int SheetDialogLight = 2132017572;
        public static int Theme_Fullscreen = 2132017719;
        public static int ToolBarDarkTheme = 2132017900;
        public static int ToolBarTheme = 2132017901;
        public static int ToolbarFontStyle = 2132017902;
        public static int ToolbarSubtitleAppearance = 2132017903;
        public static int ToolbarTitleAppearance = 2132017904;

        private style() {
        }
    }

    /**
     * Attribute index tables for custom views. Each int[] lists attribute IDs, and each Name_attr
     * constant is a position in that array, so order and constants must change together.
     */
    public static final class styleable {
        /**
         * Entry 0 is android.R.attr.enabled, and entries 1 to 34 repeat the R$attr.bsb_ values in
         * ascending order. Example: BubbleSeekBar_bsb_max = 10 selects 2130968749, which is
         * R$attr.bsb_max.
         */
        public static int[] BubbleSeekBar = {android.R.attr.enabled, 2130968740, 2130968741, 2130968742, 2130968743, 2130968744, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773};
        /**
         * Indices run 0 to 34 for 35 array entries. An index of 35 or more is past the end of the
         * array.
         */
        public static int BubbleSeekBar_android_enabled = 0;
        public static int BubbleSeekBar_bsb_always_show_bubble = 1;
        public static int BubbleSeekBar_bsb_always_show_bubble_delay = 2;
        public static int BubbleSeekBar_bsb_anim_duration = 3;
        public static int BubbleSeekBar_bsb_auto_adjust_section_mark = 4;
        public static int BubbleSeekBar_bsb_bubble_color = 5;
        public static int BubbleSeekBar_bsb_bubble_text_color = 6;
        public static int BubbleSeekBar_bsb_bubble_text_size = 7;
        public static int BubbleSeekBar_bsb_hide_bubble = 8;
        public static int BubbleSeekBar_bsb_is_float_type = 9;
        public static int BubbleSeekBar_bsb_max = 10;
        public static int BubbleSeekBar_bsb_min = 11;
        public static int BubbleSeekBar_bsb_progress = 12;
        public static int BubbleSeekBar_bsb_rtl = 13;
        public static int BubbleSeekBar_bsb_second_track_color = 14;
        public static int BubbleSeekBar_bsb_second_track_size = 15;
        public static int BubbleSeekBar_bsb_section_count = 16;
        public static int BubbleSeekBar_bsb_section_text_color = 17;
        public static int BubbleSeekBar_bsb_section_text_interval = 18;
        public static int BubbleSeekBar_bsb_section_text_position = 19;
        public static int BubbleSeekBar_bsb_section_text_size = 20;
        public static int BubbleSeekBar_bsb_seek_by_section = 21;
        public static int BubbleSeekBar_bsb_seek_step_section = 22;
        public static int BubbleSeekBar_bsb_show_progress_in_float = 23;
        public static int BubbleSeekBar_bsb_show_section_mark = 24;
        public static int BubbleSeekBar_bsb_show_section_text = 25;
        public static int BubbleSeekBar_bsb_show_thumb_text = 26;
        public static int BubbleSeekBar_bsb_thumb_color = 27;
        public static int BubbleSeekBar_bsb_thumb_radius = 28;
        public static int BubbleSeekBar_bsb_thumb_radius_on_dragging = 29;
        public static int BubbleSeekBar_bsb_thumb_text_color = 30;
        public static int BubbleSeekBar_bsb_thumb_text_size = 31;
        public static int BubbleSeekBar_bsb_touch_to_seek = 32;
        public static int BubbleSeekBar_bsb_track_color = 33;
        public static int BubbleSeekBar_bsb_track_size = 34;
        /**
         * NativeAdView index 0 is adMobNativeButton (2130968615), and index 1 is startappNativeButton
         * (2130969706).
         */
        public static int[] NativeAdView = {2130968615, 2130969706};
        public static int NativeAdView_adMobNativeButton = 0;
        public static int NativeAdView_startappNativeButton = 1;
        /**
         * RecyclerViewPager_rvp_triggerOffset = 4 picks 2130969615, the last of the five entries.
         */
        public static int[] RecyclerViewPager = {2130969611, 2130969612, 2130969613, 2130969614, 2130969615};
        public static int RecyclerViewPager_rvp_flingFactor = 0;
        public static int RecyclerViewPager_rvp_inertia = 1;
        public static int RecyclerViewPager_rvp_millisecondsPerInch = 2;
        public static int RecyclerViewPager_rvp_singlePageFling = 3;
        public static int RecyclerViewPager_rvp_triggerOffset = 4;
        /**
         * RoundedHorizontalProgress_progressColor = 2 selects 2130969572, which is
         * R$attr.progressColor.
         */
        public static int[] RoundedHorizontalProgress = {2130968686, 2130969226, 2130969572};
        public static int RoundedHorizontalProgress_backgroundColor = 0;
        public static int RoundedHorizontalProgress_isRounded = 1;
        public static int RoundedHorizontalProgress_progressColor = 2;
        /**
         * A single-entry table, so TemplateView_gnt_template_type = 0 is its only valid index.
         */
        public static int[] TemplateView = {2130969170};
        public static int TemplateView_gnt_template_type = 0;

        private styleable() {
        }
    }

    /**
     * XML resource IDs. Each names a file among the xml resources, not its parsed contents.
     */
    public static final class xml {
        public static int auto_wallpaper = 2132148224;
        public static int live_wallpaper = 2132148228;
        public static int network_security_config = 2132148229;
        public static int parallax_wallpaper = 2132148230;
        public static int provider_paths = 2132148231;

        private xml() {
        }
    }
}
