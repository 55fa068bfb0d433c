package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The other installed apps asked for the shared device tag (MiddleWareApiImpl.getBHGod). The code
 * names none, so the tag is always generated on this device.
 */
public final class PackageRegistry {
    public static final List<String> packageNames = Collections.emptyList();

    private PackageRegistry() {
    }
}
