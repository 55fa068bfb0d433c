/*
 * Mutable holder for five values: a file URL, an update cycle, a zone, a name and an id. Each is
 * read and written through a plain getter and setter with no checks.
 */
package com.ralsadex.browser.model.data;

public class AdBlock {

    private String fileUrl;

    private int updateCycle;

    private String zone;

    private String name;

    private int id;

    /**
     * The accessor pair is spelled getFieUrl and setFieUrl, yet both read and write the fileUrl
     * field. toString also prints that field under the label fieUrl.
     */
    public String getFieUrl() {
        return fileUrl;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getUpdateCycle() {
        return updateCycle;
    }

    public String getZone() {
        return zone;
    }

    public void setFieUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpdateCycle(int updateCycle) {
        this.updateCycle = updateCycle;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    @Override
    public String toString() {
        return "{" +
                "fieUrl='" + fileUrl + '\'' +
                ", updateCycle=" + updateCycle +
                ", zone='" + zone + '\'' +
                ", name='" + name + '\'' +
                ", id=" + id +
                '}';
    }
}
