/*
 * Declares lookup of an object by class, answered by each implementation.
 */
package unnamed;

public interface FacetProvider {

    Object getFacet(Class facetClass);
}
