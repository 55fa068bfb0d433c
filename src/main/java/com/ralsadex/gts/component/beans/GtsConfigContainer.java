/*
 * Wraps a list of GtsConfigBean entries so the whole set can round-trip through Gson, using the
 * same instance-level fromJson and toString pattern as the bean.
 */
package com.ralsadex.gts.component.beans;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 存储GTS的配置信息，这是一个列表
 *
 */
public class GtsConfigContainer implements Serializable {

    /**
     * The capitalised name is also the JSON key that Gson expects.
     */
    public List<GtsConfigBean> GtsConfigList;

    public List<GtsConfigBean> getGtsConfigList() {
        return GtsConfigList;
    }

    public void setGtsConfigList(List<GtsConfigBean> gtsConfigList) {
        GtsConfigList = gtsConfigList;
    }

    public GtsConfigContainer fromJson(String json) {
        return new Gson().fromJson(json, GtsConfigContainer.class);
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

}
