/*
 * Bundles the home channel list with a map from string keys to ChannelColumns lists so both can be
 * passed as one Parcelable. The channels are written first and the map second, and both readers
 * follow that order.
 */
package com.ralsadex.browser.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;

public class MainData implements Parcelable {

    //首页频道列表
    private List<HomeChannel> channels;

    private HashMap<String, List<ChannelColumns>> columnsMap;

    public void setChannels(List<HomeChannel> channels) { this.channels = channels; }

    public void setColumnsMap(HashMap<String, List<ChannelColumns>> columnsMap) {this.columnsMap = columnsMap;}

    public List<HomeChannel> getChannels() {
        return channels;
    }

    public HashMap<String, List<ChannelColumns>> getColumnsMap() { return columnsMap; }


    /**
     * Creates an empty HashMap for readMap to fill, and passes this class's loader so readMap can
     * resolve the classes of the stored values.
     */
    public MainData(Parcel in) {
        channels = in.createTypedArrayList(HomeChannel.CREATOR);
        columnsMap = new HashMap<String, List<ChannelColumns>>();
        in.readMap(columnsMap,getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // channels goes out as a typed list, which createTypedArrayList rebuilds through
        // HomeChannel.CREATOR.
        dest.writeTypedList(channels);
        dest.writeMap(columnsMap);
    }

    /**
     * Replaces both fields with fresh data from the Parcel, using the same steps as the
     * constructor.
     */
    public void readFromParcel(Parcel in) {
        channels = in.createTypedArrayList(HomeChannel.CREATOR);
        columnsMap = new HashMap<String, List<ChannelColumns>>();
        in.readMap(columnsMap, getClass().getClassLoader());
    }

    public static final Creator<MainData> CREATOR = new Creator<MainData>() {
        @Override
        public MainData createFromParcel(Parcel in) {
            return new MainData(in);
        }

        @Override
        public MainData[] newArray(int size) {
            return new MainData[size];
        }
    };

    public MainData() {

    }
}
