package com.prisanex.paradise;

/**
 * Font resource IDs. segui_bold and segui_sb are distinct fonts, each with its own ID.
 */
public final class R$font {
    public static int custom_font = 2131296256;
    public static int segui_bold = 2131296258;
    public static int segui_sb = 2131296259;

    private R$font() {
    }
}
