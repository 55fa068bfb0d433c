/*
 * Loads a Typeface for a font request, caching each success under the caller's key in fontCache,
 * so later calls with the same key skip the fetch. The fetch result's status and per-font result
 * codes collapse into one status. A non-zero status is returned as a TypefaceSpec code; on zero
 * the fonts are built into a Typeface. The static executor, lock and dispatcher are set up once
 * when the class loads.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class TypefaceLoader2 {
    public static final Format fontCache;
    public static final ThreadPoolExecutor executor;
    public static final Object lock;

    public static final PendingRequestMap dispatcher;

    public TypefaceLoader2() {
    }

    static {
        fontCache = new Format(16);
        BackgroundThreadFactory threadFactory = new BackgroundThreadFactory(1);
        LinkedBlockingDeque<Runnable> linkedBlockingDeque = new LinkedBlockingDeque<>();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // With no core threads, at most one thread and an unbounded queue, tasks run one at a
        // time. The single thread exits after 10 s idle, since allowCoreThreadTimeOut is set.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000L, timeUnit, linkedBlockingDeque, threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
        lock = new Object();
        dispatcher = new PendingRequestMap();
    }

    public static TypefaceSpec loadTypeface(String str, Context context, ci0 fontRequest, int i) {
        boolean hasFonts = true;
        Format format = fontCache;
        Typeface typeface = (Typeface) format.get(str);
        if (typeface != null) {
            return new TypefaceSpec(typeface);
        }
        KemFactory result;
        try {
            result = FontResolver.fetchFonts(context, fontRequest);
        } catch (PackageManager.NameNotFoundException e) {
            // A font provider package that cannot be found gives -1.
            return new TypefaceSpec(-1);
        }
        FontVariant[] fontVariants = (FontVariant[]) result.fonts;
        int status = result.statusCode;
        // Example: fetch status 0 with font codes 0, 2, -1 gives status 2. Codes 0, -5 give -3,
        // and an empty array gives 1.
        if (status == 0) {
            if (fontVariants == null || fontVariants.length == 0) {
                hasFonts = false;
            }
            if (!hasFonts) {
                status = 1;
            } else {
                status = 0;
                // the first non-zero result code decides; negative codes become -3
                for (FontVariant fontVariant : fontVariants) {
                    int resultCode = fontVariant.resultCode;
                    if (resultCode != 0) {
                        if (resultCode < 0) {
                            status = -3;
                        } else {
                            status = resultCode;
                        }
                        break;
                    }
                }
            }
        } else if (status != 1) {
            status = -3;
        } else {
            status = -2;
        }
        if (status != 0) {
            return new TypefaceSpec(status);
        }
        Typeface loaded = TypefaceFactory.impl.createFromFonts(context, fontVariants, i);
        if (loaded != null) {
            // Only successfully built typefaces are cached, so failures are retried on the next
            // call.
            format.put(str, loaded);
            return new TypefaceSpec(loaded);
        }
        // Font files that fetched cleanly but could not be built into a Typeface give -3.
        return new TypefaceSpec(-3);
    }

}
