/*
 * A ModelFactory that wraps a PrimitiveSet in a new AesGcmPrimitive on each create call. It
 * reports ModelClass as both its model class and its registered class.
 */
package unnamed;

import java.util.logging.Logger;

/** Creates {@link AesGcmPrimitive} instances for a {@link PrimitiveSet}. */
public final class ModelProvider implements ModelFactory {

  static {
      Logger.getLogger(ModelProvider.class.getName());
  }

  @Override
    public Object create(PrimitiveSet primitiveSet) {
        return new AesGcmPrimitive(primitiveSet);
    }

  @Override
      public Class getModelClass() {
        return ModelClass.class;
      }

  @Override
    public Class getRegisteredClass() {
        return ModelClass.class;
    }
}
