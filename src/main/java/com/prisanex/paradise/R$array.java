package com.prisanex.paradise;

/**
 * Array resource IDs for dialog choices. Each field is an ID, not the array itself.
 */
public final class R$array {
    public static int dialog_set_crop_wallpaper = 2130903042;
    public static int dialog_set_wallpaper = 2130903043;
    public static int dialog_sort_wallpaper = 2130903044;
    public static int dialog_wallpaper_columns = 2130903045;

    private R$array() {
    }
}
