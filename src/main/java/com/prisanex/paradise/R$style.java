package com.prisanex.paradise;

/**
 * Style and theme IDs. Field names replace the dots of nested style names with underscores, so
 * AppTheme_AdAttribution refers to AppTheme.AdAttribution.
 */
public final class R$style {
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

    private R$style() {
    }
}
