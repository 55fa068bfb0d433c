/*
 * Single-instance Encoder whose encode always throws the exception that
 * CommonUtils2.classCastException builds from the value. Loading the class registers a DimenUtil
 * binding for DescriptorKey.
 */
package unnamed;

public final class ThrowingCallback implements Encoder {
   public static final ThrowingCallback INSTANCE = new ThrowingCallback();

   static {
      Class<DescriptorKey> keyClass = DescriptorKey.class;
      DimenUtil.register(DimenUtil.bind(DescriptorKey.class, DimenUtil.withLimit(DimenUtil.bind(keyClass, new Counter(1)), 2)));
   }

   @Override
   public final void encode(Object value, Object context) {
      throw CommonUtils2.classCastException(value);
   }
}
