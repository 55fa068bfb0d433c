/*
 * Wraps a response made of an error code, a description and a list of ReleaseLog entries, and is
 * marked Serializable.
 */
package com.ralsadex.browser.model.data;

import java.io.Serializable;
import java.util.List;

public class ReleaseLogsEntity implements Serializable {
    private String errcode;
    private String description;
    /**
     * Stays null until setResult is called, so callers should check it before iterating.
     */
    private List<ReleaseLog> result;

    public String getDescription() {
        return description;
    }

    public String getErrcode() {
        return errcode;
    }

    public List<ReleaseLog> getResult() {
        return result;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setResult(List<ReleaseLog> result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Labels itself "Entity" rather than with the class name, and prints result through each
        // ReleaseLog's own toString.
        return "Entity{" +
                "errcode='" + errcode + '\'' +
                ", result=" + result +
                ", description='" + description + '\'' +
                '}';
    }
}
