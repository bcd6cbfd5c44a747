package com.prisanex.paradise.callbacks;

import com.prisanex.paradise.models.DoubleWallpaper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A page of lock + home wallpaper pairs, shaped like CallbackWallpaper. */
public class CallbackDoubleWallpaper implements Serializable {
    public String status = "";
    public int count = -1;
    public int count_total = -1;
    public int pages = -1;
    public List<DoubleWallpaper> posts = new ArrayList<>();
}
