/*
 * Strategy that places a list of items inside given bounds, using two float arguments.
 */
package unnamed;

import java.util.List;

public interface Placer {
    void place(List list, LayoutBounds layoutBounds, float f, float f2);
}
