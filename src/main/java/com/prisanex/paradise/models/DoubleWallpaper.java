/*
 * Serializable pair of image references with a status and post id; the strings start empty except
 * post_id, which starts null.
 */
package com.prisanex.paradise.models;

import java.io.Serializable;

public class DoubleWallpaper implements Serializable {
    public String img1 = "", img2 = "", status = "", post_id;
    private boolean isNative;

    public boolean isNative() {
        return isNative;
    }

    public void setNative(boolean aNative) {
        isNative = aNative;
    }


}
