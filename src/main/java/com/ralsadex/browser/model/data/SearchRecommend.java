/*
 * Plain data holders for search recommendations: each SearchRecommend pairs a hot keyword and its
 * hot count text with a list of RecommendHorizontalItem articles. Neither class checks or converts
 * anything; every getter returns the stored value as it is, and every setter replaces it.
 */
package com.ralsadex.browser.model.data;

import java.util.List;

public class SearchRecommend {
    /**
     * The hot count is kept as text, so callers that need a number must parse it themselves.
     */
    private String hotNum;
    private String hotKey;
    private List<RecommendHorizontalItem> articles;

    /**
     * Returns the stored list itself, not a copy, and null when no list was set.
     */
    public List<RecommendHorizontalItem> getArticles() {
        return articles;
    }

    public String getHotKey() {
        return hotKey;
    }

    public String getHotNum() {
        return hotNum;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show through
     * getArticles().
     */
    public void setArticles(List<RecommendHorizontalItem> articles) {
        this.articles = articles;
    }

    public void setHotKey(String hotKey) {
        this.hotKey = hotKey;
    }

    public void setHotNum(String hotNum) {
        this.hotNum = hotNum;
    }

    /**
     * Nested articles are printed through each item's own toString, and a null list prints as
     * null.
     */
    @Override
    public String toString() {
        return "SearchRecommend{" +
                "hotNum='" + hotNum + '\'' +
                ", hotKey='" + hotKey + '\'' +
                ", articles=" + articles +
                '}';
    }

    /**
     * One article card; its fields are independent of each other, and unset strings stay null.
     */
    public static class RecommendHorizontalItem {
        private String snippet;
        /**
         * timeAgo is stored as ready-made text; no time arithmetic happens here.
         */
        private String timeAgo;
        private boolean ad;
        private String imageUrl;
        private String source;
        private String title;
        private String url;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getSnippet() {
            return snippet;
        }

        public String getSource() {
            return source;
        }

        public String getTimeAgo() {
            return timeAgo;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        /**
         * ad defaults to false when never set; the is-prefix follows the JavaBeans form for
         * boolean getters.
         */
        public boolean isAd() {
            return ad;
        }

        public void setAd(boolean ad) {
            this.ad = ad;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setSnippet(String snippet) {
            this.snippet = snippet;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setTimeAgo(String timeAgo) {
            this.timeAgo = timeAgo;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            return "RecommendHorizontalItem{" +
                    "snippet='" + snippet + '\'' +
                    ", timeAgo='" + timeAgo + '\'' +
                    ", ad=" + ad +
                    ", imageUrl='" + imageUrl + '\'' +
                    ", source='" + source + '\'' +
                    ", title='" + title + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }
}
