/*
 * Holds three legal texts (cookie, notice and condition) and can be passed through Java
 * serialization.
 */
package com.ralsadex.browser.model.data;

import java.io.Serializable;

public class LegalInfoBean implements Serializable {
    /**
     * The fields have package access, so classes in this package can read them without the
     * getters.
     */
    String cookie;
    String notice;
    String condition;

    public String getCondition() {
        return condition;
    }

    public String getCookie() {     return cookie;    }

    public String getNotice() {       return notice;    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    /**
     * Prints condition before cookie and notice, not in declaration order.
     */
    @Override
    public String toString() {
        return "LegalInfoBean{" +
                "condition='" + condition + '\'' +
                ", cookie='" + cookie + '\'' +
                ", notice='" + notice + '\'' +
                '}';
    }
}
