/*
 * Immutable record of one lane banner ad, holding its position, url, impression id and size. It
 * also holds the ImageAdBean that LaneBannerMaterialProvider uses for impression, click and
 * clickability checks.
 */
package com.ralsadex.ff.component.lane;

import com.ralsadex.ff.component.imagecore.bean.ImageAdBean;

public class LaneBannerData {
    public final int adPosition;
    public final String adUrl;
    public final String impressId;
    public final int width;
    public final int height;

    public final ImageAdBean imageAdBean;

    /**
     * No argument is checked, so null strings or a null bean are stored as given, and
     * getImageAdBean may return null.
     */
    public LaneBannerData(int adPosition, String adUrl, String impressId, int width, int height, ImageAdBean imageAdBean) {
        this.adPosition = adPosition;
        this.adUrl = adUrl;
        this.impressId = impressId;
        this.width = width;
        this.height = height;
        this.imageAdBean = imageAdBean;
    }

    public int getAdPosition() {
        return adPosition;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public String getImpressId() {
        return impressId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public ImageAdBean getImageAdBean() {
        return imageAdBean;
    }
}
