package com.prisanex.paradise;

/**
 * View and item IDs. Values are unique within this class. The same name may also appear in another
 * R class with a different number, so the class prefix matters.
 */
public final class R$id {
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
    private R$id() {
    }
}
