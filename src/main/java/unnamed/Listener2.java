/*
 * Extends Player and adds no members of its own.
 */
package unnamed;

public interface Listener2 extends Player {
}
