/*
 * Carries five string values, named for a post reply's code, message and versions, through plain
 * getters and setters with no checks or defaults, so any field not set reads as null.
 */
package com.ralsadex.ff.component.adsdkbi.bean;

public class PostReturnMessage {

    private String controlVersion;
    private String pathVersion;
    private String returnCode;
    private String returnMessage;
    private String version;

    public String getControlVersion() {
        return controlVersion;
    }

    public String getPathVersion() {
        return pathVersion;
    }

    /**
     * returnCode is kept as a String, so callers compare it as text, not as a number.
     */
    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public String getVersion() {
        return version;
    }

    public void setControlVersion(String str) {
        this.controlVersion = str;
    }

    public void setPathVersion(String str) {
        this.pathVersion = str;
    }

    public void setReturnCode(String str) {
        this.returnCode = str;
    }

    public void setReturnMessage(String str) {
        this.returnMessage = str;
    }

    public void setVersion(String str) {
        this.version = str;
    }
}
