/*
 * Static helpers for three areas: a four-value view state code (1 removed, 2 visible, 3 gone, 4
 * invisible), small integer enumerations for HTTP methods, reason phrases and states, and
 * string-building, exception and registration shortcuts. getVisibilityState and mapVisibility turn
 * a View into a state code, applyVisibility turns a code back into a change on the View, and
 * getLifecycleStateName names the same codes. getReasonPhrase and isTerminalState end unknown
 * codes with throw null, which raises a NullPointerException. No state is kept between calls.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.core.JVM;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.jsoup.helper.ValidationException;

public abstract class CommonUtils2 {
    /**
     * Shifts the code down by one, so 1 removes the view from its parent, 2 sets VISIBLE, 3 GONE
     * and 4 INVISIBLE; any other code does nothing. Messages are logged only when FragmentManager
     * verbose logging (level 2) is on.
     */
    public static final void applyVisibility(View view, int visibility) {
        int state = visibility - 1;
        if (state != 0) {
            if (state == 1) {
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to VISIBLE");
                }
                view.setVisibility(View.VISIBLE);
                return;
            }
            if (state == 2) {
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to GONE");
                }
                view.setVisibility(View.GONE);
                return;
            }
            if (state != 3) {
                return;
            }
            if (FragmentManager.isLoggingEnabled(2)) {
                Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to INVISIBLE");
            }
            view.setVisibility(View.INVISIBLE);
            return;
        }
        // For code 1, a view with no parent is left as it is, so a second removal is a no-op.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            if (FragmentManager.isLoggingEnabled(2)) {
                Log.v("FragmentManager", "SpecialEffectsController: Removing view " + view + " from container " + parent);
            }
            parent.removeView(view);
        }
    }

    /**
     * Maps View.VISIBLE (0) to 2, View.INVISIBLE (4) to 4 and View.GONE (8) to 3; any other value
     * throws IllegalArgumentException, e.g. 5 gives "Unknown visibility 5".
     */
    public static int mapVisibility(int visibility) {
        if (visibility != 0) {
            if (visibility != 4) {
                if (visibility == 8) {
                    return 3;
                }
                throw new IllegalArgumentException(concatWithInt(visibility, "Unknown visibility "));
            }
            return 4;
        }
        return 2;
    }

    /**
     * A fully transparent view that is still VISIBLE counts as invisible (4), since it shows
     * nothing; otherwise its real visibility is mapped.
     */
    public static int getVisibilityState(View view) {
        if (view.getAlpha() == 0.0f && view.getVisibility() == View.VISIBLE) {
            return 4;
        }
        return mapVisibility(view.getVisibility());
    }

    /**
     * Tries codes 1 to 6 in order, ignoring case, so "post" returns 3; an unmatched or null method
     * returns 0.
     */
    public static int parseHttpMethod(String method) {
        for (int i : new int[]{1, 2, 3, 4, 5, 6}) {
            String name;
            switch (i) {
                case 1:
                    name = "GET";
                    break;
                case 2:
                    name = "PUT";
                    break;
                case 3:
                    name = "POST";
                    break;
                case 4:
                    name = "DELETE";
                    break;
                case 5:
                    name = "HEAD";
                    break;
                case 6:
                    name = "OPTIONS";
                    break;
                default:
                    // Unreachable, since the loop only yields 1 to 6.
                    throw null;
            }
            if (name.equalsIgnoreCase(method)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Codes 1 to 15 map to phrases; any other code reaches throw null.
     */
    public static String getReasonPhrase(int code) {
        switch (code) {
            case 1:
                return "Switching Protocols";
            case 2:
                return "";
            case 3:
                return "Created";
            case 4:
                return "Accepted";
            case 5:
                return "No Content";
            case 6:
                return "Partial Content";
            case 7:
                return "Moved Permanently";
            case 8:
                return "Not Modified";
            case 9:
                return "Bad Request";
            case 10:
                return "Unauthorized";
            case 11:
                return "Forbidden";
            case 12:
                return "Not Found";
            case 13:
                return "Method Not Allowed";
            case 14:
                return "Requested Range Not Satisfiable";
            case 15:
                return "Internal Server Error";
            default:
                throw null;
        }
    }

    /**
     * States 1 to 3 are not terminal, while 4 and 5 are; any other value raises a
     * NullPointerException.
     */
    public static boolean isTerminalState(int state) {
        if (state == 1 || state == 2 || state == 3) {
            return false;
        }
        if (state == 4) {
            return true;
        }
        if (state != 5) {
            throw null;
        }
        return true;
    }

    /**
     * Adds the seed to the string's hash, then multiplies, wrapping on int overflow; e.g. "a"
     * (hash 97), seed 0 and multiplier 31 give 3007. A null string throws NullPointerException.
     */
    public static int hashCombine(int seed, int multiplier, String s) {
        return (s.hashCode() + seed) * multiplier;
    }

    /**
     * Only null-checks the argument through getClass and returns the exception for the caller to
     * throw; nothing is thrown here unless o is null.
     */
    public static ClassCastException classCastException(Object o) {
        o.getClass();
        return new ClassCastException();
    }

    /**
     * Advances the iterator by one element and null-checks it, then returns a new
     * ClassCastException rather than throwing it.
     */
    public static ClassCastException classCastOnNext(Iterator iterator) {
        iterator.next().getClass();
        return new ClassCastException();
    }

    /**
     * Builds s + i + s1 + i1 + s2; e.g. (3, 7, "a", "-", "b") gives "a3-7b".
     */
    public static String joinWithFormat(int i, int i1, String s, String s1, String s2) {
        return new StringBuilder(s).append(i).append(s1).append(i1).append(s2).toString();
    }

    /**
     * The text comes first, then the number: (5, "n=") gives "n=5".
     */
    public static String concatWithInt(int value, String s) {
        return new StringBuilder(s).append(value).toString();
    }

    /**
     * Appends to the caller's builder, so the builder keeps the added text after the call.
     */
    public static String appendIntTo(int value, String s, StringBuilder builder) {
        builder.append(s);
        builder.append(value);
        return builder.toString();
    }

    public static String concatWithLong(long value, String s) {
        return new StringBuilder(s).append(value).toString();
    }

    public static String concatWithUri(Uri uri, String s) {
        return new StringBuilder(s).append(uri).toString();
    }

    public static String appendListAndChar(StringBuilder builder, List list, char c) {
        builder.append(list);
        builder.append(c);
        return builder.toString();
    }

    /**
     * Returns the builder still open, so callers can keep appending after s, value and s1.
     */
    public static StringBuilder builderWithInt(int value, String s, String s1) {
        return new StringBuilder(s).append(value).append(s1);
    }

    public static StringBuilder concatStrings(String s, String s1) {
        return new StringBuilder().append(s).append(s1);
    }

    public static StringBuilder concatFive(String s, String s1, String s2, String s3, String s4) {
        return new StringBuilder(s).append(s1).append(s2).append(s3).append(s4);
    }

    /**
     * Wraps the lookup failure as a NoClassDefFoundError with the original exception as its cause;
     * the caller throws the result.
     */
    public static Throwable noClassDefError(ClassNotFoundException e) {
        return new NoClassDefFoundError().initCause(e);
    }

    /**
     * Each element must be non-null and distinct, else NullPointerException or an
     * IllegalArgumentException naming the duplicate; the returned set cannot be modified.
     */
    public static Set constantSet() {
        Object[] objects = {"", "", "", "", ""};
        HashSet set = new HashSet(5);
        for (int i = 0; i < 5; i++) {
            Object o = objects[i];
            Objects.requireNonNull(o);
            if (!set.add(o)) {
                throw new IllegalArgumentException(StringUtils2.concatObject(o, "duplicate element: "));
            }
        }
        return Collections.unmodifiableSet(set);
    }

    /**
     * Throws jsoup's ValidationException when the value is zero, naming the parameter s in the
     * message.
     */
    public static void requireNonNullParameter(int value, String s) {
        if (value == 0) {
            throw new ValidationException(StringUtils2.concat3("The parameter '", s, "' must not be null."));
        }
    }

    /**
     * The argument pairs are crossed: s1 becomes the alias of the class named s, and s3 the alias
     * of the class named s2.
     */
    public static void registerAliases(String s, XStream stream, String s1, String s2, String s3) {
        stream.alias(s1, JVM.loadClassForName(s));
        stream.alias(s3, JVM.loadClassForName(s2));
    }

    /**
     * 1 is NONE, 2 ADDING and 3 REMOVING; any other value gives the text "null", not a null
     * reference.
     */
    public static String getOperationStateName(int state) {
        if (state != 1) {
            if (state != 2) {
                if (state != 3) {
                    return "null";
                }
                return "REMOVING";
            }
            return "ADDING";
        }
        return "NONE";
    }

    /**
     * Names the same state codes that applyVisibility acts on; unknown codes also give the text
     * "null".
     */
    public static String getLifecycleStateName(int state) {
        if (state != 1) {
            if (state != 2) {
                if (state != 3) {
                    if (state != 4) {
                        return "null";
                    }
                    return "INVISIBLE";
                }
                return "GONE";
            }
            return "VISIBLE";
        }
        return "REMOVED";
    }
}
