/*
 * Wallpaper record that Gson fills from API replies and FCMService fills from push data. Annotated
 * fields take their JSON keys, and plain public fields take their own names under Gson's default
 * naming. Several strings start empty rather than null, while the annotated fields stay null until
 * set.
 */
package com.prisanex.paradise.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Wallpaper implements Serializable {

    public String tags;

    public boolean isNative() {
        return isNative;
    }

    public void setNative(boolean aNative) {
        isNative = aNative;
    }

    private boolean isNative;
    public void setLayers(String[] layers) {
        this.layers = layers;
    }

    @SerializedName("layers")
    @Expose
    private String[] layers;

    public void setMovements(String movements) {
        this.movements = movements;
    }

    @SerializedName("movements")
    @Expose
    private String movements;

    public void setIs_lock(String is_lock) {
        this.is_lock = is_lock;
    }

    @SerializedName("is_lock")
    @Expose
    private String is_lock;

    public void setFolder_name(String folder_name) {
        this.folder_name = folder_name;
    }
    @SerializedName("folder_name")
    @Expose
    private String folder_name;



    public void setSpeed_division(String speed_division) {
        this.speed_division = speed_division;
    }

    @SerializedName("speed_division")
    @Expose
    private String speed_division;

    public String img_id;
    public String image_name = "";
    public String img_path = "";
    public String image_url = "";
    public String download;
    public String resolution = "";
    public String size = "";
    public String created;
    public String like;
    public String type;
    public String mime = "";
    public String featured = "";

    public String img_tags = "";
    public String category_id = "";
    public String category_name = "";
    public String last_update = "";
    /**
     * Starts true, so a newly built wallpaper counts as selected until setSelected(false) is
     * called.
     */
    public boolean isSelected = true;


    public String source_link;
    public String author;
    public String license;


    public int views = 0;
    public int downloads = 0;


    public String vid_path;

    public Wallpaper() {
    }


    public String getFolder_name() {
        return folder_name;
    }

    public String[] getLayers() {
        // Replaces layers with the fixed names l1.png, l2.png and l3.png on every call, so a value
        // from setLayers or from JSON is not what this returns.
        layers = new String[]{"l1.png", "l2.png", "l3.png"};
        return layers;
    }
    public String getSpeedDivisionsString() {
        return this.speed_division;
    }
    public String getMovementsString() {
        return this.movements;
    }
    /**
     * Splits the raw string on commas, e.g. "1,2,3" gives three parts and "1,2," gives two, since
     * split drops trailing empty strings; a null movements throws NullPointerException.
     */
    public String[] getMovements() {
        return this.movements.split(",");
    }

    /**
     * Same splitting as getMovements, applied to speed_division, with the same behaviour on null.
     */
    public String[] getSpeed_division() {
        return this.speed_division.split(",");
    }

    public String getImg_id() {
        return img_id;
    }

    public String getIs_lock() {
        return is_lock;
    }

    public void setImg_id(String img_id) {
        this.img_id = img_id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


}
