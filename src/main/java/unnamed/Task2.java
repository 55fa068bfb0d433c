/*
 * Declares one no-argument run method with no result or checked exceptions.
 */
package unnamed;

public interface Task2 {
    void run();
}
