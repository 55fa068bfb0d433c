/*
 * Holds one recommended home page item and, by extending LitePalSupport, can be saved as a row
 * through LitePal. Items sort by their order field, lowest first, and a copy constructor makes a
 * fresh item from an existing one. Every field is public and also has a getter and setter, so code
 * may read or write values either way.
 */
package com.ralsadex.browser.model.data;

import org.litepal.crud.LitePalSupport;

public class HomePageRecommendInfo extends LitePalSupport implements Comparable<HomePageRecommendInfo> {

    /**
     * Two setters write this field, one taking long and one taking int. The copy constructor does
     * not copy it, so copies keep 0.
     */
    public long id;

    public long recomId;
    public long itemId;
    public String itemName;
    public String website;
    public String icon;
    public int backgroundDark;
    public int backgroundLight;
    /**
     * Sort key read by compareTo. Smaller values come first, and equal values compare as 0.
     */
    public int order;
    public String showTitle;
    public String bottomPhoto;
    public int playType;
    public String actionUrl;
    public int showType;
    public int rotation;
    public String size;

    public HomePageRecommendInfo() {
    }

    /**
     * Copies each display field through its getter, so a null info throws NullPointerException at
     * the first getter call. The String fields of the copy refer to the same objects as the
     * source.
     */
    public HomePageRecommendInfo(HomePageRecommendInfo info){
        this.itemName = info.getItemName();
        this.website = info.getWebsite();
        this.icon = info.getIcon();
        this.recomId = info.getRecomId();
        this.itemId = info.getItemId();
        this.backgroundDark = info.getBackgroundDark();
        this.backgroundLight = info.getBackgroundLight();
        this.order = info.getOrder();
        this.bottomPhoto = info.getBottomPhoto();
        this.playType = info.getPlayType();
        this.showTitle = info.getShowTitle();
        this.actionUrl = info.getActionUrl();
        this.showType = info.getShowType();
        this.rotation = info.getRotation();
        this.size = info.getSize();
    }
    public long getRecomId() {
        return recomId;
    }

    public void setRecomId(long recomId) {
        this.recomId = recomId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getBackgroundDark() {
        return backgroundDark;
    }

    public void setBackgroundDark(int backgroundDark) {
        this.backgroundDark = backgroundDark;
    }

    public int getBackgroundLight() {
        return backgroundLight;
    }

    public void setBackgroundLight(int backgroundLight) {
        this.backgroundLight = backgroundLight;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public String getBottomPhoto() {
        return bottomPhoto;
    }

    public void setBottomPhoto(String bottomPhoto) {
        this.bottomPhoto = bottomPhoto;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }


    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Starts as false on every new object, copies included, because the copy constructor never
     * reads it. Callers set it through setLastItem.
     */
    public boolean isLastItem = false;

    public boolean isLastItem() {
        return isLastItem;
    }

    public void setLastItem(boolean lastItem) {
        isLastItem = lastItem;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return "HomePageRecommendInfo{" +
                "id=" + id +
                ", recomId=" + recomId +
                ", itemId=" + itemId +
                ", itemName='" + itemName + '\'' +
                ", website='" + website + '\'' +
                ", icon='" + icon + '\'' +
                ", backgroundDark=" + backgroundDark +
                ", backgroundLight=" + backgroundLight +
                ", order=" + order +
                ", showTitle='" + showTitle + '\'' +
                ", bottomPhoto='" + bottomPhoto + '\'' +
                ", playType=" + playType +
                ", actionUrl='" + actionUrl + '\'' +
                ", isLastItem=" + isLastItem +
                ", showType=" + showType +
                ", rotation=" + rotation +
                ", size='" + size + '\'' +
                '}';
    }

    /**
     * Uses explicit comparisons rather than subtracting the two orders, so extreme int values
     * cannot overflow. For example, order 3 against 7 gives -1, 7 against 3 gives 1, and 5 against
     * 5 gives 0. A null argument throws NullPointerException.
     */
    @Override
    public int compareTo(HomePageRecommendInfo o) {
        if(this.order < o.order){
            return -1;
        }else if(this.order > o.getOrder()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Overload for int ids. The value widens to long, so setId(5) and setId(5L) store the same id,
     * and a call with an int argument picks this overload.
     */
    public void setId(int id) {
        this.id = id;
    }
}
