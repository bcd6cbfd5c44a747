package com.prisanex.paradise;

/**
 * Animation resource IDs. The fields are not final, so they cannot be used as switch case labels.
 */
public final class R$anim {
    public static int cycle = 2130771992;
    public static int shake = 2130772005;

    private R$anim() {
    }
}
