/*
 * Adapts a KeyStore to KeyManagerEntry, handing out PrimitiveAccessor objects built from the store
 * for either a requested primitive class or the store's own one.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.Set;

public final class PrimitiveSetWrapper implements KeyManagerEntry {
  public final KeyStore store;
  public final KeyRegistry registry;

  public PrimitiveSetWrapper(KeyStore store, KeyRegistry registry) {
    this.store = store;
    this.registry = registry;
  }
  
  @Override
  public final LanguageData getPrimitive(Class cls) throws GeneralSecurityException {
    try {
      // An unsupported class comes out of the accessor constructor as an IllegalArgumentException
      // and is rethrown as a GeneralSecurityException.
      return new PrimitiveAccessor(store, cls);
    } catch (IllegalArgumentException e) {
      throw new GeneralSecurityException("Primitive type not supported", e);
    }
  }

  @Override
  public final LanguageData getPrimitiveSet() {
    return new PrimitiveAccessor(store, (Class) store.primitiveClass);
  }

  @Override
  public final Class getKeyClass() {
    // Returns the runtime class of the store object itself.
    return store.getClass();
  }

  @Override
  public final Class getPrimitiveClass() {
    return registry.getClass();
  }

  @Override
  public final Set getSupportedKeyFormats() {
    return ((Map) store.keyFormats).keySet();
  }
}
