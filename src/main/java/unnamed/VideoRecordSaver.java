/*
 * Kotlin coroutine body that runs one of three jobs selected by variant, sharing one boolean flag
 * and one captured subject. Variant 0 calls a Function1 with the flag; 1 adds or removes a URL in
 * the VideoDetect table; any other value inserts or updates a WebVideoPlayHistory row from a
 * PlayVideoViewModel. create builds a copy for the same variant, and invoke runs that copy's
 * invokeSuspend at once, which never suspends and returns Unit on completion.
 */
package unnamed;

import com.ralsadex.browser.model.data.VideoDetect;
import com.ralsadex.browser.model.data.history.WebVideoPlayHistory;
import com.ralsadex.browser.model.data.web.SubtitleBean;
import com.ralsadex.browser.model.data.web.WebPageParseResult;
import com.ralsadex.browser.portal.browse.viewmodel.PlayVideoViewModel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.litepal.LitePal;

public final class VideoRecordSaver extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Meaning depends on variant: the value passed to the Function1, whether detection is allowed
    * again for the URL, or the live flag on the history row.
    */
   public final boolean flag;
   /**
    * A Function1, URL string or PlayVideoViewModel according to variant; create casts it back to
    * that type.
    */
   public final Object subject;
   public final int variant;

   public VideoRecordSaver(boolean flag, String url, Continuation continuation) {
      super(2, continuation);
      this.variant = 1;
      this.flag = flag;
      this.subject = url;
   }

   public VideoRecordSaver(Object subject, boolean flag, Continuation continuation, int variant) {
      super(2, continuation);
      this.variant = variant;
      this.subject = subject;
      this.flag = flag;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // The value argument is unused; the copy keeps subject, flag and variant, and a subject of
      // the wrong type for the variant makes the cast throw ClassCastException.
      switch (variant) {
         case 0:
            return new VideoRecordSaver((Function1) subject, flag, continuation, 0);
         case 1:
            return new VideoRecordSaver(flag, (String) subject, continuation);
         default:
            return new VideoRecordSaver((PlayVideoViewModel) subject, flag, continuation, 2);
      }
   }

   @Override
   public final Object invoke(Object scope, Object continuationArg) {
      Unit unit = Unit.INSTANCE;
      Continuation continuation = (Continuation)continuationArg;
      switch (variant) {
         case 0: {
            VideoRecordSaver saver = (VideoRecordSaver) create(scope, continuation);
            saver.invokeSuspend(unit);
            return unit;
         }
         case 1: {
            VideoRecordSaver saver = (VideoRecordSaver) create(scope, continuation);
            saver.invokeSuspend(unit);
            return unit;
         }
         default: {
            VideoRecordSaver saver = (VideoRecordSaver) create(scope, continuation);
            saver.invokeSuspend(unit);
            return unit;
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Unit unit = Unit.INSTANCE;
      boolean enabled = flag;
      Object captured = subject;
      switch (variant) {
         case 0: {
            // throwOnFailure rethrows a failed resumed result before any work is done.
            ResultKt.throwOnFailure(result);
            Function1 step = (Function1) captured;
            step.invoke(enabled);
            return unit;
         }
         case 1: {
            ResultKt.throwOnFailure(result);
            WebPageQuery query = ServiceLocator2.getInstance().getWebPageQuery();
            String url = (String) captured;
            // True deletes the exclusion row only when WebPageQuery reports one exists; false
            // saves a new VideoDetect row for the URL on each call.
            if (enabled) {
               // Remove the page from the list of sites excluded from video detection.
               if (WebPageQuery.hasVideoDetect(url)) {
                  // The first entry is the where clause and the URL fills its placeholder.
                  String[] conditions = {"unVideoDetectWeb = ?", url};
                  LitePal.deleteAll(VideoDetect.class, conditions);
               }
            } else {
               VideoDetect detect = new VideoDetect();
               detect.setUnVideoDetectWeb(url);
               detect.save();
            }
            return unit;
         }
         default: {
            PlayVideoViewModel model = (PlayVideoViewModel) captured;
            ResultKt.throwOnFailure(result);
            List<SubtitleBean> subtitles = model.getSubtitleList();
            // The subtitle list is stored as one JSON string on the history row.
            String subtitleJson = GsonHolder.gsonSerializeNulls.toJson(subtitles);
            WebPageQuery query = ServiceLocator2.getInstance().getWebPageQuery();
            String userId = model.getUserId();
            String webUrl = model.getMWebUrl();
            WebPageParseResult parseResult = WebPageQuery.findByUserIdAndUrl(userId, webUrl);
            HistoryMapper historyModel = model.getMHistoryModel();
            String historyUserId = model.getUserId();
            String videoUrl = model.getMVideoUrl();
            String videoTitle = model.getMVideoTitle();
            long currentPos = model.getCurrentPlaybackPosition();
            long duration = model.getMDur();
            String language = model.getMLanguage();
            String videoType = model.getMVideoType();
            String videoPixel = model.getMVideoPixel();
            String historyWebUrl = model.getMWebUrl();
            Boolean live = enabled;
            long now = System.currentTimeMillis();
            WebVideoPlayHistory history = null;
            String ogImage;
            // The og image comes from the parse result found by user id and page URL, or is null
            // when none exists.
            if (parseResult != null) {
               ogImage = parseResult.getOgImage();
            } else {
               ogImage = null;
            }

            // The lookup runs only when both user id and video URL are non-null; otherwise a new
            // row is inserted, even with null keys.
            if (historyUserId != null && videoUrl != null) {
               List found = LitePal.where("userId = ? and videoUrl = ?", historyUserId, videoUrl).find(WebVideoPlayHistory.class);
               if ((found == null || found.isEmpty()) == false) {
                  history = (WebVideoPlayHistory) found.get(0);
               }
            }

            // An existing row keeps its user id, video URL and title; playback state, metadata,
            // subtitles, date, live flag and og image are refreshed and written back by id.
            if (history != null) {
               history.setVideoCurrentPos(currentPos);
               history.setVideoTotalDuration(duration);
               history.setLanguage(language);
               history.setVideoType(videoType);
               history.setVideoPixel(videoPixel);
               history.setWebUrl(historyWebUrl);
               history.setSubtitleList(subtitleJson);
               history.setDate(now);
               history.setLive(live);
               history.setOgIcon(ogImage);
               history.update(history.getId());
               Logger2.log("HistoryModel", 3, "insertWebVideoHistory(update): videoUrl = " + videoUrl);
            } else {
               // Only new rows get user id, video URL and title, which updates never change.
               history = new WebVideoPlayHistory();
               history.setUserId(historyUserId);
               history.setVideoUrl(videoUrl);
               history.setVideoTitle(videoTitle);
               history.setVideoCurrentPos(currentPos);
               history.setVideoTotalDuration(duration);
               history.setLanguage(language);
               history.setVideoType(videoType);
               history.setVideoPixel(videoPixel);
               history.setWebUrl(historyWebUrl);
               history.setSubtitleList(subtitleJson);
               history.setDate(now);
               history.setLive(live);
               history.setOgIcon(ogImage);
               history.save();
               Logger2.log("HistoryModel", 3, "insertWebVideoHistory: videoUrl = " + videoUrl);
            }

            // Set after either the update or the insert.
            model.hasSaveWebVideoHistory = true;
            return unit;
         }
      }
   }
}
