package unnamed;

import android.content.Context;

import com.ralsadex.browser.model.data.kotlin.VideoInfoTable;
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import org.litepal.LitePal;

/**
 * One coroutine body that runs one of three tasks, chosen by taskType, with input as its argument.
 * Type 0 reads the asset file named by input as UTF-8 text. Type 1 returns
 * AppDataUtils.hasMostVisitedUrl(input). Any other type deletes VideoInfoTable rows whose userId
 * equals input and returns how many rows were deleted. create and invoke build a fresh instance
 * with the same input and type for each run.
 */
public final class SuspendTask3 extends SuspendLambda implements Function2<Object, Object, Object> {
   public final int taskType;
   public final String input;

   public SuspendTask3(String input, Continuation continuation, int taskType) {
      super(2, continuation);
      this.taskType = taskType;
      this.input = input;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      Continuation create;
      // All three branches differ only in the type they pass. Any value other than 0 or 1 becomes
      // 2, which keeps the deleting behaviour.
      switch (this.taskType) {
         case 0:
            create = new SuspendTask3(this.input, continuation, 0);
            break;
         case 1:
            create = new SuspendTask3(this.input, continuation, 1);
            break;
         default:
            create = new SuspendTask3(this.input, continuation, 2);
      }

      return create;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Object invoke;
      switch (this.taskType) {
         case 0:
            // Each call runs on a new instance made by create. The coroutine resume value is Unit.
            invoke = ((SuspendTask3) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            break;
         case 1:
            invoke = ((SuspendTask3) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            break;
         default:
            invoke = ((SuspendTask3) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
      }

      return invoke;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object result;
      switch (this.taskType) {
         case 0:
            // Rethrows if the coroutine was resumed with a failure, before any work is done.
            ResultKt.throwOnFailure($result);
            Object text = null;
            // A blank name skips the read, and the result is null.
            if (!StringsKt.isBlank(this.input)) {
               Object readResult;
               try {
                  InputStream stream = ((Context) GlobalContext.getAppContext())
                          .getAssets()
                          .open(this.input);
                  Charset charset = StandardCharsets.UTF_8;
                  InputStreamReader streamReader = new InputStreamReader(stream, charset);
                  BufferedReader reader = new BufferedReader(streamReader, 8192);

                  String content;
                  try {
                     content = TextStreamsKt.readText(reader);
                  } catch (Throwable readError) {
                     // closeFinally closes the reader and keeps readError as the thrown error. The
                     // outer catch then turns it into a failure.
                     CloseableKt.closeFinally(reader, readError);
                     throw readError;
                  }

                  reader.close();
                  readResult = content;
               } catch (Throwable error) {
                  readResult = ResultKt.createFailure(error);
               }

               // Any failure to open, decode or read the asset gives null instead of throwing.
               if (!(readResult instanceof Result.Failure)) {
                  text = readResult;
               }
            }

            result = (String) text;
            break;
         case 1:
            ResultKt.throwOnFailure($result);
            result = AppDataUtils.hasMostVisitedUrl(this.input);
            break;
         default:
            ResultKt.throwOnFailure($result);
            // The condition string and its argument are passed together as LitePal's where clause.
            String[] conditions = new String[]{"userId = ? ", this.input};
            result = new Integer(LitePal.deleteAll(VideoInfoTable.class, conditions));
      }

      return result;
   }
}
