/*
 * Has no state: build is looked up by two Class objects and returns a NodeFactory.
 */
package unnamed;

/**
 * What a Converter builds its loader from: the loader registered for a model class and a data
 * class (Uri to InputStream, Uri to ParcelFileDescriptor, ...), which the new loader wraps.
 */
public interface ConvertInput {
    NodeFactory build(Class modelClass, Class dataClass);
}
