package com.prisanex.paradise;

/**
 * XML resource IDs. Each names a file among the xml resources, not its parsed contents.
 */
public final class R$xml {
    public static int auto_wallpaper = 2132148224;
    public static int live_wallpaper = 2132148228;
    public static int network_security_config = 2132148229;
    public static int parallax_wallpaper = 2132148230;
    public static int provider_paths = 2132148231;

    private R$xml() {
    }
}
