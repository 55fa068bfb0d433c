/*
 * Holds a trending-search response decoded by Gson: an info string, an order value, two lists of
 * trend entries, a list of domain configs and a list of media recommendations. Both trend lists
 * use the nested entry type, and the nested config type backs the third list. Each type here
 * overrides toString, so a whole response prints as one string. Any list absent from the JSON is
 * null.
 */
package com.ralsadex.browser.model.data.search;

import com.google.gson.annotations.SerializedName;
import com.ralsadex.browser.model.data.recommend.TmdbMediaRecommendBean;

import java.util.List;

public class TrendSearchResp {
    @SerializedName("info")
    private String info;
    /**
     * This is a primitive int, so it reads 0 when the key is missing.
     */
    @SerializedName("trendingSearchOrder")
    private int trendingSearchOrder;
    /**
     * domains and words both hold TrendSearchData, and only their JSON keys tell them apart.
     */
    @SerializedName("domains")
    private List<TrendSearchData> domains;
    /**
     * Each entry pairs a domain string with a zone, an id and an order.
     */
    @SerializedName("words")
    private List<TrendSearchData> words;
    @SerializedName("wordConfigDomains")
    private List<WordConfig> wordConfigDomains;
    /**
     * The element type is defined elsewhere, so how this list prints in toString depends on that
     * class.
     */
    @SerializedName("tmdbs")
    private List<TmdbMediaRecommendBean> tmdbs;

    public List<TrendSearchData> getDomains() {
        return domains;
    }

    public String getInfo() {
        return info;
    }

    public List<TmdbMediaRecommendBean> getTmdbs() {
        return tmdbs;
    }

    public int getTrendingSearchOrder() {
        return trendingSearchOrder;
    }

    public List<WordConfig> getWordConfigDomains() {
        return wordConfigDomains;
    }

    public List<TrendSearchData> getWords() {
        return words;
    }

    public void setDomains(List<TrendSearchData> domains) {
        this.domains = domains;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setTmdbs(List<TmdbMediaRecommendBean> tmdbs) {
        this.tmdbs = tmdbs;
    }

    public void setTrendingSearchOrder(int trendingSearchOrder) {
        this.trendingSearchOrder = trendingSearchOrder;
    }

    public void setWordConfigDomains(List<WordConfig> wordConfigDomains) {
        this.wordConfigDomains = wordConfigDomains;
    }

    public void setWords(List<TrendSearchData> words) {
        this.words = words;
    }

    /**
     * Lists print through List.toString, which calls each element's toString, so the nested
     * overrides shape the domains, words and wordConfigDomains parts. A null list prints as null.
     * info prints without quotes, unlike the string fields in the nested types.
     */
    @Override
    public String toString() {
        return "TrendSearchResp{" +
                "info=" + info +
                ", trendingSearchOrder=" + trendingSearchOrder +
                ", domains=" + domains +
                ", words=" + words +
                ", wordConfigDomains=" + wordConfigDomains +
                ", tmdbs=" + tmdbs +
                '}';
    }

    /**
     * Declared static so that Gson can build it without an instance of the enclosing class.
     */
    public static class WordConfig {
        @SerializedName("id")
        private int id;
        @SerializedName("zone")
        private String zone;
        @SerializedName("domain")
        private String domain;
        @SerializedName("domainOrder")
        private int domainOrder;

        public String getDomain() {
            return domain;
        }

        public int getDomainOrder() {
            return domainOrder;
        }

        public int getId() {
            return id;
        }

        public String getZone() {
            return zone;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public void setDomainOrder(int domainOrder) {
            this.domainOrder = domainOrder;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setZone(String zone) {
            this.zone = zone;
        }

        /**
         * Quotes the string fields. For example, id 3, zone a, domain b and domainOrder 1 print as
         * WordConfig{id=3, zone='a', domain='b', domainOrder=1}, and a null zone prints as
         * zone='null'.
         */
        @Override
        public String toString() {
            return "WordConfig{" +
                    "id=" + id +
                    ", zone='" + zone + '\'' +
                    ", domain='" + domain + '\'' +
                    ", domainOrder=" + domainOrder +
                    '}';
        }
    }

    /**
     * Also static, for the same reason as WordConfig; it is the element type of both trend lists.
     */
    public static class TrendSearchData {
        @SerializedName("id")
        private int id;
        @SerializedName("zone")
        private String zone;
        /**
         * wordType and wordStatus are raw int codes; this class maps neither one to a name.
         */
        @SerializedName("wordType")
        private int wordType;
        @SerializedName("word")
        private String word;
        @SerializedName("wordStatus")
        private int wordStatus;
        @SerializedName("wordOrder")
        private int wordOrder;
        /**
         * wordDate is a long number and wordDateUTC is a separate string; neither is derived from
         * the other here.
         */
        @SerializedName("wordDate")
        private long wordDate;
        @SerializedName("wordDateUTC")
        private String wordDateUTC;
        @SerializedName("videoType")
        private String videoType;
        /**
         * A missing tmdbId decodes as 0 and a missing searchPrompt as false, because both fields
         * are primitives.
         */
        @SerializedName("tmdbId")
        private long tmdbId;
        @SerializedName("searchPrompt")
        private boolean searchPrompt;

        public int getId() {
            return id;
        }

        public boolean getSearchPrompt() {
            return searchPrompt;
        }

        public long getTmdbId() {
            return tmdbId;
        }

        public String getVideoType() {
            return videoType;
        }

        public String getWord() {
            return word;
        }

        public long getWordDate() {
            return wordDate;
        }

        public String getWordDateUTC() {
            return wordDateUTC;
        }

        public int getWordOrder() {
            return wordOrder;
        }

        public int getWordStatus() {
            return wordStatus;
        }

        public int getWordType() {
            return wordType;
        }

        public String getZone() {
            return zone;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSearchPrompt(boolean searchPrompt) {
            this.searchPrompt = searchPrompt;
        }

        public void setTmdbId(long tmdbId) {
            this.tmdbId = tmdbId;
        }

        public void setVideoType(String videoType) {
            this.videoType = videoType;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public void setWordDate(long wordDate) {
            this.wordDate = wordDate;
        }

        public void setWordDateUTC(String wordDateUTC) {
            this.wordDateUTC = wordDateUTC;
        }

        public void setWordOrder(int wordOrder) {
            this.wordOrder = wordOrder;
        }

        public void setWordStatus(int wordStatus) {
            this.wordStatus = wordStatus;
        }

        public void setWordType(int wordType) {
            this.wordType = wordType;
        }

        public void setZone(String zone) {
            this.zone = zone;
        }

        /**
         * Prints every field in declaration order and quotes the four string fields. For example,
         * word hot with wordOrder 2 and nothing else set gives id=0, zone='null', wordType=0,
         * word='hot', wordStatus=0, wordOrder=2, and so on.
         */
        @Override
        public String toString() {
            return "TrendSearchData{" +
                    "id=" + id +
                    ", zone='" + zone + '\'' +
                    ", wordType=" + wordType +
                    ", word='" + word + '\'' +
                    ", wordStatus=" + wordStatus +
                    ", wordOrder=" + wordOrder +
                    ", wordDate=" + wordDate +
                    ", wordDateUTC='" + wordDateUTC + '\'' +
                    ", videoType='" + videoType + '\'' +
                    ", tmdbId=" + tmdbId +
                    ", searchPrompt=" + searchPrompt +
                    '}';
        }
    }
}
