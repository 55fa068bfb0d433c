/*
 * Exposes one SharedConstant instance, created when the class initialises.
 */
package unnamed;

public abstract class Constants {
    public static final SharedConstant sharedHolder = new SharedConstant();
}
