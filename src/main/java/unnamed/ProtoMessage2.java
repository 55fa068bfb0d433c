/*
 * Message type kept as one registered default instance; dynamicMethod answers per-index requests:
 * 1 gives 1, 3 message info over the default, 4 a fresh empty message, 5 ProtoInfo, 6 the default
 * itself, any other index null.
 */
package unnamed;

public final class ProtoMessage2 extends AdapterInput {
   private static final ProtoMessage2 DEFAULT_INSTANCE;
   private int bitField;
   private int count;
   /**
    * Starts at -1 in every new instance, the default one included.
    */
   private long lastAccessTime = -1L;

   static {
      ProtoMessage2 fieldAccessor;
      DEFAULT_INSTANCE = fieldAccessor = new ProtoMessage2();
      AdapterInput.registerDefaultInstance(ProtoMessage2.class, fieldAccessor);
   }

   // Dispatches on the requested method index (offset by one).
   @Override
   public final Object dynamicMethod(int method) {
      byte initialized = 1;
      switch (method - initialized) {
         case 0:
            return initialized;
         case 2:
            Object[] objects = new Object[]{"", "", EnumVerifierHolder.VERIFIER, ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new ProtoMessage2();
         case 4:
            return new ProtoInfo(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }
}
