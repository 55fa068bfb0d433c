/*
 * Wraps one M3uBean with an integer isDelete flag; the constructor sets both, and the public
 * fields can also be changed directly or through the setters.
 */
package com.ralsadex.browser.model.data;

public class DeleteIptv {
    public M3uBean m3uBean;
    public int isDelete;

    public DeleteIptv(M3uBean m3uBean, int isDelete) {
        this.m3uBean = m3uBean;
        this.isDelete = isDelete;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public M3uBean getM3uBean() {
        return m3uBean;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setM3uBean(M3uBean m3uBean) {
        this.m3uBean = m3uBean;
    }
}
