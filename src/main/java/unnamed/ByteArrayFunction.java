/*
 * Single-method interface, so a lambda or method reference can implement it.
 */
package unnamed;

/**
 * Maps one value to another; ConfigurableHelper's form hands a byte array back as it is.
 */
public interface ByteArrayFunction {
    Object apply(Object obj);
}
