package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public abstract class EncodedStrings {
    public static final String STRING_1 = new String(decodeBase64(""), StandardCharsets.UTF_8);
    public static final String STRING_2 = new String(decodeBase64(""), StandardCharsets.UTF_8);
    public static final String STRING_3 = new String(decodeBase64(""), StandardCharsets.UTF_8);
    public static final String STRING_4 = new String(decodeBase64(""), StandardCharsets.UTF_8);
    public static final String STRING_5 = new String(decodeBase64(""), StandardCharsets.UTF_8);
    public static final String STRING_6 = new String(decodeBase64(""), StandardCharsets.UTF_8);
    public static final String STRING_7 = new String(decodeBase64(""), StandardCharsets.UTF_8);
    public static final String STRING_8 = new String(decodeBase64(""), StandardCharsets.UTF_8);
    public static final String STRING_9 = new String(decodeBase64(""), StandardCharsets.UTF_8);
    public static final String STRING_10 = new String(decodeBase64(""), StandardCharsets.UTF_8);
    public static final String STRING_11 = new String(decodeBase64(""), StandardCharsets.UTF_8);
    public static final String STRING_12 = new String(decodeBase64(""), StandardCharsets.UTF_8);
    public static final String STRING_13 = new String(decodeBase64(""), StandardCharsets.UTF_8);
    public static final String STRING_14 = new String(decodeBase64(""), StandardCharsets.UTF_8);
    public static final String STRING_15 = new String(decodeBase64(""), StandardCharsets.UTF_8);
    public static final String STRING_16 = new String(decodeBase64(""), StandardCharsets.UTF_8);
    public static final String STRING_17 = new String(decodeBase64(""), StandardCharsets.UTF_8);
    public static final String STRING_18 = new String(decodeBase64(""), StandardCharsets.UTF_8);
    public static final String STRING_19 = new String(decodeBase64(""), StandardCharsets.UTF_8);
    public static final String STRING_20 = new String(decodeBase64(""), StandardCharsets.UTF_8);
    public static final String STRING_21 = new String(decodeBase64(""), StandardCharsets.UTF_8);
    public static final String STRING_22 = new String(decodeBase64(""), StandardCharsets.UTF_8);
    public static final String STRING_23 = new String(decodeBase64(""), StandardCharsets.UTF_8);
    public static final String STRING_24 = new String(decodeBase64(""), StandardCharsets.UTF_8);
    public static final String STRING_25 = new String(decodeBase64(""), StandardCharsets.UTF_8);
    public static final String STRING_26 = new String(decodeBase64(""), StandardCharsets.UTF_8);
    public static final String STRING_27 = new String(decodeBase64(""), StandardCharsets.UTF_8);
    public static final String STRING_28 = new String(decodeBase64(""), StandardCharsets.UTF_8);
    public static final String STRING_29 = new String(decodeBase64(""), StandardCharsets.UTF_8);
    public static final String STRING_30 = new String(decodeBase64(""), StandardCharsets.UTF_8);

    /** Named by ReportFreeStreamPlayedApi; its payload is hidden like the others. */
    public static final String REPORT_FREE_STREAM_PLAYED_PATH = new String(decodeBase64(""), StandardCharsets.UTF_8);
    /** Named by LauncherApi; its payload is hidden like the others. */
    public static final String LAUNCHER_RECOMMEND_PATH = new String(decodeBase64(""), StandardCharsets.UTF_8);
    /** Named by HomeSubscribeApi; its payload is hidden like the others. */
    public static final String HOME_SUBSCRIBE_PATH = new String(decodeBase64(""), StandardCharsets.UTF_8);

    /** Named by SearchForKeywordViewModel; its payload is hidden like the others. */
    public static final String SEARCH_TIPS_PATH = new String(decodeBase64(""), StandardCharsets.UTF_8);

    /** Named by TrendSearchApi; its payload is hidden like the others. */
    public static final String TREND_SEARCH_PATH = new String(decodeBase64(""), StandardCharsets.UTF_8);

    /** Named by SearchResultApi; its payload is hidden like the others. */
    public static final String SEARCH_HOST = new String(decodeBase64(""), StandardCharsets.UTF_8);

    /** Named by SearchResultApi; its payload is hidden like the others. */
    public static final String SEARCH_TEST_HOST = new String(decodeBase64(""), StandardCharsets.UTF_8);

    /** Named by SearchResultApi; its payload is hidden like the others. */
    public static final String SEARCH_RESULT_PATH = new String(decodeBase64(""), StandardCharsets.UTF_8);

    /** Named by MoreHomeSubscribeApi; its payload is hidden like the others. */
    public static final String MORE_HOME_SUBSCRIBE_PATH = new String(decodeBase64(""), StandardCharsets.UTF_8);

    /** Named by DomainAdultDetailApi; its payload is hidden like the others. */
    public static final String DOMAIN_ADULT_DETAIL_PATH = new String(decodeBase64(""), StandardCharsets.UTF_8);

    /** Named by PersonalizedRecommendApi; its payload is hidden like the others. */
    public static final String PERSONALIZED_RECOMMEND_PATH = new String(decodeBase64(""), StandardCharsets.UTF_8);

    /** Named by PersonalizedHistoryApi; its payload is hidden like the others. */
    public static final String PERSONALIZED_HISTORY_PATH = new String(decodeBase64(""), StandardCharsets.UTF_8);

    public static byte[] decodeBase64(String enc) {

        try {
            byte[] byteArray = enc.getBytes(StandardCharsets.UTF_8);

            return Base64.decode(byteArray, Base64.DEFAULT);
        }catch (Exception e){

            e.printStackTrace();
        }

        return new byte[0];
    }
}
