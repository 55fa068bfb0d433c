/*
 * Error tracking event that fills the error-code and media-URL macros in its URL before sending
 * it.
 */
package com.pelrevio.ad.event;

import android.text.TextUtils;

import com.pelrevio.ad.HttpRequester;

public class ErrorEvent extends Events {
    //error code macro
    private final static String ERROR_CODE_MARCO = "[ERRORCODE]";
    // media url macro
    private final static String ASSET_URL_MARCO = "[ASSETURI]";

    private String mediaUrl;
    private int errorCode;

    public ErrorEvent(String url, HttpRequester requester) {
        super(url, requester);
    }

    @Override
    public void defaultTrigger() {
        if (TextUtils.isEmpty(getUrl())) {
            return;
        }

        String updateUrl = getUrl();
        // A code of 0 counts as unset and leaves the macro in place; code 401 turns
        // "e=[ERRORCODE]" into "e=401".
        if (updateUrl.contains(ERROR_CODE_MARCO) && errorCode != 0) {
            updateUrl = updateUrl.replace(ERROR_CODE_MARCO, String.valueOf(errorCode));
        }
        // The media URL is inserted as it is, without URL encoding.
        if (updateUrl.contains(ASSET_URL_MARCO) && mediaUrl != null) {
            updateUrl = updateUrl.replace(ASSET_URL_MARCO, mediaUrl);
        }
        // The filled URL replaces the stored template, so the macros are filled at most once per
        // event object.
        setUrl(updateUrl);
        super.defaultTrigger();
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    @Override
    public void trigger() {
        defaultTrigger();
    }
}
