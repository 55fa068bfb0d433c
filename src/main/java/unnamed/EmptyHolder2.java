/*
 * Holds one shared BackendFactoryResolver constant, which is created once when the class is
 * initialized.
 */
package unnamed;

public abstract class EmptyHolder2 {
    public static final BackendFactoryResolver EMPTY = BackendFactoryResolver.of("", "", "", "");
}
