package com.prisanex.paradise.callbacks;

import com.prisanex.paradise.models.Wallpaper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of wallpapers: status is "ok" on success, count the posts in this answer, count_total all
 * that matched.
 */
public class CallbackWallpaper implements Serializable {
    public String status = "";
    public int count = -1;
    public int count_total = -1;
    public int pages = -1;
    public List<Wallpaper> posts = new ArrayList<>();
}
