/*
 * Final subclass of BaseSettings that adds nothing of its own.
 */
package unnamed;

public final class DefaultSettings extends BaseSettings {
}
