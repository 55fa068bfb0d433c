/*
 * Coroutine body for two database jobs on a PlayVideoViewModel's current video, chosen by kind.
 * Kind 0 saves playback state: it reads position, duration, language, type, pixel, web URL and the
 * subtitle list as JSON, then updates the row matching the user id and video URL or inserts a new
 * one. Any other kind deletes every row matching that user id and video URL through LitePal. Both
 * jobs finish within one invokeSuspend call without suspending.
 */
package unnamed;

import com.ralsadex.browser.model.data.kotlin.VideoInfoTable;
import com.ralsadex.browser.model.data.web.SubtitleBean;
import com.ralsadex.browser.portal.browse.viewmodel.PlayVideoViewModel;

import java.util.Date;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.litepal.LitePal;

public final class VideoInfoSaveAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final PlayVideoViewModel viewModel;

    /**
     * kind chooses the job: 0 saves, anything else deletes.
     */
    public VideoInfoSaveAction(PlayVideoViewModel viewModel, Continuation continuation, int i) { // kind
        super(2, continuation);
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // create keeps kind 0 and turns any other kind into 1, which takes the same delete path.
        switch (this.kind) {
            case 0:
                return new VideoInfoSaveAction(this.viewModel, completion, 0);
            default:
                return new VideoInfoSaveAction(this.viewModel, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((VideoInfoSaveAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((VideoInfoSaveAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                // Rethrows if the coroutine resumed with a failure, before any database work.
                ResultKt.throwOnFailure(obj);
                PlayVideoViewModel playVideoViewModel = this.viewModel;
                List<SubtitleBean> subtitleList = playVideoViewModel.getSubtitleList();
                String json = GsonHolder.gsonSerializeNulls.toJson(subtitleList);
                VideoInfoRepository mVideoInfoModel = playVideoViewModel.getMVideoInfoModel();
                String userId = playVideoViewModel.getUserId();
                // userId must be non-null here, unlike in the delete branch.
                userId.getClass();
                String mVideoUrl = playVideoViewModel.getMVideoUrl();
                String mVideoTitle = playVideoViewModel.getMVideoTitle();
                long currentPlaybackPosition = playVideoViewModel.getCurrentPlaybackPosition();
                long mDur = playVideoViewModel.getMDur();
                String mLanguage = playVideoViewModel.getMLanguage();
                String mVideoType = playVideoViewModel.getMVideoType();
                String mVideoPixel = playVideoViewModel.getMVideoPixel();
                String mWebUrl = playVideoViewModel.getMWebUrl();
                // Epoch milliseconds, stored as the row's date on both update and insert.
                long j = new Date().getTime();
                // These getClass calls throw NullPointerException on null, so the repository, URL,
                // title, language, type and pixel must be set; mWebUrl is not checked and may be
                // stored as null.
                mVideoInfoModel.getClass();
                mVideoUrl.getClass();
                mVideoTitle.getClass();
                mLanguage.getClass();
                mVideoType.getClass();
                mVideoPixel.getClass();

                // The lookup key is the pair of user id and video URL.
                VideoInfoTable videoInfoTable = mVideoInfoModel.queryVideo(userId, mVideoUrl);
                if (videoInfoTable != null) {
                    // An existing row keeps its user id, URL and title; only playback fields,
                    // subtitles and date change.
                    videoInfoTable.setVideoCurrentPos(currentPlaybackPosition);
                    videoInfoTable.setVideoTotalDuration(mDur);
                    videoInfoTable.setLanguage(mLanguage);
                    videoInfoTable.setVideoType(mVideoType);
                    videoInfoTable.setVideoPixel(mVideoPixel);
                    videoInfoTable.setWebUrl(mWebUrl);
                    videoInfoTable.setSubtitleList(json);
                    videoInfoTable.setDate(j);
                    // Writes the changes back to the row with this id.
                    videoInfoTable.update(videoInfoTable.getId());
                    Logger2.d("explorer_oversea", 3, "insertVideoInfo(update): videoUrl = " + mVideoUrl);
                } else {
                    VideoInfoTable videoInfoTable2 = new VideoInfoTable();
                    videoInfoTable2.setUserId(userId);
                    videoInfoTable2.setVideoUrl(mVideoUrl);
                    videoInfoTable2.setVideoTitle(mVideoTitle);
                    videoInfoTable2.setVideoCurrentPos(currentPlaybackPosition);
                    videoInfoTable2.setVideoTotalDuration(mDur);
                    videoInfoTable2.setLanguage(mLanguage);
                    videoInfoTable2.setVideoType(mVideoType);
                    videoInfoTable2.setVideoPixel(mVideoPixel);
                    videoInfoTable2.setWebUrl(mWebUrl);
                    videoInfoTable2.setSubtitleList(json);
                    videoInfoTable2.setDate(j);
                    // save inserts a new row with every field set above.
                    videoInfoTable2.save();
                    Logger2.d("explorer_oversea", 3, "insertVideoInfo: videoUrl = " + mVideoUrl);
                }
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                PlayVideoViewModel playVideoViewModel2 = this.viewModel;
                VideoInfoRepository mVideoInfoModel2 = playVideoViewModel2.getMVideoInfoModel();
                String userId2 = playVideoViewModel2.getUserId();
                String mVideoUrl2 = playVideoViewModel2.getMVideoUrl();
                mVideoInfoModel2.getClass();
                // A missing user id or URL skips the delete without error, unlike the save branch.
                if (userId2 != null && mVideoUrl2 != null) {
                    // The first element is the WHERE clause, and the rest fill its ? placeholders
                    // in order.
                    String[] conditions = {"userId = ? and videoUrl = ?", userId2, mVideoUrl2};
                    // deleteAll returns the number of rows removed, which is logged.
                    Logger2.log("explorer_overseadeleteSpecificVideoInfoByUrl count = "
                            + LitePal.deleteAll(VideoInfoTable.class, conditions));
                }
                return Unit.INSTANCE;
        }
    }
}
