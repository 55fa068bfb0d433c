/*
 * Declares one release method, with no arguments and no result, for implementers to provide.
 */
package unnamed;

public interface Releasable {
    void release();
}
