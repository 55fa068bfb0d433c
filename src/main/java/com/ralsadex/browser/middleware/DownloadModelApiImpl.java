/*
 * Satisfies DownloadModelApi with an init that does nothing with its context.
 */
package com.ralsadex.browser.middleware;

import android.content.Context;

import com.ralsadex.browser.api.DownloadModelApi;

public class DownloadModelApiImpl implements DownloadModelApi {
    @Override
    public void init(Context context) {

    }

}
