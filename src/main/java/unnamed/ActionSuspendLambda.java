/*
 * Runs one of three background jobs as a coroutine body, chosen by the action code fixed at
 * construction. Code 0 deletes the VideoInfoTable rows that match the bookmark view model's user
 * and the given id. Code 1 schedules SyncProgramsJobService for a TV channel. Any other code
 * deletes one WebVideoHistory row. create builds a fresh copy with the same target, id and action
 * bound to a new continuation, and invoke runs that copy's invokeSuspend with the unit value. The
 * id field is a row id for codes 0 and 2 and a channel id for code 1.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.media.tv.TvContract;
import android.os.BaseBundle;
import android.os.PersistableBundle;

import com.ralsadex.browser.iptv.activity.viewmodel.BookMarkViewModel;
import com.ralsadex.browser.model.data.kotlin.VideoInfoTable;
import com.ralsadex.browser.model.data.web.WebVideoHistory;
import com.ralsadex.browser.portal.home.launcher.sync.SyncProgramsJobService;

import kotlin.coroutines.Continuation;

import org.litepal.LitePal;

public final class ActionSuspendLambda extends SuspendBlock implements BinaryFunction {
   /**
    * Selects the branch in create and invokeSuspend. In create, target is cast to
    * BookMarkViewModel for 0, Context for 1 and LazyInstance otherwise, so a target of another
    * type throws ClassCastException.
    */
   public final int action;
   public final Object target;
   public final long id;

   public ActionSuspendLambda(Object target, long id, Continuation continuation, int action) {
      super(2, continuation);
      this.action = action;
      this.target = target;
      this.id = id;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      switch(this.action) {
      case 0:
         return new ActionSuspendLambda((BookMarkViewModel)this.target, this.id, continuation, 0);
      case 1:
         return new ActionSuspendLambda((Context)this.target, this.id, continuation, 1);
      default:
         return new ActionSuspendLambda((LazyInstance)this.target, this.id, continuation, 2);
      }
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // The scope is cast to SettingsProvider only to pass it into create, whose branches ignore
      // it.
      SettingsProvider provider = (SettingsProvider)scope;
      Continuation next = (Continuation)continuation;
      switch(this.action) {
      case 0:
         ((ActionSuspendLambda)create(provider, next)).invokeSuspend(UnitResult.INSTANCE);
         return UnitResult.INSTANCE;
      case 1:
         ((ActionSuspendLambda)create(provider, next)).invokeSuspend(UnitResult.INSTANCE);
         return UnitResult.INSTANCE;
      default:
         ((ActionSuspendLambda)create(provider, next)).invokeSuspend(UnitResult.INSTANCE);
         return UnitResult.INSTANCE;
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch(this.action) {
      case 0: {
         // Rethrows before any work if the resumed result carries a failure.
         ResultUtils.throwOnFailure(result);
         ServiceLocator2.getInstance().getVideoInfoRepository();
         String userId = ((BookMarkViewModel)this.target).getUserID();
         // Only a null user id skips the delete, because String.valueOf never returns null.
         String videoId = String.valueOf(this.id);
         if (userId != null && videoId != null) {
            // LitePal takes the where clause first and then its bind values in placeholder order:
            // userId, then id.
            String[] conditions = {"userId = ? and id = ?", userId, videoId};
            LogHelper.log("explorer_oversea", 3,
                  "deleteSpecificVideoInfo count = " + LitePal.deleteAll(VideoInfoTable.class, conditions));
         }
         return UnitResult.INSTANCE;
      }
      case 1: {
         ResultUtils.throwOnFailure(result);
         Context context = (Context)this.target;
         ComponentName name = new ComponentName(context, SyncProgramsJobService.class);
         // Job ids are the channel id offset by 1000, so channel 7 gives job 1007; the int cast
         // keeps only the low 32 bits of the sum.
         int jobId = (int)(1000L + this.id);
         JobInfo.Builder builder = new JobInfo.Builder(jobId, name);
         // Network type 1 means any connected network is enough.
         builder.setRequiredNetworkType(1);
         // Flag 1 also fires the job when a URI beneath the channel's URI changes.
         builder.addTriggerContentUri(new JobInfo.TriggerContentUri(TvContract.buildChannelUri(this.id), 1));
         // Content-trigger delays are in milliseconds: at most 10 s after the first change, and
         // 120 s of quiet after the latest change.
         builder.setTriggerContentMaxDelay(10000L);
         builder.setTriggerContentUpdateDelay(120000L);
         // The job runs after at most 72,000,000 ms, which is 20 hours, even with no content
         // change.
         builder.setOverrideDeadline(72000000L);
         PersistableBundle bundle = new PersistableBundle();
         ((BaseBundle)bundle).putLong("android.media.tv.extra.CHANNEL_ID", this.id);
         builder.setExtras(bundle);
         JobScheduler scheduler = (JobScheduler)context.getSystemService("jobscheduler");
         // Replace any job already scheduled for this channel.
         scheduler.cancel(jobId);
         scheduler.schedule(builder.build());
         LogUtils.debug("scheduleSyncingProgramsForChannel is synced.");
         return UnitResult.INSTANCE;
      }
      default:
         ResultUtils.throwOnFailure(result);

         try {
            // Deletes by primary key. Any exception is logged and swallowed, so the coroutine
            // still completes with the unit value.
            LitePal.delete(WebVideoHistory.class, this.id);
         } catch (Exception e) {
            ErrorLogger4.logError("deleteHistoryItem*** ", e);
         }

         return UnitResult.INSTANCE;
      }
   }
}
