/*
 * Holds one selectable complaint option: an int id, a description and a checked flag that starts
 * as false, with no JSON annotations.
 */
package com.ralsadex.browser.model.data.web;

public class PlayRecComplaintBean {

    private int id;
    /**
     * Boxed and set to false when the object is built, but setChecked(null) stores null, which
     * then throws when unboxed.
     */
    private Boolean isChecked = false;
    private String desc;

    public Boolean getChecked() {
        return isChecked;
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(int id) {
        this.id = id;
    }
}
