/*
 * Single-method interface that returns some value as an Object on request.
 */
package unnamed;

public
interface ValueSupplier3 {
    public Object getValue();
}
