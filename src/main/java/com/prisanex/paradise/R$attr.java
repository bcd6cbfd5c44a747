package com.prisanex.paradise;

/**
 * Attribute IDs. Several of these values are repeated literally inside the R$styleable arrays, so
 * a value changed here must also change there.
 */
public final class R$attr {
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

    private R$attr() {
    }
}
