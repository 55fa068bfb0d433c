/*
 * A singleton Encoder whose class loading registers with SharedUtils a nested EncodingTag
 * description, tagged 1 through 4.
 */
package unnamed;

/**
 * 注册表初始化
 */
public final class RegistryInit implements Encoder {
   public static final RegistryInit INSTANCE = new RegistryInit();

   static {
      SharedUtils.register(
         SharedUtils.describe(
            EncodingTag.class,
            SharedUtils.tagged(
               SharedUtils.describe(
                  EncodingTag.class,
                  SharedUtils.tagged(
                     SharedUtils.describe(
                        EncodingTag.class,
                        SharedUtils.tagged(SharedUtils.describe(EncodingTag.class, new EncodingTagValue(1)), 2)
                     ),
                     3
                  )
               ),
               4
            )
         )
      );
   }

   @Override
   public final void onFailure(Object value, Object target) {
      throw CommonUtils2.classCastException(value);
   }
}
