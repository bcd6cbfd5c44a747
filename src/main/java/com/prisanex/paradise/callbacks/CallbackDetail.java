package com.prisanex.paradise.callbacks;

import com.prisanex.paradise.models.Wallpaper;

import java.io.Serializable;

/** One wallpaper by id; wallpaper is null when status is not "ok". */
public class CallbackDetail implements Serializable {
    public String status = "";
    public String msg;
    public Wallpaper wallpaper;
}
