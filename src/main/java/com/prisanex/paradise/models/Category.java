/*
 * Serializable data holder for one category: public id, name, image path and count fields, plus a
 * link that starts null and a flag that starts false until their setters run.
 */
package com.prisanex.paradise.models;

import java.io.Serializable;

public class Category implements Serializable {


    public boolean isNativeAd() {
        return isNativeAd;
    }



    public String category_id;
    public String Name;
    public String image_path;
    public String img_count;


    public void setLink(String link) {
        this.link = link;
    }

    private String link=null;
    boolean isNativeAd=false;

    public String getLink() {

        return link;
    }
    public void setNativeAd(boolean val)
    {
        this.isNativeAd=val;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

}
