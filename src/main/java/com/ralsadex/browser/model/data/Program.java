/*
 * Holds one program card: title, description, image URL, app link and two ids. Programs sort by
 * id. A fixed serialVersionUID lets serialized programs still be read after the class changes, as
 * long as that number is kept.
 */
package com.ralsadex.browser.model.data;

import java.io.Serializable;

public class Program implements Serializable, Comparable<Program> {
    private long id;
    private String title;
    private String description;
    private String cardImageUrl;
    private long programId;
    private String appLinkUri;
    /**
     * Changing this number makes previously serialized Program objects fail to deserialize.
     */
    static final long serialVersionUID = 727566175075960653L;

    /**
     * Orders by id with Long.compare, so 5 against 9 gives a negative result and large values
     * cannot wrap around; programId plays no part.
     */
    @Override
    public int compareTo(Program program) {
        return Long.compare(this.id, program.id);
    }

    public String getAppLinkUri() {
        return appLinkUri;
    }

    public String getCardImageUrl() {
        return cardImageUrl;
    }

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public long getProgramId() {
        return programId;
    }

    public String getTitle() {
        return title;
    }

    public void setAppLinkUri(String appLinkUri) {
        this.appLinkUri = appLinkUri;
    }

    public void setCardImageUrl(String cardImageUrl) {
        this.cardImageUrl = cardImageUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setProgramId(long programId) {
        this.programId = programId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * appLinkUri is left out of this text.
     */
    @Override
    public String toString() {
        return "Program{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", cardImageUrl='" + cardImageUrl + '\'' +
                ", programId=" + programId +
                '}';
    }
}
