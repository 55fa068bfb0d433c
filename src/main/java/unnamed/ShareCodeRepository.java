/*
 * Each blocking method builds a fresh ShareCodeApi, waits for its first Entity with blockingFirst
 * and returns getData from it. deleteShareRecord builds its request the same way but stays
 * asynchronous and maps the entity to a Boolean. No state is shared between calls apart from the
 * iptvLoader field, which this class only holds.
 */
package unnamed;

import com.ralsadex.browser.portal.home.repository.api.ShareCodeApi;
import com.ralsadex.browser.portal.home.repository.data.ImportedData;
import com.ralsadex.browser.portal.home.repository.data.QuestionDto;

import io.reactivex.Observable;

/**
 * The share-code screen's server calls (ShareCodeApi). The two request methods block until the
 * answer is in, so the view model calls them off the main thread; each returns the answer's data,
 * which is null when the server sends none.
 */
public final class ShareCodeRepository {
    /** The store the imported IPTV playlists are saved through, made on the first IPTV import. */
    public IptvRepository iptvLoader;

    public QuestionDto requestQuestionList() {
        // blockingFirst rethrows a stream error on the calling thread, and it throws
        // NoSuchElementException if the stream completes without an item.
        ShareCodeApi.Entity<QuestionDto> entity = new ShareCodeApi<QuestionDto>().getQuestionList().blockingFirst();
        return entity.getData();
    }

    public String requestShareCode() {
        ShareCodeApi.Entity<String> entity = new ShareCodeApi<String>().getShareCode().blockingFirst();
        return entity.getData();
    }

    /** Uploads the compressed shared data under the share code; the server's answer. */
    public Boolean shareData(String shareCode, String data) {
        ShareCodeApi.Entity<Boolean> entity = new ShareCodeApi<Boolean>().shareData(shareCode, data).blockingFirst();
        // The Boolean can be null when the answer carries no data, so callers must check it before
        // unboxing.
        return entity.getData();
    }

    /** The data shared under a code, as the server keeps it. */
    public ImportedData importData(String shareCode) {
        ShareCodeApi.Entity<ImportedData> entity = new ShareCodeApi<ImportedData>().importData(shareCode).blockingFirst();
        return entity.getData();
    }

    /** Cancels a share on the server; emits whether the server removed it. */
    public Observable<Boolean> deleteShareRecord(String shareCode) {
        // Boolean.TRUE.equals turns null data into false, so the resulting stream never emits
        // null.
        return new ShareCodeApi<Boolean>().cancelShare(shareCode)
                .map(entity -> Boolean.TRUE.equals(entity.getData()))
                .toObservable();
    }
}
