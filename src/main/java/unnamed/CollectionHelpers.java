/*
 * Small list and string helpers: builders that turn varargs into ArrayLists or fixed lists, a
 * null-filtering copy, an index range for a collection, two overflow throwers and a lenient %s
 * template formatter. formatTemplate renders every argument through safeToString, so an argument
 * whose toString throws never aborts formatting.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

public abstract class CollectionHelpers {
    public static Field cachedField;
    public static boolean cachedFieldReady;
    public static Field cachedSecondField;
    public static boolean cachedSecondFieldReady;
    public static Field cachedThirdField;
    public static boolean cachedThirdFieldReady;
    public static Class cachedClass;
    public static boolean cachedClassReady;

    public static ArrayList arrayListOf(Object... objArr) {
        if (objArr.length == 0) {
            return new ArrayList();
        }
        // Copying through Arrays.asList gives a resizable list that does not share the varargs
        // array.
        return new ArrayList(Arrays.asList(objArr));
    }

    /**
     * Freezes a list made by Kotlin's list builder; a builder with no elements gives the shared
     * empty list.
     */
    public static List completeOrEmpty(List builder) {
        return CollectionsKt.build(builder);
    }

    public static IntRange indices(Collection collection) {
        // getClass() is called only to fail with NullPointerException on a null collection before
        // size() is read.
        collection.getClass();
        // For size 3 the range is 0..2; an empty collection gives 0..-1, which is an empty range.
        return new IntRange(0, collection.size() - 1);
    }

    public static List singletonList(Object obj) {
        List singletonList = Collections.singletonList(obj);
        singletonList.getClass();
        return singletonList;
    }

    public static List listOf(Object... objArr) {
        if (objArr.length > 0) {
            // Arrays.asList is fixed-size and writes through to the varargs array; with no
            // arguments Kotlin's shared empty list is returned instead.
            List asList = Arrays.asList(objArr);
            asList.getClass();
            return asList;
        }
        return CollectionsKt.emptyList();
    }

    public static ArrayList nonNullList(Object... objArr) {
        ArrayList arrayList = new ArrayList();
        // Null arguments are skipped and the others keep their order, so (a, null, b) gives [a,
        // b].
        for (Object obj : objArr) {
            if (obj != null) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    public static ArrayList copyToArrayList(Object... objArr) {
        if (objArr.length == 0) {
            return new ArrayList();
        }
        return new ArrayList(Arrays.asList(objArr));
    }

    public static void checkCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    public static void checkIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static String formatTemplate(String str, Object... objArr) {
        int length = objArr.length;
        int length2 = str.length();
        // The capacity guess allows 16 characters per argument on top of the template length.
        StringBuilder sb = new StringBuilder(length2 + (length * 16));
        int i = 0;
        int i2 = 0;
        // Each pass replaces the next %s with the next argument; ("a %s b %s", 1) gives "a 1 b %s"
        // because the arguments run out first.
        while (i < objArr.length) {
            int indexOf = str.indexOf("%s", i2);
            if (indexOf == -1) {
                break;
            }
            sb.append(str, i2, indexOf);
            sb.append(safeToString(objArr[i]));
            i2 = indexOf + 2;
            i++;
        }
        sb.append(str, i2, str.length());
        // Arguments left without a placeholder are appended in brackets, so ("x %s", 1, 2) gives
        // "x 1 [2]".
        if (i < objArr.length) {
            String str2 = " [";
            while (i < objArr.length) {
                sb.append(str2);
                sb.append(safeToString(objArr[i]));
                i++;
                str2 = ", ";
            }
            sb.append(']');
        }
        return sb.toString();
    }

    public static String safeToString(Object obj) {
        if (obj == null) {
            return "null";
        }
        try {
            return obj.toString();
        } catch (Exception e) {
            // A throwing toString falls back to class name, @ and identity hash in hex, logs a
            // warning with the cause, and returns a marker such as "<Name@1a2b threw
            // java.lang.IllegalStateException>".
            String name = obj.getClass().getName();
            String hash = Integer.toHexString(System.identityHashCode(obj));
            int length = name.length();
            int length2 = String.valueOf(hash).length();
            String stringBuilder = new StringBuilder(length + 1 + length2).append(name).append("@").append(hash).toString();
            Logger logger = Logger.getLogger("com.google.common.base.Strings");
            String str = "com.google.common.base.Strings";
            Level level = Level.WARNING;
            String str2 = "lenientToString";
            String str3 = "Exception during lenientFormat for ";
            logger.logp(level, str, str2, str3.concat(stringBuilder), e);
            String errorName = e.getClass().getName();
            StringBuilder sb = new StringBuilder(stringBuilder.length() + 8 + errorName.length() + 1);
            sb.append("<").append(stringBuilder).append(" threw ").append(errorName);
            return sb.append(">").toString();
        }
    }
}
