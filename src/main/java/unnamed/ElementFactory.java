/*
 * Declares a single factory call that produces an element for a stack.
 */
package unnamed;

/**
 * Makes a new element for the given element stack (AppDataUtils hands out an empty ElementEntry).
 */
public interface ElementFactory {
    Object create(ElementStack elementStack);
}
