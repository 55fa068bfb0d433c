/*
 * Declares one method that turns a Firebase ComponentRegistrar into a raw List, plus one shared
 * ErrorReporter constant.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentRegistrarProvider {
    ErrorReporter defaultInstance = new ErrorReporter(11);

    List getComponents(ComponentRegistrar registrar);
}
