/*
 * BrowsableItem whose type both constructors fix to BOOKMARK. It reads and writes the inherited
 * id, userId, title, url and date fields, and exposes title through the name accessors.
 */
package com.ralsadex.browser.model.data;

public class Bookmark extends BrowsableItem {

    /**
     * Sets mType itself because super() receives no type, unlike the four-argument constructor,
     * which passes BOOKMARK up directly.
     */
    public Bookmark() {

        super();
        mType = BrowsableItem.BrowsableItemType.BOOKMARK;
    }

    public Bookmark(String userId, String name, String url, long date) {
        super(BrowsableItemType.BOOKMARK, userId, name, url, date);
    }

    @Override
    public long getDate() {
        return date;
    }

    @Override
    public int getId() {
        return id;
    }

    /**
     * Name is an alias for the inherited title field, and setName writes that same field.
     */
    public String getName() {
        return title;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public void setDate(long date) {
        this.date = date;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.title = name;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Labels title as name and quotes the id, so a bookmark with id 3 prints as Bookmark{id='3',
     * userId=...
     */
    @Override
    public String toString() {
        return "Bookmark{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", name='" + title + '\'' +
                ", url='" + url + '\'' +
                ", date=" + date +
                '}';
    }

}
