/*
 * Resolves fragment class names to Class objects through a static two-level cache that maps each
 * class loader to its own name-to-Class map. Lookup failures become
 * Fragment.InstantiationException with a hint about the cause. instantiate builds a fragment from
 * a name, using a value reached through host as the Context.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentFactoryHelper {

    public static final ClassCache classCache = new ClassCache();

    public final androidx.fragment.app.p host;


    public FragmentFactoryHelper(androidx.fragment.app.p host) {
        this.host = host;
    }

    // Loaded classes are cached per class loader.
    public static Class loadFragmentClass(ClassLoader classLoader, String className) throws ClassNotFoundException {
        ClassCache cache = classCache;
        ClassCache loaderCache = (ClassCache) cache.getOrDefault(classLoader, null);
        // The first lookup for a loader creates and stores that loader's own name map, so equal
        // names from different loaders never collide.
        if (loaderCache == null) {
            loaderCache = new ClassCache();
            cache.put(classLoader, loaderCache);
        }
        Class cached = (Class) loaderCache.getOrDefault(className, null);
        if (cached == null) {
            // initialize=false loads the class without running its static initializers. The result
            // is cached, so later calls for the same loader and name skip Class.forName.
            Class cls = Class.forName(className, false, classLoader);
            loaderCache.put(className, cls);
            return cls;
        } else {
            return cached;
        }
    }

    public static Class loadFragmentClassOrThrow(ClassLoader classLoader, String className) {
        try {
            return loadFragmentClass(classLoader, className);
        } catch (ClassNotFoundException e) {
            throw new Fragment.InstantiationException(StringUtils2.concat3("Unable to instantiate fragment ", className, ": make sure class name exists"), e);
        } catch (ClassCastException e2) {
            throw new Fragment.InstantiationException(StringUtils2.concat3("Unable to instantiate fragment ", className, ": make sure class is a valid subclass of Fragment"), e2);
        }
    }

    public final Fragment instantiate(String className) {
        // Passes a null arguments Bundle, so the new fragment starts with no arguments.
        return Fragment.instantiate(host.p.b, className, null);
    }

}
