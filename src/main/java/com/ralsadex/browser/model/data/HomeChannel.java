/*
 * Holds one home-screen channel's settings (icons, zone, title flag, sort position, name, id,
 * status, type and two load flags) and lets it travel between Android components as a Parcel or
 * through Java serialization. writeToParcel, the Parcel constructor and readFromParcel all move
 * the same eleven fields in one fixed order. A field added to one of them must be added at the
 * same spot in the other two, or every later field is read into the wrong place. compareTo orders
 * channels by sortOrder when a list of them is sorted.
 */
package com.ralsadex.browser.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 首页目前页面配置和频道列表管理
 */
public class HomeChannel  implements Comparable<HomeChannel>, Parcelable, Serializable{
    //所使用的icon
    private String defocusIcon;
    private String focusIcon;
    //所属地区
    private String zone;
    private int showTitle;
    //排序
    private int sortOrder;
    //名称
    private String name;
    //频道id
    private String id;
    //频道状态
    private int status;
    /**
     * Each load flag travels as a single byte in the Parcel, 1 for true and 0 for false; both
     * start false when the no-argument constructor is used.
     */
    private boolean isLoaded;
    private boolean isLoadedColumns;

    private int type;

    @Override
    public int compareTo(HomeChannel channel) {//实现compareTo方法，排序使用
        return  this.getSortOrder() - channel.getSortOrder();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, turning any nonzero byte back
     * into true.
     */
    public HomeChannel(Parcel in) {
        type = in.readInt();
        defocusIcon = in.readString();
        zone = in.readString();
        showTitle = in.readInt();
        sortOrder = in.readInt();
        name = in.readString();
        id = in.readString();
        focusIcon = in.readString();
        status = in.readInt();
        isLoaded = in.readByte() != 0;
        isLoadedColumns = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the flattened data holds no file descriptors or other special
        // objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(defocusIcon);
        dest.writeString(zone);
        dest.writeInt(showTitle);
        dest.writeInt(sortOrder);
        dest.writeString(name);
        dest.writeString(id);
        dest.writeString(focusIcon);
        dest.writeInt(status);
        dest.writeByte((byte) (isLoaded ? 1 : 0));
        dest.writeByte((byte) (isLoadedColumns ? 1 : 0));
    }

    /**
     * Refills this existing object from a Parcel in the same order as the constructor, overwriting
     * every field.
     */
    public void readFromParcel(Parcel in){
         type = in.readInt();
         defocusIcon = in.readString();
         zone = in.readString();
         showTitle = in.readInt();
         sortOrder = in.readInt();
         name = in.readString();
         id = in.readString();
         focusIcon = in.readString();
         status = in.readInt();
         isLoaded = in.readByte() != 0;
         isLoadedColumns = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild HomeChannel objects, and
     * MainData passes it to createTypedArrayList.
     */
    public static final Creator<HomeChannel> CREATOR = new Creator<HomeChannel>() {
        @Override
        public HomeChannel createFromParcel(Parcel in) {
            return new HomeChannel(in);
        }

        @Override
        public HomeChannel[] newArray(int size) {
            return new HomeChannel[size];
        }
    };

    /**
     * Leaves strings null, numbers 0 and flags false until setters fill them.
     */
    public HomeChannel() {

    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDefocusIcon() {
        return defocusIcon;
    }

    public void setDefocusIcon(String defocusIcon) {
        this.defocusIcon = defocusIcon;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public int getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(int showTitle) {
        this.showTitle = showTitle;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() { return status; }

    public void setStatus(int status) { this.status = status; }

    public String getFocusIcon() { return focusIcon; }

    public void setFocusIcon(String focusIcon) { this.focusIcon = focusIcon; }

    public void setLoaded(boolean loaded) { isLoaded = loaded; }

    public void setLoadedColumns(boolean loadedColumns) { isLoadedColumns = loadedColumns; }

    public boolean isLoaded() { return isLoaded; }

    public boolean isLoadedColumns() { return isLoadedColumns; }

    @Override
    public String toString() {
        return "HomeChannel{" +
                "type=" + type +
                ", defocusIcon='" + defocusIcon + '\'' +
                ", zone='" + zone + '\'' +
                ", showTitle=" + showTitle +
                ", sortOrder=" + sortOrder +
                ", name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", focusIcon='" + focusIcon + '\'' +
                ", status=" + status +
                ", isLoaded=" + isLoaded +
                ", isLoadedColumns=" + isLoadedColumns +
                '}';
    }
}
