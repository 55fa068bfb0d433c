/*
 * Abstract subclass of BaseDataSource that adds no members of its own.
 */
package unnamed;

public abstract class AbstractBase extends BaseDataSource {
}
