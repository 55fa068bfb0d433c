/*
 * Immutable holder pairing an EPG banner's ad url with its ImageAdBean. The provider reads the
 * bean for impression, click and clickability checks.
 */
package com.ralsadex.ff.component.epg;

import com.ralsadex.ff.component.imagecore.bean.ImageAdBean;

/**
 * EPG广告素材
 */
public class EpgBannerData {
    public final String adUrl;
    public final ImageAdBean imageAdBean;

    public EpgBannerData(String adUrl, ImageAdBean imageAdBean) {
        this.adUrl = adUrl;
        this.imageAdBean = imageAdBean;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public ImageAdBean getImageAdBean() {
        return imageAdBean;
    }
}
