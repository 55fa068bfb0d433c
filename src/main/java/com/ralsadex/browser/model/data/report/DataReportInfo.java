/*
 * Stores one report row through LitePal, which maps this class to a table and each private field
 * to a column.
 */
package com.ralsadex.browser.model.data.report;

import java.io.Serializable;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class DataReportInfo extends LitePalSupport implements Serializable {
    /**
     * LitePal fills this after the row is saved; there is no setter for it here.
     */
    private long id;
    /**
     * LitePal creates a database index on this column.
     */
    @Column(index = true)
    private String type;
    private String basicInfo;
    private String dataInfo;

    public String getBasicInfo() {
        return basicInfo;
    }

    public String getDataInfo() {
        return dataInfo;
    }

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setBasicInfo(String basicInfo) {
        this.basicInfo = basicInfo;
    }

    public void setDataInfo(String dataInfo) {
        this.dataInfo = dataInfo;
    }

    public void setType(String type) {
        this.type = type;
    }
}
