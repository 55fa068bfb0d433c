/*
 * Holds a message in the protobuf-lite pattern with a state code, a name, a flag and a repeated
 * entries list, exposed through read-only accessors. A shared default instance is built and
 * registered when the class loads. dynamicMethod answers the runtime's requests for message info,
 * new instances, builders, that default instance and a lazily created parser. Bits in bitField0_
 * record which optional fields are present.
 */
package unnamed;

public final class ProgressState2 extends CacheConfig2 {
   private int bitField0_;
   private int stateCode_;
   private boolean flagged_;
   private String name_ = "";
   private ProtoList entries_;
   private static final ProgressState2 DEFAULT_INSTANCE;
   private static volatile ProtoParser PARSER;

   public ProgressState2() {
      // Starts with the shared empty list rather than null, so getEntriesCount returns 0 on an
      // unset message.
      this.entries_ = EmptyProtoList.EMPTY;
   }

   public static ProgressState2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   // Maps the stored code to its state value; unknown codes become 1
   public final int getStateValue() {
      int value;
      // Codes 0 through 6 map to 1 through 7, so code 3 yields 4; any other code, such as 9, takes
      // the default 0 and is returned as 1.
      switch(this.stateCode_) {
      case 0:
         value = 1;
         break;
      case 1:
         value = 2;
         break;
      case 2:
         value = 3;
         break;
      case 3:
         value = 4;
         break;
      case 4:
         value = 5;
         break;
      case 5:
         value = 6;
         break;
      case 6:
         value = 7;
         break;
      default:
         value = 0;
      }

      return value == 0 ? 1 : value;
   }

   public final boolean hasName() {
      // Bit 1 marks the name as set, bit 2 the state code and bit 4 the flag.
      return (this.bitField0_ & 1) != 0;
   }

   public final boolean hasStateCode() {
      return (this.bitField0_ & 2) != 0;
   }

   public final String getName() {
      return this.name_;
   }

   public final boolean hasFlagged() {
      return (this.bitField0_ & 4) != 0;
   }

   public final boolean isFlagged() {
      return this.flagged_;
   }

   public final ProtoList getEntriesList() {
      return this.entries_;
   }

   public final int getEntriesCount() {
      return this.entries_.size();
   }

   // Dispatches on the operation code: memoized flag, message info, new instance, builder, default instance, parser.
   @Override
   public final Object dynamicMethod(int methodToInvoke) {
      switch(methodToInvoke) {
      case 1:
         return (byte)1;
      case 3:
         Object[] objects = new Object[]{"", "", DefaultFlag.INSTANCE, "", "", ""};
         return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
      case 4:
         return new ProgressState2();
      case 5:
         return new SavedStateViewModelWrapper(DEFAULT_INSTANCE);
      case 6:
         return DEFAULT_INSTANCE;
      case 7:
         // Double-checked locking on the volatile field means one parser is created even when
         // several threads ask at once.
         ProtoParser parser = PARSER;
         if (parser == null) {
            synchronized(ProgressState2.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      default:
         // Codes not listed above, such as 2, throw.
         throw new NullPointerException();
      }
   }

   static {
      ProgressState2 defaultInstance = new ProgressState2();
      DEFAULT_INSTANCE = defaultInstance;
      registerDefaultInstance(ProgressState2.class, defaultInstance);
   }
}
