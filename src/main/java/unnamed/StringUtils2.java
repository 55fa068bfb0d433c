/*
 * Static helpers that build strings with StringBuilder, put values into HashMaps, write debug logs
 * and name JSON token kinds. Each helper does its work in one short expression. The helpers that
 * take a StringBuilder append into the caller's builder, so that builder keeps the added text
 * after the call.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import okio.Path;

public abstract class StringUtils2 {
    /**
     * The prefix is the second argument: concatObject(5, "n=") gives "n=5".
     */
    public static String concatObject(Object obj, String str) {
        return new StringBuilder(str).append(obj).toString();
    }
    /**
     * The fragment is appended through its toString, between the two strings.
     */
    public static String concatFragment(String str, Fragment fragment, String str2) {
        return new StringBuilder(str).append(fragment).append(str2).toString();
    }
    public static String concat3(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3).toString();
    }
    public static String concat4(String str, String str2, String str3, String str4) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).toString();
    }
    public static String concat5(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5).toString();
    }
    /**
     * With sb holding "x", appendIntChar(sb, 3, ';') returns "x3;" and leaves "x3;" in sb.
     */
    public static String appendIntChar(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }
    public static String appendLongChar(StringBuilder sb, long j, char c) {
        sb.append(j);
        sb.append(c);
        return sb.toString();
    }
    public static String appendLongString(StringBuilder sb, long j, String str) {
        sb.append(j);
        sb.append(str);
        return sb.toString();
    }
    public static String appendThree(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }
    public static String concatPath(Path okioPath, String str) {
        return new StringBuilder(str).append(okioPath).toString();
    }
    /**
     * buildIntPair(2, 5, "(", ",", ")") gives a builder holding "(2,5)"; it returns the builder so
     * the caller can keep appending.
     */
    public static StringBuilder buildIntPair(int i, int i2, String str, String str2, String str3) {
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3);
    }
    /**
     * Puts the locale under str in map, adds hashMap to the list and returns a fresh empty HashMap
     * for the caller to fill next.
     */
    public static HashMap putLocale(HashMap map, String str, Locale locale, ArrayList arrayList, HashMap hashMap) {
        map.put(str, locale);
        arrayList.add(hashMap);
        return new HashMap();
    }
    /**
     * The tag is the last argument; the message is str followed by i.
     */
    public static void logDebugInt(int i, String str, String str2) {
        android.util.Log.d(str2, new StringBuilder(str).append(i).toString());
    }
    /**
     * Here str is the tag, and the message is the builder's text with i appended.
     */
    public static void logDebugBuilder(int i, String str, StringBuilder sb) {
        sb.append(i);
        android.util.Log.d(str, sb.toString());
    }
    /**
     * Stores i under str and i2 under str2, both boxed as Integer.
     */
    public static void putInts(int i, HashMap map, String str, int i2, String str2) {
        map.put(str, i);
        map.put(str2, i2);
    }
    /**
     * Sends a NullPointerException without a message to the emitter's onError.
     */
    public static void signalNullPointer(ObservableEmitter disposableCallbackObserver) {
        disposableCallbackObserver.onError(new NullPointerException());
    }
    /**
     * An unknown resource id makes getString throw Resources.NotFoundException before anything is
     * put in the map.
     */
    public static void putResourceString(Context context, int i, HashMap map, String str) {
        map.put(str, context.getResources().getString(i));
    }
    /**
     * Appends the throwable's toString only, not its stack trace.
     */
    public static void logThrowable(String str, Throwable th) {
        LogUtil.logDebug(new StringBuilder(str).append(th).toString());
    }
    /**
     * Unlike appendThree, this returns nothing and leaves the text in sb.
     */
    public static void appendFour(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }
    /**
     * Gives the same text as concat3, built with a StringBuffer.
     */
    public static String concatBuffer(String str, String str2, String str3) {
        return new StringBuffer(str).append(str2).append(str3).toString();
    }
    /**
     * Codes 1 to 10 map to token names; any other int returns the four-letter text "null", not a
     * null reference.
     */
    public static String jsonTokenName(int i) {
        switch (i) {
            case 1: return "BEGIN_ARRAY";
            case 2: return "END_ARRAY";
            case 3: return "BEGIN_OBJECT";
            case 4: return "END_OBJECT";
            case 5: return "NAME";
            case 6: return "STRING";
            case 7: return "NUMBER";
            case 8: return "BOOLEAN";
            case 9: return "NULL";
            case 10: return "END_DOCUMENT";
            default: return "null";
        }
    }
}
