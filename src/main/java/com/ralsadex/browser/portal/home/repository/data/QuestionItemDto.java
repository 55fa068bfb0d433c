/*
 * Gson fills the two fields from the JSON keys "question" and "answer". There are no setters, and
 * a missing key leaves its getter returning null.
 */
package com.ralsadex.browser.portal.home.repository.data;

import com.google.gson.annotations.SerializedName;

/** One entry of the import screen's question list: a question and its answer. */
public class QuestionItemDto {

    @SerializedName("question")
    private String question;

    @SerializedName("answer")
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
