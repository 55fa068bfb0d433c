/*
 * Callback that receives the loaded lane banner materials, or a failure code and message.
 */
package com.ralsadex.ff.component.lane;

import java.util.List;

/**
 * lane广告素材监听
 */
public interface LaneBannerMaterialListener {

    void onSuccess(List<LaneBannerData> dataList);

    void onFailed(int code, String msg);
}
