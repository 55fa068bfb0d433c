/*
 * Source-retained annotation whose int constants number five ad layouts from 1 to 5; callers use
 * them as plain ints, since the annotation is gone after compiling.
 */
package com.ralsadex.ff.component.overseabase.base.constant;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Inherited
@Retention(RetentionPolicy.SOURCE)
public @interface AdStyle {
    /**
     * 暂停全屏广告
     */
    int pauseAdFullScreen = 0x1;

    /**
     * 暂停水平居中广告
     */
    int pauseAdCenterHor = 0x2;

    /**
     * 暂停垂直居中广告
     */
    int pauseAdCenterVer = 0x3;

    /**
     * 左下角角标广告
     */
    int cornerAdLeftDown = 0x4;

    /**
     * 右下角角标广告
     */
    int cornerAdRightDown = 0x5;
}
