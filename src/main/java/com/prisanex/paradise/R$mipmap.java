package com.prisanex.paradise;

/**
 * Mipmap image IDs. Selected and unselected icons, such as ic_home and ic_home_sel, are separate
 * IDs; nothing links a pair except the name.
 */
public final class R$mipmap {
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
    private R$mipmap() {
    }
}
