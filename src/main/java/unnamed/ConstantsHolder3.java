/*
 * Exposes one shared ConstantsDefault instance, created when the interface is initialized.
 */
package unnamed;

public interface ConstantsHolder3 {
    ConstantsDefault DEFAULT = new ConstantsDefault();
}
