package com.prisanex.paradise;

/**
 * Attribute index tables for custom views. Each int[] lists attribute IDs, and each Name_attr
 * constant is a position in that array, so order and constants must change together.
 */
public final class R$styleable {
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

    private R$styleable() {
    }
}
