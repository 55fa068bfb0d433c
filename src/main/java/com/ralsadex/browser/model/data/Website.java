/*
 * Holds a website entry's id, its title and a background colour stored as an int; all three are
 * set together by the constructor and can be changed later through the setters.
 */
package com.ralsadex.browser.model.data;

public class Website {
    private long id;
    private String title;
    private int backgroundColor;

    /**
     * There is no no-argument constructor, so every instance must be given all three values when
     * it is created.
     */
    public Website(long id, String title, int backgroundColor) {
        this.id = id;
        this.title = title;
        this.backgroundColor = backgroundColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
