/*
 * Callback with two entry points: onValue takes any object, onDone a Serializable.
 */
package unnamed;

import java.io.Serializable;

public interface Callback6 {
    void onDone(Serializable serializable);

    void onValue(Object obj);
}
