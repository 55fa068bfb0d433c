/*
 * Single-method contract that turns a ConvertInput into a NodeFactory.
 */
package unnamed;

public interface Converter {
    NodeFactory convert(ConvertInput convertInput);
}
