/*
 * An interface whose shared constant wraps the default map, built once when the interface is
 * initialised.
 */
package unnamed;

import java.util.Map;

public interface MapHolder {

    MapWrapper instance = createInstance();

    static MapWrapper createInstance() {
        return new MapWrapper(SharedMaps.DEFAULT_MAP);
    }

    Map getMap();
}
