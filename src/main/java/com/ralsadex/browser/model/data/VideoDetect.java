/*
 * Persists one string per LitePal row under unVideoDetectWeb; the class does not parse or validate
 * it.
 */
package com.ralsadex.browser.model.data;

import org.litepal.crud.LitePalSupport;

public class VideoDetect extends LitePalSupport {
    private String unVideoDetectWeb;

    public String getUnVideoDetectWeb() {
        return unVideoDetectWeb;
    }

    public void setUnVideoDetectWeb(String unVideoDetectWeb) {
        this.unVideoDetectWeb = unVideoDetectWeb;
    }
}
