/*
 * Binds the details of one series: a descriptive info block, episodes grouped under string keys,
 * and a list of season records. Gson fills each private field by reflection from its
 * @SerializedName key, so the accessors only pass values in and out and are not used during
 * parsing. Two different nested classes are both named Info: SeriesInfo.Info describes the series,
 * and Episode.Info holds per-episode media details. Absent keys leave object and wrapper fields
 * null and primitive fields at zero.
 */
package com.ralsadex.uniplayer_iptv.xtream.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SeriesInfo {

    @SerializedName("info")
    @Expose
    private Info info;
    /**
     * The map keys are the JSON member names and stay Strings, so a lookup with an Integer such as
     * 1 returns null even when the entry "1" exists. Each value is the list Gson built for that
     * key, in the order of the JSON array.
     */
    @SerializedName("episodes")
    @Expose
    private Map<String, ArrayList<Episode>> episodes;
    /**
     * Season entries are bound separately from the episodes map, and nothing in this class links a
     * Season to any episode list.
     */
    @SerializedName("seasons")
    @Expose
    private ArrayList<Season> seasons;


    /**
     * Returns the stored map, not a copy, so an edit by one caller shows up for everyone holding
     * this SeriesInfo.
     */
    public Map<String, ArrayList<Episode>> getEpisodes() {
        return episodes;
    }

    public Info getInfo() {
        return info;
    }

    public ArrayList<Season> getSeasons() {
        return seasons;
    }

    public void setEpisodes(Map<String, ArrayList<Episode>> episodes) {
        this.episodes = episodes;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public void setSeasons(ArrayList<Season> seasons) {
        this.seasons = seasons;
    }

    /**
     * One entry of an episodes array, pairing identifiers and a container extension with its own
     * Episode.Info detail block.
     */
    public static class Episode {

        /**
         * id and episode_num are Strings while season is an Integer, so numeric comparisons on
         * them need explicit parsing. A JSON number such as 3 is still accepted into these String
         * fields as the text "3".
         */
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("episode_num")
        @Expose
        private String episodeNum;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("container_extension")
        @Expose
        private String containerExtension;
        /**
         * Resolves to Episode.Info, the member class declared below, because a simple class name
         * is looked up in the innermost enclosing class first. Pointing it at SeriesInfo.Info
         * instead would change the JSON shape Gson expects here.
         */
        @SerializedName("info")
        @Expose
        private Info info;
        @SerializedName("custom_sid")
        @Expose
        private String customSid;
        @SerializedName("added")
        @Expose
        private String added;
        /**
         * Integer wrapper, so a missing season reads as null, and unboxing it into an int without
         * a check throws NullPointerException.
         */
        @SerializedName("season")
        @Expose
        private Integer season;
        @SerializedName("direct_source")
        @Expose
        private String directSource;
        /**
         * Stays null, not an empty list, when the key is absent, so check for null before
         * iterating.
         */
        @SerializedName("subtitles")
        @Expose
        private List<String> subtitles = null;

        public String getAdded() {
            return added;
        }

        public String getContainerExtension() {
            return containerExtension;
        }

        public String getCustomSid() {
            return customSid;
        }

        public String getDirectSource() {
            return directSource;
        }

        public String getEpisodeNum() {
            return episodeNum;
        }

        public String getId() {
            return id;
        }

        public Info getInfo() {
            return info;
        }

        public Integer getSeason() {
            return season;
        }

        public List<String> getSubtitles() {
            return subtitles;
        }

        public String getTitle() {
            return title;
        }

        public void setAdded(String added) {
            this.added = added;
        }

        public void setContainerExtension(String containerExtension) {
            this.containerExtension = containerExtension;
        }

        public void setCustomSid(String customSid) {
            this.customSid = customSid;
        }

        public void setDirectSource(String directSource) {
            this.directSource = directSource;
        }

        public void setEpisodeNum(String episodeNum) {
            this.episodeNum = episodeNum;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInfo(Info info) {
            this.info = info;
        }

        public void setSeason(Integer season) {
            this.season = season;
        }

        public void setSubtitles(List<String> subtitles) {
            this.subtitles = subtitles;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Per-episode media details, separate from SeriesInfo.Info despite the shared name, and
         * reached through Episode.getInfo.
         */
        public static class Info {

            @SerializedName("movie_image")
            @Expose
            private String movieImage;
            @SerializedName("plot")
            @Expose
            private String plot;
            @SerializedName("cover_big")
            @Expose
            private String coverBig;
            /**
             * The primitive double and long fields cannot hold null. When rating or duration_secs
             * is missing or null in the JSON they stay 0, which callers cannot tell apart from a
             * real zero.
             */
            @SerializedName("rating")
            @Expose
            private double rating;
            @SerializedName("release_date")
            @Expose
            private String releaseDate;
            /**
             * durationSecs is a number, while the duration field below is a separate String.
             * Neither is derived from the other in this class, so the two can disagree.
             */
            @SerializedName("duration_secs")
            @Expose
            private long durationSecs;
            @SerializedName("duration")
            @Expose
            private String duration;
            /**
             * bitrate and tmdb_id are Integer wrappers and may be null, unlike rating and
             * durationSecs.
             */
            @SerializedName("bitrate")
            @Expose
            private Integer bitrate;
            /**
             * season here is a String, whereas Episode.season is an Integer. The two are read from
             * different JSON objects and are never compared by this code.
             */
            @SerializedName("season")
            @Expose
            private String season;
            @SerializedName("tmdb_id")
            @Expose
            private Integer tmdbId;

            public Integer getBitrate() {
                return bitrate;
            }

            public String getCoverBig() {
                return coverBig;
            }

            public String getDuration() {
                return duration;
            }

            public long getDurationSecs() {
                return durationSecs;
            }

            public String getMovieImage() {
                return movieImage;
            }

            public String getPlot() {
                return plot;
            }

            public double getRating() {
                return rating;
            }

            public String getReleaseDate() {
                return releaseDate;
            }

            public String getSeason() {
                return season;
            }

            public Integer getTmdbId() {
                return tmdbId;
            }

            public void setBitrate(Integer bitrate) {
                this.bitrate = bitrate;
            }

            public void setCoverBig(String coverBig) {
                this.coverBig = coverBig;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public void setDurationSecs(long durationSecs) {
                this.durationSecs = durationSecs;
            }

            public void setMovieImage(String movieImage) {
                this.movieImage = movieImage;
            }

            public void setPlot(String plot) {
                this.plot = plot;
            }

            public void setRating(double rating) {
                this.rating = rating;
            }

            public void setReleaseDate(String releaseDate) {
                this.releaseDate = releaseDate;
            }

            public void setSeason(String season) {
                this.season = season;
            }

            public void setTmdbId(Integer tmdbId) {
                this.tmdbId = tmdbId;
            }

        }


    }

    /**
     * Series-level description bound from the "info" object and reached through
     * SeriesInfo.getInfo.
     */
    public static class Info {

        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("year")
        @Expose
        private String year;
        @SerializedName("cover")
        @Expose
        private String cover;
        @SerializedName("plot")
        @Expose
        private String plot;
        @SerializedName("cast")
        @Expose
        private String cast;
        @SerializedName("director")
        @Expose
        private String director;
        @SerializedName("genre")
        @Expose
        private String genre;
        /**
         * The JSON key is the camelCase "releaseDate", unlike the snake_case keys around it, so a
         * response spelling it release_date leaves this field null.
         */
        @SerializedName("releaseDate")
        @Expose
        private String releaseDate;
        @SerializedName("last_modified")
        @Expose
        private String lastModified;
        /**
         * rating keeps the raw String, while rating_5based is bound to a primitive double that
         * reads 0.0 when missing. The two values are never reconciled here.
         */
        @SerializedName("rating")
        @Expose
        private String rating;
        @SerializedName("rating_5based")
        @Expose
        private double rating5Based;
        /**
         * backdrop_path is read as a JSON array of strings. Both it and category_ids stay null
         * when absent.
         */
        @SerializedName("backdrop_path")
        @Expose
        private List<String> backdropPath = null;
        @SerializedName("youtube_trailer")
        @Expose
        private String youtubeTrailer;
        @SerializedName("episode_run_time")
        @Expose
        private String episodeRunTime;
        /**
         * category_id is a single String while category_ids is a list of Integers. Both are bound
         * independently, and this class never checks that one is contained in the other.
         */
        @SerializedName("category_id")
        @Expose
        private String categoryId;
        @SerializedName("category_ids")
        @Expose
        private List<Integer> categoryIds = null;

        public List<String> getBackdropPath() {
            return backdropPath;
        }

        public String getCast() {
            return cast;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public List<Integer> getCategoryIds() {
            return categoryIds;
        }

        public String getCover() {
            return cover;
        }

        public String getDirector() {
            return director;
        }

        public String getEpisodeRunTime() {
            return episodeRunTime;
        }

        public String getGenre() {
            return genre;
        }

        public String getLastModified() {
            return lastModified;
        }

        public String getName() {
            return name;
        }

        public String getPlot() {
            return plot;
        }

        public String getRating() {
            return rating;
        }

        public double getRating5Based() {
            return rating5Based;
        }

        public String getReleaseDate() {
            return releaseDate;
        }

        public String getTitle() {
            return title;
        }

        public String getYear() {
            return year;
        }

        public String getYoutubeTrailer() {
            return youtubeTrailer;
        }

        public void setBackdropPath(List<String> backdropPath) {
            this.backdropPath = backdropPath;
        }

        public void setCast(String cast) {
            this.cast = cast;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryIds(List<Integer> categoryIds) {
            this.categoryIds = categoryIds;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setDirector(String director) {
            this.director = director;
        }

        public void setEpisodeRunTime(String episodeRunTime) {
            this.episodeRunTime = episodeRunTime;
        }

        public void setGenre(String genre) {
            this.genre = genre;
        }

        public void setLastModified(String lastModified) {
            this.lastModified = lastModified;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlot(String plot) {
            this.plot = plot;
        }

        public void setRating(String rating) {
            this.rating = rating;
        }

        public void setRating5Based(double rating5Based) {
            this.rating5Based = rating5Based;
        }

        public void setReleaseDate(String releaseDate) {
            this.releaseDate = releaseDate;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public void setYoutubeTrailer(String youtubeTrailer) {
            this.youtubeTrailer = youtubeTrailer;
        }

    }

    /**
     * One record from the "seasons" array. episode_count is stored as given and is not compared
     * with the size of any episodes list.
     */
    public static class Season {

        @SerializedName("air_date")
        @Expose
        private String airDate;
        /**
         * episodeCount, id and seasonNumber are Integer wrappers that may be null, whereas
         * voteAverage is a primitive double that falls back to 0.0.
         */
        @SerializedName("episode_count")
        @Expose
        private Integer episodeCount;
        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("overview")
        @Expose
        private String overview;
        @SerializedName("season_number")
        @Expose
        private Integer seasonNumber;
        @SerializedName("vote_average")
        @Expose
        private double voteAverage;
        /**
         * cover and cover_big are bound from two separate keys, and this class never substitutes
         * one for the other when one is missing.
         */
        @SerializedName("cover")
        @Expose
        private String cover;
        @SerializedName("cover_big")
        @Expose
        private String coverBig;

        public String getAirDate() {
            return airDate;
        }

        public String getCover() {
            return cover;
        }

        public String getCoverBig() {
            return coverBig;
        }

        public Integer getEpisodeCount() {
            return episodeCount;
        }

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getOverview() {
            return overview;
        }

        /**
         * An Integer, while the keys of the episodes map are Strings, so using it as a key there
         * means converting it first, for example 2 into "2".
         */
        public Integer getSeasonNumber() {
            return seasonNumber;
        }

        public double getVoteAverage() {
            return voteAverage;
        }

        public void setAirDate(String airDate) {
            this.airDate = airDate;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setCoverBig(String coverBig) {
            this.coverBig = coverBig;
        }

        public void setEpisodeCount(Integer episodeCount) {
            this.episodeCount = episodeCount;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOverview(String overview) {
            this.overview = overview;
        }

        public void setSeasonNumber(Integer seasonNumber) {
            this.seasonNumber = seasonNumber;
        }

        public void setVoteAverage(double voteAverage) {
            this.voteAverage = voteAverage;
        }

    }
}
