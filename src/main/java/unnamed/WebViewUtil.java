/*
 * Static helpers for reflective access to the WebView provider's class loader and factory, plus
 * small collection utilities for the first or last element and for range removal.
 */
package unnamed;

import android.os.Build;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import com.google.common.base.Predicate;

public abstract class WebViewUtil {
    public static final AppDataUtils helper = new AppDataUtils(19);

    /**
     * Loads the glue class from the WebView class loader without initializing it and calls its
     * static no-argument factory method. If getWebViewClassLoader returns null, Class.forName
     * searches the bootstrap loader instead.
     */
    public static InvocationHandler createProviderFactoryHandler() throws
            ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        return (InvocationHandler) Class.forName(
                        "org.chromium.support_lib_glue.SupportLibReflectionUtil", false,
                        getWebViewClassLoader()).getDeclaredMethod("createWebViewProviderFactory", new Class[0])
                .invoke(null, new Object[0]);
    }

    /**
     * Returns the first element, or the fallback value for an empty collection.
     */
    public static Object first(AbstractCollection abstractCollection, String value) {
        Iterator iterator = abstractCollection.iterator();
        if (iterator.hasNext()) {
            return iterator.next();
        }
        return value;
    }

    /**
     * An empty iterable throws NoSuchElementException.
     */
    public static <T> T last(Iterable<T> iterable) {
        if (iterable instanceof List) {
            List<T> list = (List) iterable;
            if (!list.isEmpty()) {
                return list.get(list.size() - 1);
            }
            throw new NoSuchElementException();
        }
        Iterator<T> it = iterable.iterator();
        T t = it.next();
        while (it.hasNext()) {
            t = it.next();
        }
        return t;
    }

    /**
     * From API 28 the loader comes from CompatUtils. Earlier versions call the hidden static
     * WebView.getFactory reflectively and use its result's class loader, returning null after
     * logging any reflection failure.
     */
    public static ClassLoader getWebViewClassLoader() {
        if (Build.VERSION.SDK_INT >= 28) {
            return CompatUtils.getWebViewClassLoader();
        }
        try {
            Method declaredMethod = WebView.class.getDeclaredMethod("getFactory", new Class[0]);
            declaredMethod.setAccessible(true);
            return declaredMethod.invoke(null, new Object[0]).getClass().getClassLoader();
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            ErrorLog.log(e);
            return null;
        }
    }

    /**
     * Removes matches after index i2 only, then every index from i to i2 - 1, keeping i2 itself;
     * both loops run backwards so the remaining indices stay valid. With a..e, i = 1, i2 = 3 and e
     * matching, e goes, then c and b, leaving a, d.
     */
    public static <T> void removeIfInRange(List<T> list, Predicate<T> removalPredicate, int i, int i2) {
        for (int size = list.size() - 1; size > i2; size--) {
            if (removalPredicate.apply(list.get(size))) {
                list.remove(size);
            }
        }
        for (int i3 = i2 - 1; i3 >= i; i3--) {
            list.remove(i3);
        }
    }
}
