/*
 * Static helpers that use API 28 platform calls where they exist and older fallbacks otherwise.
 * They cover version codes, the process name and isolation flag, precomputed-text parameters and
 * baseline padding. The process name and the isolated flag are computed on the first call and then
 * served from static fields. On the pre-28 path, pid is cached as well.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.graphics.Paint;
import android.icu.text.DecimalFormatSymbols;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.method.PasswordTransformationMethod;
import android.view.ActionMode;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.text.PrecomputedTextCompat;
import androidx.core.widget.TextViewCompat;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public abstract class CompatUtils {
    /**
     * Zero means not yet read; it is filled from Process.myPid only on the pre-28 branch of
     * getProcessName.
     */
    public static int pid;
    /**
     * Null until computed. Because the cache check tests for null, a failed read leaves it null
     * and the next call tries again.
     */
    public static String processName;
    /**
     * Cached result of isIsolatedProcess; null means it has not been computed yet.
     */
    public static Boolean isolated;

    public static Handler createAsyncHandler(Looper looper) {
        // Handler.createAsync exists only from API 28 and there is no version check here, so
        // callers must already be on 28 or later.
        return Handler.createAsync(looper);
    }

    public static long getVersionCodeCompat(PackageInfo info) {
        if (Build.VERSION.SDK_INT >= 28) {
            // From API 28 this returns the long code, which also carries versionCodeMajor in its
            // upper 32 bits; earlier releases only have the int field.
            return info.getLongVersionCode();
        }
        return info.versionCode;
    }

    public static String getProcessName() {
        if (processName == null) {
            if (Build.VERSION.SDK_INT >= 28) {
                processName = Application.getProcessName();
            } else {
                if (pid == 0) {
                    pid = android.os.Process.myPid();
                }

                String name = null;
                if (pid > 0) {
                    BufferedReader reader = null;
                    try {
                        // For pid 1234 this is /proc/1234/cmdline.
                        String path = new StringBuilder("/proc/").append(pid).append("/cmdline").toString();
                        // Disk reads are permitted only while the file is opened, and the finally
                        // restores the previous policy even when opening throws.
                        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                        try {
                            reader = new BufferedReader(new FileReader(path));
                        } finally {
                            StrictMode.setThreadPolicy(policy);
                        }
                        String line = reader.readLine();
                        // An empty file gives a null line, which goes to checkNotNull. trim also
                        // strips the NUL characters that cmdline uses as terminators, since they
                        // are below U+0020.
                        PreconditionUtils.checkNotNull(line);
                        name = line.trim();
                    } catch (IOException e) {
                        // the name stays null when cmdline cannot be read
                    } finally {
                        // Runs whether or not the reader was opened, so reader may still be null
                        // here.
                        IoUtils.closeQuietly(reader);
                    }
                }

                processName = name;
            }
        }

        return processName;
    }

    public static PrecomputedTextCompat.Params createTextLayoutParams(TextView textView) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 28) {
            // From API 28 the view's own metrics params are wrapped directly, and the code below
            // is not reached.
            return new PrecomputedTextCompat.Params(textView.getTextMetricsParams());
        }
        // A copy of the view's paint, so the built params hold their own TextPaint rather than the
        // view's.
        TextPaint paint = new TextPaint(textView.getPaint());
        TextDirectionHeuristic heuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        int breakStrategy = textView.getBreakStrategy();
        int hyphenationFrequency = textView.getHyphenationFrequency();
        if (textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
            // Password fields are always laid out left to right, ahead of any text direction
            // setting.
            heuristic = TextDirectionHeuristics.LTR;
        } else if (sdk >= 28 && (textView.getInputType() & 0xf) == 3) {
            // phone input follows the direction of the locale's digits
            byte directionality = Character.getDirectionality(DecimalFormatSymbols.getInstance(textView.getTextLocale())
                    .getDigitStrings()[0].codePointAt(0));
            heuristic = directionality != 1 && directionality != 2 ? TextDirectionHeuristics.LTR
                    : TextDirectionHeuristics.RTL;
        } else {
            boolean rtl = textView.getLayoutDirection() == 1;
            // Values not listed below keep FIRSTSTRONG_LTR unless the layout direction is 1, which
            // gives FIRSTSTRONG_RTL; case 6 also keeps the FIRSTSTRONG_LTR default.
            switch (textView.getTextDirection()) {
                case 2:
                    heuristic = TextDirectionHeuristics.ANYRTL_LTR;
                    break;
                case 3:
                    heuristic = TextDirectionHeuristics.LTR;
                    break;
                case 4:
                    heuristic = TextDirectionHeuristics.RTL;
                    break;
                case 5:
                    heuristic = TextDirectionHeuristics.LOCALE;
                    break;
                case 6:
                    break;
                case 7:
                    heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                    break;
                default:
                    if (rtl) {
                        heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                    }
                    break;
            }
        }
        return new PrecomputedTextCompat.Params.Builder(paint).setTextDirection(heuristic).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).build();
    }

    public static ClassLoader getWebViewClassLoader() {
        return WebView.getWebViewClassLoader();
    }

    public static void setFirstBaselineToTop(TextView view, int height) {
        if (height >= 0) {
            if (Build.VERSION.SDK_INT >= 28) {
                view.setFirstBaselineToTopHeight(height);
                return;
            }
            Paint.FontMetricsInt fontMetrics = view.getPaint().getFontMetricsInt();
            int top;
            if (view.getIncludeFontPadding()) {
                top = fontMetrics.top;
            } else {
                top = fontMetrics.ascent;
            }
            // Padding is set only when the requested height exceeds the font's top extent. With
            // top -30 and height 40 the top padding becomes 40 + -30 = 10, while height 25 leaves
            // the padding unchanged.
            if (height > Math.abs(top)) {
                view.setPadding(view.getPaddingLeft(), height + top, view.getPaddingRight(), view.getPaddingBottom());
            }
            return;
        }

        // Negative heights are rejected through BundleHelper.fail.
        BundleHelper.fail();
    }

    public static void setLastBaselineToBottom(TextView view, int height) {
        if (height >= 0) {
            Paint.FontMetricsInt fontMetrics = view.getPaint().getFontMetricsInt();
            int bottom;
            if (view.getIncludeFontPadding()) {
                bottom = fontMetrics.bottom;
            } else {
                bottom = fontMetrics.descent;
            }
            // Bottom and descent are positive, so the padding is height minus bottom: height 20
            // with descent 5 gives 15.
            if (height > Math.abs(bottom)) {
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), height - bottom);
            }
            return;
        }

        BundleHelper.fail();
    }

    public static ActionMode.Callback wrapActionModeCallback(ActionMode.Callback callback, TextView view) {
        // Only API 26 and 27 get the wrapper (androidx.core's own). Null or already wrapped
        // callbacks are returned as is, so wrappers never nest.
        return TextViewCompat.wrapCustomSelectionActionModeCallback(view, callback);
    }

    public static boolean isIsolatedProcess() {
        Boolean result = isolated;
        if (result == null) {
            if (Build.VERSION.SDK_INT >= 28) {
                result = android.os.Process.isIsolated();
            } else {
                try {
                    Object value = android.os.Process.class.getDeclaredMethod("isIsolated", new Class[0])
                            .invoke(null, new Object[0]);
                    if (value == null) {
                        throw new NullPointerException("expected a non-null reference");
                    }
                    result = (Boolean) value;
                } catch (ReflectiveOperationException e) {
                    result = Boolean.FALSE;
                }
            }

            isolated = result;
        }

        return result;
    }

}
