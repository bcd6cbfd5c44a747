package com.prisanex.paradise;

/**
 * String resource IDs. Each field is an int handle, never the text; the text is obtained from
 * resources at run time, in the current locale.
 */
public final class R$string {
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
    private R$string() {
    }
}
