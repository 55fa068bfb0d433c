/*
 * Static helpers for color blending in linear light and for holding the process-wide Application.
 * blendColors converts each channel with srgbToLinear, interpolates, and converts back with
 * linearToSrgb. getApplication returns the stored Application, or else obtains it by reflection on
 * ActivityThread. setApplication stores it and keeps the lifecycle tracker registered with
 * whichever Application is current.
 */
package unnamed;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;

public abstract class GraphicsUtils {
    public static ColorConfig config;
    public static Application application;
    public static final ColorConfig EMPTY_CONFIG = new ColorConfig(null, null, null);

    public static float srgbToLinear(float f) {
        // Standard sRGB decoding: a straight segment at or below 0.04045 and a 2.4 power curve
        // above it. For example, 0.5 maps to about 0.214.
        if (f <= 0.04045f) {
            return f / 12.92f;
        }
        return (float) Math.pow((0.055f + f) / 1.055f, 2.4000000953674316d);
    }

    public static float linearToSrgb(float f) {
        // The inverse encoding, using exponent 1/2.4; for example, 0.214 maps back to about 0.5.
        if (f <= 0.0031308f) {
            return 12.92f * f;
        }
        return (float) ((Math.pow(f, 0.4166666567325592d) * 1.0549999475479126d) - 0.054999999701976776d);
    }

    // Blends the color channels in linear space; alpha is blended directly
    public static int blendColors(int i, float f, int i2) {
        // Equal colors return at once, whatever f is; at f 0 the result is the start color and at
        // f 1 the end color.
        if (i == i2) {
            return i;
        }
        float startAlpha = ((i >> 24) & 255) / 255.0f;
        float startRed = srgbToLinear(((i >> 16) & 255) / 255.0f);
        float startGreen = srgbToLinear(((i >> 8) & 255) / 255.0f);
        float startBlue = srgbToLinear((i & 255) / 255.0f);
        float endRed = srgbToLinear(((i2 >> 16) & 255) / 255.0f);
        float endGreen = srgbToLinear(((i2 >> 8) & 255) / 255.0f);
        float endBlue = srgbToLinear((i2 & 255) / 255.0f);
        // Example: opaque black to white at f 0.5 gives linear 0.5, which encodes to 0.7354 × 255
        // = 187.5 and rounds to 188, where a plain sRGB blend would give about 128.
        float red = linearToSrgb(((endRed - startRed) * f) + startRed) * 255.0f;
        float green = linearToSrgb(((endGreen - startGreen) * f) + startGreen) * 255.0f;
        float blue = linearToSrgb(((endBlue - startBlue) * f) + startBlue) * 255.0f;
        // Alpha is blended straight; 0 to 255 at f 0.5 gives 127.5, which rounds to 128.
        int alpha = Math.round((((((i2 >> 24) & 255) / 255.0f) - startAlpha) * f + startAlpha) * 255.0f) << 24;
        return (Math.round(red) << 16) | alpha | (Math.round(green) << 8) | Math.round(blue);
    }

    public static Application getApplication() {
        if (application != null) {
            return application;
        }
        ActivityLifecycleTracker.INSTANCE.getClass();
        Application application2 = null;
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object c2 = ActivityLifecycleTracker.currentActivityThread();
            // Calls getApplication on the current ActivityThread; each of the four caught
            // reflection failures is printed and leaves application2 null.
            Object invoke = activityThreadClass.getMethod("getApplication", new Class[0]).invoke(c2, new Object[0]);
            if (invoke != null) {
                application2 = (Application) invoke;
            }
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (ClassNotFoundException e4) {
            e4.printStackTrace();
        }
        // Going through setApplication registers the lifecycle tracker; a null result is only
        // logged there, and the field stays null.
        setApplication(application2);
        if (application != null) {
            Logger2.log("", 4, LogPrefix.get() + " reflect app success.");
            return application;
        }
        Errors.log("reflect failed.");
        return null;
    }

    public static void setApplication(Application application3) {
        // A null argument is logged and ignored, so any Application already stored is kept.
        if (application3 == null) {
            Logger2.print("", "app is null.");
            return;
        }
        Application application4 = application;
        if (application4 == null) {
            application = application3;
            ActivityLifecycleTracker tracker = ActivityLifecycleTracker.INSTANCE;
            tracker.getClass();
            application3.registerActivityLifecycleCallbacks(tracker);
            return;
        }
        // The same Application again is a no-op, so the tracker is never registered twice.
        if (application4.equals(application3)) {
            return;
        }
        // When switching, the tracked activities are cleared and the tracker is unregistered from
        // the old Application before it registers with the new one.
        Application application5 = application;
        ActivityLifecycleTracker tracker2 = ActivityLifecycleTracker.INSTANCE;
        tracker2.activities.clear();
        application5.unregisterActivityLifecycleCallbacks(tracker2);
        application = application3;
        tracker2.getClass();
        application3.registerActivityLifecycleCallbacks(tracker2);
    }
}
