/*
 * Gson fills movieData from the movie_data object and ignores the rest of the answer; the nested
 * class has getters only, so its fields change only through parsing.
 */
package com.ralsadex.uniplayer_iptv.xtream.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of player_api.php get_vod_info: the movie_data part names the stream id and container the
 * movie is played from.
 */
public class VodInfo {

    /**
     * Null when the answer has no movie_data.
     */
    @SerializedName("movie_data")
    private MovieData movieData;

    public MovieData getMovieData() {
        return movieData;
    }

    public static class MovieData {

        @SerializedName("stream_id")
        private Integer streamId;

        @SerializedName("container_extension")
        private String containerExtension;

        public Integer getStreamId() {
            return streamId;
        }

        public String getContainerExtension() {
            return containerExtension;
        }
    }
}
