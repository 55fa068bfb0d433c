/*
 * Protocol-buffer style message with six optional fields: score, ratio, timestampMillis,
 * durationMillis, title and label. Setters store a value and raise that field's presence bit in
 * bitField0_, and clear methods drop the bit and restore the default. performOperation answers the
 * base class's numbered requests for the default instance, a new instance, a builder, message info
 * or the shared parser.
 */
package unnamed;

public final class ProtoRecord extends CacheConfig2 {
   private static final ProtoRecord DEFAULT_INSTANCE;
   private static volatile ProtoParser parser;
   private double score_;
   private long timestampMillis_;
   private long durationMillis_;
   private float ratio_;
   /**
    * Presence bits are 1 timestampMillis, 2 title, 4 label, 8 durationMillis, 16 ratio and 32
    * score.
    */
   private int bitField0_;
   private String title_ = "";
   private String label_ = "";

   public static ProtoRecordBuilder newBuilder() {
      return (ProtoRecordBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public final boolean hasRatio() {
      return (this.bitField0_ & 16) != 0;
   }

   public final float getRatio() {
      return this.ratio_;
   }

   public final boolean hasScore() {
      return (this.bitField0_ & 32) != 0;
   }

   public final double getScore() {
      return this.score_;
   }

   public final void setTimestampMillis(long timestampMillis) {
      this.bitField0_ |= 1;
      this.timestampMillis_ = timestampMillis;
   }

   public final void setTitle(String title) {
      // getClass() throws on null before the bit is set, so a null title never marks the field
      // present.
      title.getClass();
      this.bitField0_ |= 2;
      this.title_ = title;
   }

   public final void setLabel(String label) {
      label.getClass();
      this.bitField0_ |= 4;
      this.label_ = label;
   }

   public final void clearLabel() {
      // -5 is every bit except 4, so only the label's bit clears; for example, bits 7 become 3.
      this.bitField0_ &= -5;
      this.label_ = DEFAULT_INSTANCE.label_;
   }

   public final void setDurationMillis(long durationMillis) {
      this.bitField0_ |= 8;
      this.durationMillis_ = durationMillis;
   }

   public final void clearDurationMillis() {
      // -9 masks out only bit 8, leaving the other presence bits as they were.
      this.bitField0_ &= -9;
      this.durationMillis_ = 0L;
   }

   public final void setScore(double score) {
      this.bitField0_ |= 32;
      this.score_ = score;
   }

   public final void clearScore() {
      this.bitField0_ &= -33;
      this.score_ = 0.0D;
   }

   @Override
   public final Object performOperation(int operation) {
      // Operation codes are 1-based: 1 maps to case 0 and returns byte 1, 4 yields a fresh
      // ProtoRecord, 5 a builder, 6 the default instance and 7 the parser.
      switch(operation - 1) {
      case 0:
         return (byte)1;
      case 1:
      default:
         throw null;
      case 2:
         Object[] objects = new Object[]{"", "", "", "", "", "", ""};
         ProtoRecord defaultInstance = DEFAULT_INSTANCE;
         return new RawMessageInfo2(defaultInstance, "", objects);
      case 3:
         return new ProtoRecord();
      case 4:
         return new ProtoRecordBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         ProtoParser currentParser = parser;
         if (currentParser == null) {
            // Double-checked lazy creation of the shared parser
            synchronized(ProtoRecord.class) {
               currentParser = parser;
               if (currentParser == null) {
                  currentParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                  parser = currentParser;
               }
            }
         }
         return currentParser;
      }
   }

   public final boolean hasTimestampMillis() {
      return (this.bitField0_ & 1) != 0;
   }

   public final long getTimestampMillis() {
      return this.timestampMillis_;
   }

   public final String getTitle() {
      return this.title_;
   }

   public final boolean hasLabel() {
      return (this.bitField0_ & 4) != 0;
   }

   public final String getLabel() {
      return this.label_;
   }

   public final boolean hasDurationMillis() {
      return (this.bitField0_ & 8) != 0;
   }

   public final long getDurationMillis() {
      return this.durationMillis_;
   }

   static {
      // The default instance is created and registered at class load, so newBuilder and
      // performOperation can rely on DEFAULT_INSTANCE being set.
      ProtoRecord defaultInstance = new ProtoRecord();
      DEFAULT_INSTANCE = defaultInstance;
      CacheConfig2.registerDefaultInstance(ProtoRecord.class, defaultInstance);
   }
}
