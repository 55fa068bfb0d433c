/*
 * Collects static helpers: Base64 encoding, a key sound player, a helper joining two Tasks into
 * one result task, and a reader-to-string copy. The key sound player caches an AudioManager, a
 * device offset and a settings flag. These cached fields are written only inside the synchronized
 * playKeySound, on the first call that finds them unset.
 */
package unnamed;

import com.ralsadex.ff.component.animer.utils.SystemPropertiesUtils;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class KeypressSoundPlayer {
    public static AudioManager audioManager;
    // -1 until read from the global settings
    public static int keypressSupport = -1;
    public static final TaskParams serialExecutor = new TaskParams(1);
    public static int soundOffset;

    /**
     * Flag 2 is Base64.NO_WRAP, so the output has no line breaks; null or empty input gives an
     * empty string.
     */
    public static String toBase64(byte[] bArr) {
        return (bArr == null || bArr.length == 0) ? "" : Base64.encodeToString(bArr, 2);
    }

    public static synchronized void playKeySound(Context context, int i) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            return;
        }
        int offset = 0;
        // The offset property and the AudioManager are read together, only while audioManager is
        // still null; a blank or unparsable property leaves the offset at 0.
        if (audioManager == null) {
            String property = SystemPropertiesUtils.get("ro.tcl.keypress_sound_offset", "");
            if (TextUtils.isEmpty(property)) {
                soundOffset = 0;
            } else {
                try {
                    soundOffset = Integer.parseInt(property);
                } catch (Exception e) {
                    Log.e("ww3", "getInt: " + e.toString());
                    soundOffset = 0;
                }
            }
            Log.d("yq0", "playSound mOffset: " + soundOffset);
            audioManager = (AudioManager) applicationContext.getSystemService("audio");
        }
        if (audioManager == null) {
            Log.e("yq0", "playSound error mAudioManager is null");
            return;
        }
        // The settings flag is cached after the first read, with 0 as the default when it is
        // unset.
        if (keypressSupport == -1) {
            keypressSupport = Settings.Global.getInt(applicationContext.getContentResolver(), "tcl_keypress_sound_support", 0);
        }
        boolean supported = keypressSupport == 1;
        // ids 10-16 play offset effects only where the device supports them
        switch (i) {
            case 0:
                break;
            case 1:
                offset = 3;
                break;
            case 2:
                offset = 1;
                break;
            case 3:
                offset = 4;
                break;
            case 4:
                offset = 2;
                break;
            case 10:
                if (supported) {
                    offset = soundOffset + 10;
                }
                break;
            case 11:
                if (supported) {
                    offset = soundOffset + 11;
                }
                break;
            case 12:
                if (supported) {
                    offset = soundOffset + 12;
                }
                break;
            case 13:
                if (supported) {
                    offset = soundOffset + 13;
                }
                break;
            case 14:
                if (supported) {
                    offset = soundOffset + 14;
                }
                break;
            case 15:
                if (supported) {
                    offset = soundOffset + 15;
                }
                break;
            case 16:
                if (supported) {
                    offset = soundOffset + 16;
                }
                break;
            // Unknown ids log and return without playing anything.
            default:
                Log.e("yq0", "playSound not find id" + i);
                return;
        }
        try {
            // Failures from the platform call are logged and not passed to the caller.
            audioManager.playSoundEffect(offset);
        } catch (Exception e2) {
            Log.e("yq0", "playSound error: " + e2.toString());
            e2.printStackTrace();
        }
    }

    /**
     * Both tasks get the same ContextualCallback on serialExecutor, sharing one AtomicBoolean and
     * one cancellation source. The returned task comes from a completion source tied to that
     * source's token.
     */
    public static Task firstCompleted(Task task, Task task2) {
        CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource(cancellationTokenSource.getToken());
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        ContextualCallback contextualCallback = new ContextualCallback(taskCompletionSource, atomicBoolean, cancellationTokenSource, 2);
        TaskParams taskParams = serialExecutor;
        task.continueWithTask(taskParams, contextualCallback);
        task2.continueWithTask(taskParams, contextualCallback);
        return taskCompletionSource.getTask();
    }

    /**
     * Copies in 8192-char chunks until read returns -1; the reader is not closed here.
     */
    public static final String readAll(Reader reader) throws IOException {
        StringWriter stringWriter = new StringWriter();
        char[] cArr = new char[8192];
        for (int i = reader.read(cArr); i >= 0; i = reader.read(cArr)) {
            stringWriter.write(cArr, 0, i);
        }
        String string = stringWriter.toString();
        string.getClass();
        return string;
    }
}
