/*
 * A fetch reports either onSuccess with the parsed list or onFailure with the error, and after
 * either one it calls end().
 */
package unnamed;

import java.util.List;

/**
 * What the playlist fetcher (M3uParser.callback) reports one fetch to: the parsed channels or the
 * failure, then end() once, whatever the outcome. M3uResolveListener (adding a playlist) and the
 * share-code import's IptvSaveCallback are its two kinds.
 */
public interface M3uParseCallback {
    void onSuccess(List list);

    void onFailure(Throwable throwable);

    void end();
}
