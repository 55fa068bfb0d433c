/*
 * Base type exposing one insertion-ordered map for subclasses to fill.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class BaseMapHolder {

    public final LinkedHashMap map = new LinkedHashMap();

}
