/*
 * Holds one content column of a channel together with its list of Spots entries, and lets both
 * travel through an Android Parcel. writeToParcel on each class writes the fields in a fixed
 * order. The Parcel constructor and readFromParcel read them back in exactly that order, so adding
 * or moving a field means changing all three together. A column's spots are written as a list
 * whose elements are rebuilt through Spots.CREATOR, so the item layout is nested inside the column
 * layout. All other members are plain accessors with no checks, shared state or required call
 * order.
 */
package com.ralsadex.browser.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * rowItemList is the one field that is neither written nor read through a Parcel, so an instance
 * rebuilt by CREATOR has it null. isLoaded is parcelled but left out of toString.
 */
public class ChannelColumns implements Parcelable {
    private int posterSize;
    private int type;
    private int sortOrder;
    private String name;
    /**
     * The Parcel constructor and readFromParcel always replace this with a fresh ArrayList. A list
     * reference obtained earlier from getSpots keeps the old contents and no longer reflects this
     * column.
     */
    private List<Spots> spots;
    private int blockNum;
    private String channelName;
    private int id;
    private int channelId;
    private String iconPic;
    private int posterType;
    private int titleLocation;
    private int blockType;
    /**
     * Carried across a Parcel as a single byte placed between channelId and iconPic.
     */
    private boolean isLoaded;
    /**
     * Declared with Object elements, so the getter gives no element type guarantee and callers
     * must cast. It lives only in memory.
     */
    private List<Object> rowItemList;

    public int getBlockNum() {
        return blockNum;
    }

    public int getBlockType() {
        return blockType;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getIconPic() {
        return iconPic;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPosterSize() {
        return posterSize;
    }

    public int getPosterType() {
        return posterType;
    }

    /**
     * Returns the stored list itself, not a copy. It is null unless setRowItemList was called on
     * this very instance.
     */
    public List<Object> getRowItemList() {
        return rowItemList;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    /**
     * Returns the stored list, not a copy, so changes made through it alter this column and what a
     * later writeToParcel emits. It is null on an instance from the no-argument constructor until
     * setSpots is called.
     */
    public List<Spots> getSpots() {
        return spots;
    }

    public int getTitleLocation() {
        return titleLocation;
    }

    public int getType() {
        return type;
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    public void setBlockNum(int blockNum) {
        this.blockNum = blockNum;
    }

    /**
     * Takes a boxed Integer that is unboxed into the int field, so passing null throws
     * NullPointerException. setPosterType and setTitleLocation behave the same way.
     */
    public void setBlockType(Integer blockType) {
        this.blockType = blockType;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setIconPic(String iconPic) {
        this.iconPic = iconPic;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLoaded(boolean loaded) {
        isLoaded = loaded;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosterSize(int posterSize) {
        this.posterSize = posterSize;
    }

    public void setPosterType(Integer posterType) {
        this.posterType = posterType;
    }

    public void setRowItemList(List<Object> rowItemList) {
        this.rowItemList = rowItemList;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setSpots(List<Spots> spots) {
        this.spots = spots;
    }

    public void setTitleLocation(Integer titleLocation) {
        this.titleLocation = titleLocation;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Debug text listing the parcelled scalar fields and the spots list, whose entries print
        // through Spots.toString. isLoaded and rowItemList are omitted.
        return "ChannelColumns{" +
                "posterSize=" + posterSize +
                ", type=" + type +
                ", sortOrder=" + sortOrder +
                ", name='" + name + '\'' +
                ", spots=" + spots +
                ", blockNum=" + blockNum +
                ", channelName='" + channelName + '\'' +
                ", id=" + id +
                ", channelId=" + channelId +
                ", iconPic='" + iconPic + '\'' +
                ", posterType=" + posterType +
                ", titleLocation=" + titleLocation +
                ", blockType=" + blockType +
                '}';
    }


    /**
     * One entry of a column, with link, image, badge and episode fields. It is parcelled field by
     * field in the order set by its writeToParcel.
     */
    public static class Spots implements Parcelable {
        private int ad;
        private int columnId;
        private String source;
        private String title;
        private String pubDate;
        private int playMode;
        private String playUrl;
        private String imgUrl;
        private int playType;
        private int sortOrder;
        private int id;
        private int contentType;
        /**
         * Read and written only through getDeeplink and setDeeplink; no accessor uses this field's
         * own name.
         */
        private String actionUrl;
        /**
         * Changed only through setSubscribeItem. It is neither parcelled nor printed, so a Spots
         * rebuilt by CREATOR always reports false.
         */
        private boolean isSubscribeItem;
        private boolean isFirstItem; // 分栏数据中的第一个元素

        private String badgePic;
        private String badgeText;
        private int badgeColor;
        private String buttonText;
        private String favicon;
        private String desc;
        private int shortcutIconShow;
        /**
         * These three are boxed, unlike the other numeric fields, so they start null after the
         * no-argument constructor and their setters accept null.
         */
        private Integer rssType;
        private Integer podcastType;
        private Integer episodeCount;
        private int showEpisodeNum;
        private String showName;
        private String episodeName;
        /**
         * These four longs are written and read in the order itunesId, indexId, itunesEpId,
         * indexEpId. Because they share a type, swapping two on one side would silently swap their
         * values instead of failing.
         */
        private long itunesId;
        private long indexId;
        private long itunesEpId;
        private long indexEpId;
        private String showCategory;
        private String episodeCategory;
        private String feedUrl;

        /**
         * Parcel reads are positional, so this sequence must match writeToParcel one for one. A
         * mismatch does not fail fast; it shifts every later value into the wrong field.
         */
        public Spots(Parcel in) {
            ad = in.readInt();
            columnId = in.readInt();
            source = in.readString();
            title = in.readString();
            pubDate = in.readString();
            playMode = in.readInt();
            playUrl = in.readString();
            imgUrl = in.readString();
            playType = in.readInt();
            sortOrder = in.readInt();
            id = in.readInt();
            contentType = in.readInt();
            actionUrl = in.readString();
            // The flag was written as one byte, and any nonzero byte reads back as true.
            isFirstItem = in.readByte() != 0;
            badgePic = in.readString();
            badgeText = in.readString();
            badgeColor = in.readInt();
            buttonText = in.readString();
            favicon = in.readString();
            desc = in.readString();
            shortcutIconShow = in.readInt();
            // readInt returns a primitive that is boxed here, so these three Integer fields are
            // never null after this constructor.
            rssType = in.readInt();
            podcastType = in.readInt();
            episodeCount = in.readInt();
            showEpisodeNum = in.readInt();
            showName = in.readString();
            episodeName = in.readString();
            itunesId = in.readLong();
            indexId = in.readLong();
            itunesEpId = in.readLong();
            indexEpId = in.readLong();
            showCategory = in.readString();
            episodeCategory = in.readString();
            feedUrl = in.readString();
        }

        /**
         * Leaves every field at its default of zero, false or null, including the three Integer
         * fields, which stay null until set.
         */
        public Spots() {
        }

        /**
         * Reached when a column's spots list is read with readList, which resolves the element
         * class through the class loader passed there.
         */
        public static final Creator<Spots> CREATOR = new Creator<Spots>() {
            @Override
            public Spots createFromParcel(Parcel in) {
                // Delegates to the Parcel constructor, so that constructor's read order is the one
                // that matters.
                return new Spots(in);
            }

            @Override
            public Spots[] newArray(int size) {
                // Returns an array of nulls of the requested size, as the Creator contract
                // expects.
                return new Spots[size];
            }
        };

        public int getAd() {
            return ad;
        }

        public int getBadgeColor() {
            return badgeColor;
        }

        public String getBadgePic() {
            return badgePic;
        }

        public String getBadgeText() {
            return badgeText;
        }

        public String getButtonText() {
            return buttonText;
        }

        public int getColumnId() {
            return columnId;
        }

        public int getContentType() {
            return contentType;
        }

        public String getDeeplink() {
            return actionUrl;
        }

        public String getDesc() {
            return desc;
        }

        public String getEpisodeCategory() {
            return episodeCategory;
        }

        public Integer getEpisodeCount() {
            return episodeCount;
        }

        public String getEpisodeName() {
            return episodeName;
        }

        public String getFavicon() {
            return favicon;
        }

        public String getFeedUrl() {
            return feedUrl;
        }

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public long getIndexEpId() {
            return indexEpId;
        }

        public long getIndexId() {
            return indexId;
        }

        public long getItunesEpId() {
            return itunesEpId;
        }

        public long getItunesId() {
            return itunesId;
        }

        public int getPlayMode() {
            return playMode;
        }

        public int getPlayType() {
            return playType;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public Integer getPodcastType() {
            return podcastType;
        }

        public String getPubDate() {
            return pubDate;
        }

        public Integer getRssType() {
            return rssType;
        }

        public int getShortcutIconShow() {
            return shortcutIconShow;
        }

        public String getShowCategory() {
            return showCategory;
        }

        public int getShowEpisodeNum() {
            return showEpisodeNum;
        }

        public String getShowName() {
            return showName;
        }

        public int getSortOrder() {
            return sortOrder;
        }

        public String getSource() {
            return source;
        }

        public String getTitle() {
            return title;
        }

        public boolean isFirstItem() {
            return isFirstItem;
        }

        public boolean isSubscribeItem() {
            return isSubscribeItem;
        }

        /**
         * Refills this existing instance with the same reads, in the same order, as the Parcel
         * constructor. Fields not read here, such as isSubscribeItem, keep their current values.
         */
        public void readFromParcel(Parcel in) {
            ad = in.readInt();
            columnId = in.readInt();
            source = in.readString();
            title = in.readString();
            pubDate = in.readString();
            playMode = in.readInt();
            playUrl = in.readString();
            imgUrl = in.readString();
            playType = in.readInt();
            sortOrder = in.readInt();
            id = in.readInt();
            contentType = in.readInt();
            actionUrl = in.readString();
            isFirstItem = in.readByte() != 0;
            badgePic = in.readString();
            badgeText = in.readString();
            badgeColor = in.readInt();
            buttonText = in.readString();
            favicon = in.readString();
            desc = in.readString();
            shortcutIconShow = in.readInt();
            rssType = in.readInt();
            podcastType = in.readInt();
            episodeCount = in.readInt();
            showEpisodeNum = in.readInt();
            showName = in.readString();
            episodeName = in.readString();
            itunesId = in.readLong();
            indexId = in.readLong();
            itunesEpId = in.readLong();
            indexEpId = in.readLong();
            showCategory = in.readString();
            episodeCategory = in.readString();
            feedUrl = in.readString();
        }

        public void setAd(int ad) {
            this.ad = ad;
        }

        /**
         * The argument is unboxed, so a null badgeColor throws NullPointerException; the field
         * itself is a primitive int.
         */
        public void setBadgeColor(Integer badgeColor) {
            this.badgeColor = badgeColor;
        }

        public void setBadgePic(String badgePic) {
            this.badgePic = badgePic;
        }

        public void setBadgeText(String badgeText) {
            this.badgeText = badgeText;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public void setColumnId(int columnId) {
            this.columnId = columnId;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        /**
         * Stores into actionUrl, which writeToParcel emits as a string right after contentType.
         */
        public void setDeeplink(String actionUrl) {
            this.actionUrl = actionUrl;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setEpisodeCategory(String episodeCategory) {
            this.episodeCategory = episodeCategory;
        }

        public void setEpisodeCount(Integer episodeCount) {
            this.episodeCount = episodeCount;
        }

        public void setEpisodeName(String episodeName) {
            this.episodeName = episodeName;
        }

        public void setFavicon(String favicon) {
            this.favicon = favicon;
        }

        public void setFeedUrl(String feedUrl) {
            this.feedUrl = feedUrl;
        }

        public void setFirstItem(boolean firstItem) {
            isFirstItem = firstItem;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIndexEpId(long indexEpId) {
            this.indexEpId = indexEpId;
        }

        public void setIndexId(long indexId) {
            this.indexId = indexId;
        }

        public void setItunesEpId(long itunesEpId) {
            this.itunesEpId = itunesEpId;
        }

        public void setItunesId(long itunesId) {
            this.itunesId = itunesId;
        }

        public void setPlayMode(int playMode) {
            this.playMode = playMode;
        }

        public void setPlayType(int playType) {
            this.playType = playType;
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }

        public void setPodcastType(Integer podcastType) {
            this.podcastType = podcastType;
        }

        public void setPubDate(String pubDate) {
            this.pubDate = pubDate;
        }

        public void setRssType(Integer rssType) {
            this.rssType = rssType;
        }

        public void setShortcutIconShow(int shortcutIconShow) {
            this.shortcutIconShow = shortcutIconShow;
        }

        public void setShowCategory(String showCategory) {
            this.showCategory = showCategory;
        }

        public void setShowEpisodeNum(int showEpisodeNum) {
            this.showEpisodeNum = showEpisodeNum;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public void setSortOrder(int sortOrder) {
            this.sortOrder = sortOrder;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setSubscribeItem(boolean subscribeItem) {
            isSubscribeItem = subscribeItem;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            // Debug text only. It omits isSubscribeItem, isFirstItem, actionUrl, badgeText and
            // badgeColor, and it puts quote marks around several numeric fields, so it is not
            // meant to be parsed.
            return "Spots{" +
                    "ad=" + ad +
                    ", columnId=" + columnId +
                    ", source='" + source + '\'' +
                    ", title='" + title + '\'' +
                    ", pubDate='" + pubDate + '\'' +
                    ", playMode=" + playMode +
                    ", playUrl='" + playUrl + '\'' +
                    ", imgUrl='" + imgUrl + '\'' +
                    ", playType=" + playType +
                    ", sortOrder=" + sortOrder +
                    ", id=" + id +
                    ", contentType=" + contentType +
                    ", badgePic='" + badgePic + '\'' +
                    ", buttonText='" + buttonText + '\'' +
                    ", favicon='" + favicon + '\'' +
                    ", desc='" + desc + '\'' +
                    ", shortcutIconShow='" + shortcutIconShow +
                    ", rssType=" + rssType +
                    ", podcastType=" + podcastType +
                    ", episodeCount=" + episodeCount +
                    ", showEpisodeNum=" + showEpisodeNum +
                    ", showName='" + showName + '\'' +
                    ", episodeName='" + episodeName + '\'' +
                    ", itunesId='" + itunesId + '\'' +
                    ", indexId='" + indexId + '\'' +
                    ", itunesEpId='" + itunesEpId + '\'' +
                    ", indexEpId='" + indexEpId + '\'' +
                    ", showCategory=" + showCategory +
                    ", episodeCategory=" + episodeCategory +
                    ", feedUrl='" + feedUrl + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            // Zero means the parcelled data holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order defines the layout that the Parcel constructor and readFromParcel read
            // back. For example, ad=1 and columnId=7 are written as int 1 then int 7, followed by
            // the source string.
            dest.writeInt(ad);
            dest.writeInt(columnId);
            dest.writeString(source);
            dest.writeString(title);
            dest.writeString(pubDate);
            dest.writeInt(playMode);
            dest.writeString(playUrl);
            dest.writeString(imgUrl);
            dest.writeInt(playType);
            dest.writeInt(sortOrder);
            dest.writeInt(id);
            dest.writeInt(contentType);
            dest.writeString(actionUrl);
            // The boolean becomes byte 1 or 0. isSubscribeItem has no write at all.
            dest.writeByte((byte) (isFirstItem ? 1 : 0));
            dest.writeString(badgePic);
            dest.writeString(badgeText);
            dest.writeInt(badgeColor);
            dest.writeString(buttonText);
            dest.writeString(favicon);
            dest.writeString(desc);
            dest.writeInt(shortcutIconShow);
            // writeInt takes an int, so rssType, podcastType and episodeCount are unboxed here. If
            // any of them is null, this throws NullPointerException, so all three must be set
            // before parcelling.
            dest.writeInt(rssType);
            dest.writeInt(podcastType);
            dest.writeInt(episodeCount);
            dest.writeInt(showEpisodeNum);
            dest.writeString(showName);
            dest.writeString(episodeName);
            dest.writeLong(itunesId);
            dest.writeLong(indexId);
            dest.writeLong(itunesEpId);
            dest.writeLong(indexEpId);
            dest.writeString(showCategory);
            dest.writeString(episodeCategory);
            dest.writeString(feedUrl);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The reading side must consume these values in this exact sequence. isLoaded sits between
        // channelId and iconPic, not next to the other ints.
        dest.writeInt(posterSize);
        dest.writeInt(type);
        dest.writeInt(sortOrder);
        dest.writeString(name);
        // writeList writes the element count and then each Spots through writeValue, which records
        // the element's class so that readList can find Spots.CREATOR.
        dest.writeList(spots);
        dest.writeInt(blockNum);
        dest.writeString(channelName);
        dest.writeInt(id);
        dest.writeInt(channelId);
        dest.writeByte((byte) (isLoaded ? 1 : 0));
        dest.writeString(iconPic);
        dest.writeInt(posterType);
        dest.writeInt(titleLocation);
        dest.writeInt(blockType);
    }

    /**
     * Reads follow writeToParcel's order. Because reads are positional, a mismatch shifts later
     * values into the wrong fields rather than failing.
     */
    public ChannelColumns(Parcel in) {
        posterSize = in.readInt();
        type = in.readInt();
        sortOrder = in.readInt();
        name = in.readString();
        // A new list is needed because readList appends into the list it is given rather than
        // returning one.
        spots = new ArrayList<>();
        // The Spots class loader lets the Parcel resolve the class name each element was written
        // with and reach Spots.CREATOR.
        in.readList(spots, Spots.class.getClassLoader());
        blockNum = in.readInt();
        channelName = in.readString();
        id = in.readInt();
        channelId = in.readInt();
        // Any nonzero byte reads back as true.
        isLoaded = in.readByte() != 0;
        iconPic = in.readString();
        posterType = in.readInt();
        titleLocation = in.readInt();
        blockType = in.readInt();
    }

    /**
     * Used by Parcel reads, including Bundle and Intent extras, to rebuild columns.
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<ChannelColumns> CREATOR = new Creator<ChannelColumns>() {
        @Override
        public ChannelColumns createFromParcel(Parcel in) {
            return new ChannelColumns(in);
        }

        @Override
        public ChannelColumns[] newArray(int size) {
            return new ChannelColumns[size];
        }
    };

    /**
     * Refills an existing column in place with the same read sequence as the Parcel constructor.
     * rowItemList is left untouched, and spots is replaced by a new list rather than cleared.
     */
    public void readFromParcel(Parcel in) {
        posterSize = in.readInt();
        type = in.readInt();
        sortOrder = in.readInt();
        name = in.readString();
        spots = new ArrayList<>();
        in.readList(spots, Spots.class.getClassLoader());
        blockNum = in.readInt();
        channelName = in.readString();
        id = in.readInt();
        channelId = in.readInt();
        isLoaded = in.readByte() != 0;
        iconPic = in.readString();
        posterType = in.readInt();
        titleLocation = in.readInt();
        blockType = in.readInt();
    }

    /**
     * Leaves spots and rowItemList null and all numbers zero until setters fill them.
     */
    public ChannelColumns() {
    }
}
