/*
 * Carries a title and a list of QuestionItemDto entries, read from the JSON keys title and list
 * through Gson's @SerializedName; both stay null when their key is absent.
 */
package com.ralsadex.browser.portal.home.repository.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionDto {

    @SerializedName("list")
    private List<QuestionItemDto> list;

    @SerializedName("title")
    private String title;

    public List<QuestionItemDto> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public void setList(List<QuestionItemDto> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
