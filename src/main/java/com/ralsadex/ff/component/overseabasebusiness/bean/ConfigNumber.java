/*
 * Bean of five int counts filled from config JSON and reached through
 * ConfigData.getAdNumberConfig. Gson sets them by field name, and each is 0 when its key is
 * absent; nothing here chooses among them.
 */
package com.ralsadex.ff.component.overseabasebusiness.bean;

public class ConfigNumber {

    private int le5Mins;
    private int le30Mins;
    private int le60Mins;
    private int le120Mins;
    /**
     * Gson matches field names, so only the key spelled gt120Mis fills this field.
     */
    private int gt120Mis;

    public int getLe5Mins() {
        return le5Mins;
    }

    public void setLe5Mins(int le5Mins) {
        this.le5Mins = le5Mins;
    }

    public int getLe30Mins() {
        return le30Mins;
    }

    public void setLe30Mins(int le30Mins) {
        this.le30Mins = le30Mins;
    }

    public int getLe60Mins() {
        return le60Mins;
    }

    public void setLe60Mins(int le60Mins) {
        this.le60Mins = le60Mins;
    }

    public int getLe120Mins() {
        return le120Mins;
    }

    public void setLe120Mins(int le120Mins) {
        this.le120Mins = le120Mins;
    }

    public int getGt120Mis() {
        return gt120Mis;
    }

    public void setGt120Mis(int gt120Mis) {
        this.gt120Mis = gt120Mis;
    }
}
