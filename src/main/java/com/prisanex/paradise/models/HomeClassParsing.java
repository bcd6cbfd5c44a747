/*
 * Describes one section of a home screen list: an int type taken from the TYPE_ and ADVERTISE_TYPE
 * constants, a title, a filter and the wallpaper, banner or category list that section shows. The
 * constructor fills the type, name, filter, static flag and wallpaper list. Banners, categories,
 * the parallax flag and the local banner are set afterwards through setters.
 */
package com.prisanex.paradise.models;

import java.util.ArrayList;
import java.util.List;

public class HomeClassParsing {
    /**
     * The type constants have distinct values (0, 2, 3, 7, 8, 9, 11), so code that switches on
     * type_data can tell each kind apart.
     */
    public static final int TYPE_DATA = 0;
    public static final int TYPE_DATA_COROUSAL = 2;

    public static final int TYPE_BANNER = 7;
    public static final int TYPE_NATIVE_AD = 8;

   public static final int TYPE_DATA_AD = 3;
    public static final int ADVERTISE_TYPE = 11;

    public static final int TYPE_QUOTES_DATA = 9;

    public int type_data;
    public String filter;
    public String name;
    public boolean isStaticWall;
    public boolean isParallax;

    private Banner banner_localAd;

    public List<Wallpaper> getWallpaperList() {
        return wallpaperList;
    }

    public void setWallpaperList(List<Wallpaper> wallpaperList) {
        this.wallpaperList = wallpaperList;
    }

    /**
     * Starts empty, but the constructor and the setter replace it with the caller's list as is, so
     * a null argument makes getWallpaperList return null.
     */
    private List<Wallpaper> wallpaperList = new ArrayList<>();

    public boolean isParallax() {
        return isParallax;
    }

    public void setParallax(boolean parallax) {
        isParallax = parallax;
    }

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<Banner> bannerList) {
        this.bannerList = bannerList;
    }

    private List<Banner> bannerList = new ArrayList<>();
    private List<Category> categoryList = new ArrayList<>();

    public void setCategoryList(List<Category> categoryList) {
        this.categoryList = categoryList;
    }

    public HomeClassParsing(int type_data, String name, List<Wallpaper> wallpaperList, String filter,boolean isStatic) {
        this.type_data = type_data;
        this.name = name;
        this.isStaticWall=isStatic;

        this.wallpaperList = wallpaperList;
        this.filter = filter;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public List<Category> getCategoryList() {
        return categoryList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Banner getBanner_localAd() {
        return banner_localAd;
    }

    public void setBanner_localAd(Banner localAd) {
        banner_localAd = localAd;
    }
}
