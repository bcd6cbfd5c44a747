package com.prisanex.paradise.models;

import java.io.Serializable;

/**
 * A home banner or ad row item. type "banner_Ad" and "native" mark ad rows and "local_ad" the
 * app's own advertise item; other types name what the banner opens: "category" (type_id is a
 * category id), "wallpaper" (type_id is a wallpaper id) or "url" (link).
 */
public class Banner implements Serializable {
    public String type_id;
    public String type;
    public String title;
    public String image;
    public String link;

    public String getTypeId() {
        return type_id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
