package com.prisanex.paradise;

/**
 * Menu resource IDs. menu_main and menu_webview are separate menus.
 */
public final class R$menu {
    public static int activity_main_drawer = 2131689472;
    public static int menu_main = 2131689476;
    public static int menu_webview = 2131689477;
    public static int navigation_wallpaper = 2131689478;

    private R$menu() {
    }
}
