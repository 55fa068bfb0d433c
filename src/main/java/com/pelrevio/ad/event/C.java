/*
 * Names the tracking events that are matched against Tracking entries, and lists numeric error
 * codes grouped by hundreds.
 */
package com.pelrevio.ad.event;

public class C {

    /**
     * EventHandlerImpl matches these with a case-sensitive switch, so the spelling must equal the
     * event attribute text exactly; "impression" has no case there and is supplied through
     * addImpressionEvents instead.
     */
    public static final String EVENT_START = "start";
    public static final String EVENT_IMPRESSION = "impression";
    public static final String EVENT_PAUSE = "pause";
    public static final String EVENT_RESUME = "resume";
    public static final String EVENT_FIRST_QUARTER = "firstQuartile";
    public static final String EVENT_MID_POINT = "midpoint";
    public static final String EVENT_THIRD_QUARTER = "thirdQuartile";
    public static final String EVENT_COMPLETE = "complete";

    /**
     * 1xx are parsing errors, 2xx trafficking errors, 3xx wrapper problems and 4xx player or media
     * file problems.
     */
    public static final class ErrorCode {
        // xml parsing error
        public static final int PARSING_ERROR = 100;
        // VAST schema validation error
        public static final int VAST_SCHEME_VALIDATION_ERROR = 101;
        // VAST Version of response not support
        public static final int VERSION_NOT_SUPPORT = 102;
        // ad trafficking error
        public static final int TRAFFICKING_ERROR = 200;
        // wrapper VAST response error
        public static final int WRAPPER_ERROR = 300;
        // wrapper timeout
        public static final int TIME_OUT_ERROR = 301;
        // wrapper limit reach
        public static final int TOO_MANY_WRAPPER = 302;

        // player issue
        public static final int PLAYER_DISPLAY_ERROR = 400;
        /**
         * 401 to 405 narrow the general 400 player error down to a media file cause; 404 is not
         * defined.
         */
        public static final int MEDIA_FILE_NOT_FOUND_ERROR = 401;
        public static final int MEDIA_FILE_REACH_TIME_OUT_ERROR = 402;
        public static final int MEDIA_FILE_NOT_SUPPORT_BY_PLAYER_ERROR = 403;
        public static final int MEDIA_FILE_CODEC_ERROR_ERROR = 405;
    }
}
