/*
 * Callback that receives either the loaded EPG banner materials or a failure code and message.
 */
package com.ralsadex.ff.component.epg;

import java.util.List;

/**
 * EPG广告素材监听
 */
public interface EgpBannerMaterialListener {
    void onSuccess(List<EpgBannerData> dataList);

    void onFailed(int code, String msg);
}
