/*
 * Exposes one fixed list. Collections.singletonList makes it immutable, so add throws
 * UnsupportedOperationException and adding a package means editing this constant.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The apps that share the device tag: SharedRegistryProvider answers only these, and
 * MiddleWareApiImpl.getBHGod asks the installed ones other than this app. The code names no other
 * package, so the list holds this app alone.
 */
public final class PackageRegistry {
    public static final List<String> packageNames = Collections.singletonList("com.ralsadex.browser");

    private PackageRegistry() {
    }
}
