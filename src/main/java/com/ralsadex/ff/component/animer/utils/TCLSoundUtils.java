/*
 * Maps app-level sound ids and D-pad key events to AudioManager sound effects. playSound is the
 * only method here that reaches AudioManager. On first use it reads an id offset from a system
 * property and obtains the AudioManager. For the seven custom tip ids, it plays an offset effect
 * number only when a global setting equals 1, and otherwise plays effect 0. playDpadDirectionSound
 * and playKeyEventSound translate focus directions and key presses into the standard click and
 * navigation ids before calling playSound.
 */
package com.ralsadex.ff.component.animer.utils;

import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SoundEffectConstants;
import android.view.View;

public class TCLSoundUtils {
    private static final String TAG = TCLSoundUtils.class.getSimpleName();

    private static final String ADD_SOUND_KEY = "tcl_keypress_sound_support";
    private static AudioManager mAudioManager;
    //各出声事件ID
    public static final int ERROR_TIPS = 10;            //错误提示音
    /**
     * Like ERROR_TIPS, these public ids stay between 10 and 16, clear of the SoundEffectConstants
     * values that share playSound's switch; the compiler rejects duplicate case labels.
     */
    public static final int DIALOG_TIPS = 11;           //弹窗提示音
    public static final int EDGE_BOUND_TIPS = 12;       //边界提示音
    public static final int FINISH_TIPS = 13;           //完成提示音
    public static final int DELETE_TIPS = 14;           //删除提示音
    public static final int SWITCH_TIPS = 15;           //切换提示音
    public static final int CONFIRM_TIPS = 16;          //确认提示音

    //各种操作声效与音效ID的映射
    private static final int TCL_FX_KEYPRESS_ERROR = 10;           //错误提示
    /**
     * Effect numbers before the offset is applied. They equal the public ids, and playSound adds
     * mOffset to each one.
     */
    private static final int TCL_FX_KEYPRESS_MSG_WIN_POP = 11;     //弹窗提示
    private static final int TCL_FX_KEYPRESS_EDGE_BOUND = 12;      //边角反弹提示
    private static final int TCL_FX_KEYPRESS_SUCCEED = 13;         //成功提示
    private static final int TCL_FX_KEYPRESS_DELETE = 14;          //删除提示
    private static final int TCL_FX_KEYPRESS_SWITCH = 15;          //切换提示
    private static final int TCL_FX_KEYPRESS_CONFIRM = 16;         //确认提示

    /**
     * Added to every custom effect number. It is read from a system property on the first
     * playSound call and is 0 if the property is unset or not numeric.
     */
    private static int mOffset = 0;
    /**
     * −1 means the global setting has not been read yet; after the first read this field caches
     * the value.
     */
    private static int mSoundVersion = -1;

    public static boolean hadNewSound(Context context) {
        // The setting is read only once per process, so later changes are not seen, and any value
        // other than 1 counts as no new sound.
        if (mSoundVersion != -1) {
            return mSoundVersion == 1;
        }

        mSoundVersion = Settings.Global.getInt(context.getContentResolver(), ADD_SOUND_KEY, 0);
        return mSoundVersion == 1;
    }

    public static void playDpadDirectionSound(Context context, int derection) {
        // Only the six focus directions pass. getContantForFocusDirection throws for any other
        // value, so those values return here without a sound.
        if (derection != View.FOCUS_LEFT &&
                derection != View.FOCUS_UP &&
                derection != View.FOCUS_RIGHT &&
                derection != View.FOCUS_DOWN &&
                derection != View.FOCUS_BACKWARD &&
                derection != View.FOCUS_FORWARD) {
            return;
        }

        playSound(context, SoundEffectConstants.getContantForFocusDirection(derection));
    }

    public static void playKeyEventSound(Context context, KeyEvent event) {
        // Only key-down events make a sound, so a press plays once rather than again on release,
        // while each auto-repeat down event during a hold plays again. All other keys stay silent.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    TCLSoundUtils.playDpadDirectionSound(context, View.FOCUS_UP);
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    TCLSoundUtils.playDpadDirectionSound(context, View.FOCUS_DOWN);
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    TCLSoundUtils.playDpadDirectionSound(context, View.FOCUS_LEFT);
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    TCLSoundUtils.playDpadDirectionSound(context, View.FOCUS_RIGHT);
                    break;
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    // Both center and Enter map to the click effect.
                    TCLSoundUtils.playSound(context, SoundEffectConstants.CLICK);
                    break;
                case KeyEvent.KEYCODE_ENTER:
                    TCLSoundUtils.playSound(context, SoundEffectConstants.CLICK);
                    break;
            }
        }
    }

    public static synchronized boolean playSound(Context context, int id) {
        // The offset and AudioManager are fetched on the first call, under the method's class
        // lock. If getSystemService returns null, the next call tries both again.
        if(mAudioManager == null ){
            mOffset = SystemPropertiesUtils.getInt("ro.tcl.keypress_sound_offset",0);
            Log.d(TAG, "playSound mOffset: "+mOffset);
            mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        if (mAudioManager == null) {
            Log.e(TAG, "playSound error mAudioManager is null");
            return false;
        }

        boolean newSound = hadNewSound(context);

        // Example: with new sound on and an offset of 100, EDGE_BOUND_TIPS (12) plays effect 112.
        // With new sound off, every custom id plays effect 0, which is AudioManager.FX_KEY_CLICK.
        int types = 0;
        switch (id) {
            case TCLSoundUtils.ERROR_TIPS:
                types = newSound ? TCL_FX_KEYPRESS_ERROR+mOffset : 0;
                break;
            case TCLSoundUtils.DIALOG_TIPS:
                types = newSound ? TCL_FX_KEYPRESS_MSG_WIN_POP+mOffset : 0;
                break;
            case TCLSoundUtils.EDGE_BOUND_TIPS:
                types = newSound ? TCL_FX_KEYPRESS_EDGE_BOUND+mOffset :0;
                break;
            case TCLSoundUtils.FINISH_TIPS:
                types = newSound ? TCL_FX_KEYPRESS_SUCCEED+mOffset : 0;
                break;
            case TCLSoundUtils.DELETE_TIPS:
                types = newSound ? TCL_FX_KEYPRESS_DELETE+mOffset : 0;
                break;
            case TCLSoundUtils.SWITCH_TIPS:
                types = newSound ? TCL_FX_KEYPRESS_SWITCH+mOffset : 0;
                break;
            case TCLSoundUtils.CONFIRM_TIPS:
                types = newSound ? TCL_FX_KEYPRESS_CONFIRM+mOffset : 0;
                break;
            // Standard SoundEffectConstants values map to their AudioManager effects whatever the
            // new-sound setting is.
            case SoundEffectConstants.CLICK:
                types = AudioManager.FX_KEY_CLICK;
                break;
            case SoundEffectConstants.NAVIGATION_LEFT:
                types = AudioManager.FX_FOCUS_NAVIGATION_LEFT;
                break;
            case SoundEffectConstants.NAVIGATION_UP:
                types = AudioManager.FX_FOCUS_NAVIGATION_UP;
                break;
            case SoundEffectConstants.NAVIGATION_RIGHT:
                types = AudioManager.FX_FOCUS_NAVIGATION_RIGHT;
                break;
            case SoundEffectConstants.NAVIGATION_DOWN:
                types = AudioManager.FX_FOCUS_NAVIGATION_DOWN;
                break;
            default:
                // An unknown id is logged and returns false without playing anything.
                Log.e(TAG, "playSound not find id" + id);
                return false;
        }

        boolean result = false;
        // True only means playSoundEffect returned without throwing, not that a sound was heard.
        try {
            mAudioManager.playSoundEffect(types);
            result = true;
        }catch (Exception e){
            Log.e(TAG, "playSound error: "+e.toString());
            e.printStackTrace();
        }

        return result;
    }

}
