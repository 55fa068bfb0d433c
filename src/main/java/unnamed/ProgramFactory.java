package unnamed;

import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;

import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.Program;
import com.ralsadex.browser.model.data.recommend.LauncherRecommendResp;

import java.util.ArrayList;
import java.util.List;

public abstract class ProgramFactory {
    /**
     * List returned by getPrograms, rebuilt from defaults when it is null or empty;
     * convertToPrograms never writes it.
     */
    public static ArrayList cachedPrograms;
    /**
     * Post-incremented by each createProgram call, so ids rise in creation order starting from the
     * initial value, zero.
     */
    public static long nextId;

    /**
     * Description is always set to an empty string; the caller supplies only the title, image and
     * link.
     */
    public static Program createProgram(String title, String cardImageUrl, String appLinkUri) {
        Program program = new Program();
        program.setId(nextId++);
        program.setTitle(title);
        program.setDescription("");
        program.setCardImageUrl(cardImageUrl);
        program.setAppLinkUri(appLinkUri);
        return program;
    }

    // Builds launcher programs from recommended spots; spots without a card image are skipped
    public static synchronized ArrayList convertToPrograms(int batchId, List spotList) {
        ArrayList ll = new ArrayList<>();
        if (spotList == null || spotList.isEmpty()) {
            LogUtil.logDebug("convertToPrograms: spots is null or empty");
            return ll;
        }
        for (int i = 0; i < spotList.size(); i++) {
            LauncherRecommendResp.Spot spot = (LauncherRecommendResp.Spot) spotList.get(i);
            Program program = null;
            // Dispatches on the textual form of the resource type; any type other than 1 to 5
            // leaves program null, and that spot is dropped by the check below.
            switch (String.valueOf(spot.getResourceType())) {
                case "1":
                    // Type 1 links to the home screen, with batchId passed as displayOrder, and
                    // uses the bundled search drawable as its image, so its card image is never
                    // empty.
                    String clickUrl = "pelrevio://com.ralsadex.browser/home?sourceTag=launcher_recommend&displayOrder=" + batchId + "&trackingClickUrl=" + spot.getTrackingClickUrl();
                    String cardImageUrl = "android.resource://" + AppGlobals.getApplication().getResources().getResourcePackageName(R.drawable.iv_launcher_search) + "/"
                            + AppGlobals.getApplication().getResources().getResourceTypeName(R.drawable.iv_launcher_search) + "/"
                            + AppGlobals.getApplication().getResources().getResourceEntryName(R.drawable.iv_launcher_search);
                    String title = spot.getTitle();
                    program = createProgram(title, cardImageUrl, clickUrl);
                    break;
                case "2":
                case "3":
                case "4":
                    // The play URL is percent-encoded because it is placed inside a query value;
                    // for example, a space becomes %20 and an ampersand becomes %26. With type 2,
                    // play type 1 and batchId 3, the link reads
                    // search?...&contentType=2&mode=1&playUrl=<encoded>&displayOrder=3&trackingClickUrl=...
                    String playUrl = Uri.encode(spot.getPlayUrl());
                    String clickUrl2 = "pelrevio://com.ralsadex.browser/search?sourceTag=launcher_recommend&contentType=" + spot.getResourceType() + "&mode=" + spot.getPlayType() + "&playUrl=" + playUrl + "&displayOrder=" + batchId + "&trackingClickUrl=" + spot.getTrackingClickUrl();
                    // Only spots flagged with ad equal to 1 get the extra ad marker and tracking
                    // URL appended.
                    if (spot.getAd() == 1) {
                        clickUrl2 = clickUrl2 + "&ad=1&trackingUrl=" + spot.getTrackingUrl();
                    }
                    String cardImageUrl2 = spot.getImgUrl();
                    String title2 = spot.getTitle();
                    program = createProgram(title2, cardImageUrl2, clickUrl2);
                    break;
                case "5":
                    // The title is encoded for the same reason as the play URL, and the id
                    // parameter carries the spot's TMDB id.
                    String clickUrl3 = "pelrevio://com.ralsadex.browser/MediaDetail?sourceTag=launcher_recommend&videoType=" + spot.getVideoType() + "&title=" + Uri.encode(spot.getTitle()) + "&id=" + spot.getTmdbId() + "&displayOrder=" + batchId + "&trackingClickUrl=" + spot.getTrackingClickUrl();
                    String cardImageUrl3 = spot.getImgUrl();
                    String title3 = spot.getTitle();
                    program = createProgram(title3, cardImageUrl3, clickUrl3);
                    break;
            }
            // A null program or an empty image URL, for example a type 2 to 5 spot with no imgUrl,
            // skips the spot. The result can therefore be shorter than spotList.
            if (program != null && !TextUtils.isEmpty(program.getCardImageUrl())) {
                ll.add(program);
            }
        }
        return ll;
    }

    /**
     * Always returns six cards in a fixed order: the search guide card first, then five hard-coded
     * entries. Unlike convertToPrograms, it does no filtering.
     */
    public static ArrayList getDefaultPrograms() {
        ArrayList ll = new ArrayList<>();

        // titles, cardImageUris and urls are parallel arrays: index i of each describes one card,
        // and the loop below reads indexes 0 to 4.
        String[] titles = new String[]{
                "Google", "YouTube", "Crunchyroll", "", "PLEX"
        };

        String[] cardImageUris = new String[]{
                "android.resource://" + AppGlobals.getApplication().getResources().getResourcePackageName(R.drawable.google) + "/"
                        + AppGlobals.getApplication().getResources().getResourceTypeName(R.drawable.google) + "/"
                        + AppGlobals.getApplication().getResources().getResourceEntryName(R.drawable.google),
                "android.resource://" + AppGlobals.getApplication().getResources().getResourcePackageName(R.drawable.youtube) + "/"
                        + AppGlobals.getApplication().getResources().getResourceTypeName(R.drawable.youtube) + "/"
                        + AppGlobals.getApplication().getResources().getResourceEntryName(R.drawable.youtube),
                "android.resource://" + AppGlobals.getApplication().getResources().getResourcePackageName(R.drawable.crunchyroll) + "/"
                        + AppGlobals.getApplication().getResources().getResourceTypeName(R.drawable.crunchyroll) + "/"
                        + AppGlobals.getApplication().getResources().getResourceEntryName(R.drawable.crunchyroll),
                "android.resource://" + AppGlobals.getApplication().getResources().getResourcePackageName(R.drawable.ign) + "/"
                        + AppGlobals.getApplication().getResources().getResourceTypeName(R.drawable.ign) + "/"
                        + AppGlobals.getApplication().getResources().getResourceEntryName(R.drawable.ign),
                "android.resource://" + AppGlobals.getApplication().getResources().getResourcePackageName(R.drawable.plex) + "/"
                        + AppGlobals.getApplication().getResources().getResourceTypeName(R.drawable.plex) + "/"
                        + AppGlobals.getApplication().getResources().getResourceEntryName(R.drawable.plex),
        };

        String[] urls = new String[]{
                "https://www.google.com/", "https://www.youtube.com/", "https://www.crunchyroll.com/videos/anime", "", "https://app.plex.tv/desktop/#!/"
        };

        String guideBoardCardImageUri = "android.resource://" + AppGlobals.getApplication().getResources().getResourcePackageName(R.drawable.iv_launcher_search) + "/"
                + AppGlobals.getApplication().getResources().getResourceTypeName(R.drawable.iv_launcher_search) + "/"
                + AppGlobals.getApplication().getResources().getResourceEntryName(R.drawable.iv_launcher_search);

        String guideBoardTitle = "";
        // Catching NotFoundException means a missing string resource leaves the guide card with an
        // empty title instead of failing the whole build.
        try {
            guideBoardTitle = AppGlobals.getApplication().getResources().getString(R.string.portal_browser_channel_search);
        } catch (Resources.NotFoundException e) {
        }

        ll.add(createProgram(guideBoardTitle, guideBoardCardImageUri, "pelrevio://com.ralsadex.browser/home"));
        for (int i = 0; i < 5; i++) {
            ll.add(createProgram(titles[i], cardImageUris[i], urls[i]));
        }

        return ll;
    }

    /**
     * Synchronized on the class, like convertToPrograms, so two first callers do not both rebuild
     * the cache. The same list object is returned on every call until the cache is replaced.
     */
    public static synchronized List getPrograms() {
        if (cachedPrograms == null || cachedPrograms.isEmpty()) {
            cachedPrograms = getDefaultPrograms();
        }
        return cachedPrograms;
    }

}
