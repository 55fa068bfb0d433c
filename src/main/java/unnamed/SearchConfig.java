/*
 * Holds search settings as a message in the protobuf-lite pattern: a count, a URL, several flags,
 * an optional extra and a repeated list of SearchItem entries. Presence of optional fields is
 * tracked in bitField0_, which the has methods test and setUrl updates. The items list starts as a
 * shared immutable empty list and is copied before its first in-place change. New instances come
 * from the default instance's builder or from dynamicMethod.
 */
package unnamed;

import java.util.List;

public final class SearchConfig extends CacheConfig2 {
   private int bitField0_;
   private int count_;
   private boolean enabled_;
   private SearchExtra extra_;
   private boolean locked_;
   private boolean pinned_;
   private boolean visible_;
   private String url_ = "";
   private ProtoList items_ = EmptyProtoList.EMPTY;
   private static final SearchConfig DEFAULT_INSTANCE;
   private static volatile ProtoParser PARSER;

   public static SearchConfigBuilder newBuilder() {
      // Builders start from the shared default instance, so every field of a new builder begins at
      // its default.
      return (SearchConfigBuilder)DEFAULT_INSTANCE.toBuilder();
   }

   public final boolean hasCount() {
      return (this.bitField0_ & 1) != 0;
   }

   public final int getCount() {
      return this.count_;
   }

   public final String getUrl() {
      return this.url_;
   }

   public final List getItemsList() {
      return this.items_;
   }

   public final int getItemsCount() {
      return this.items_.size();
   }

   public final SearchItem getItem(int index) {
      return (SearchItem)this.items_.get(index);
   }

   public final boolean hasExtra() {
      // Bit 8 marks the extra as set, bit 1 the count and bit 64 the limit.
      return (this.bitField0_ & 8) != 0;
   }

   public final SearchExtra getExtra() {
      // Never returns null: an unset extra reads as the default SearchExtra.
      return this.extra_ == null ? SearchExtra.getDefaultInstance() : this.extra_;
   }

   public final boolean isEnabled() {
      return this.enabled_;
   }

   public final boolean isVisible() {
      return this.visible_;
   }

   public final boolean hasLimit() {
      return (this.bitField0_ & 64) != 0;
   }

   public final boolean isPinned() {
      return this.pinned_;
   }

   public final void setUrl(String value) {
      // Sets bit 2 so the URL's presence is recorded along with its value.
      this.bitField0_ |= 2;
      this.url_ = value;
   }

   public final void setItem(int index, SearchItem value) {
      ProtoList items = this.items_;
      // The list is copied on first write, so the shared empty default is never changed; the cast
      // expects items_ to be a MutableProtoList.
      if (!((MutableProtoList)items).isMutable) {
         this.items_ = DimenUtil.makeMutableCopy(items);
      }

      // Replaces the element at index rather than inserting one.
      this.items_.set(index, value);
   }

   // Dispatches on the operation code: memoized flag, message info, new instance, builder, default instance, parser.
   @Override
   public final Object dynamicMethod(int methodToInvoke) {
      switch (methodToInvoke) {
         case 1:
            return (byte)1;
         case 3:
            // The info array includes SearchItem.class, the element type that getItem casts items
            // to.
            Object[] objects = new Object[]{"", "", "", "", SearchItem.class, "", "", "", "", ""};
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
         case 4:
            return new SearchConfig();
         case 5:
            return new SearchConfigBuilder(DEFAULT_INSTANCE);
         case 6:
            return DEFAULT_INSTANCE;
         case 7:
            // Double-checked locking on the volatile field creates a single parser that every
            // later call reuses.
            ProtoParser parser = PARSER;
            if (parser == null) {
               synchronized(SearchConfig.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw new NullPointerException();
      }
   }

   static {
      SearchConfig defaultInstance = new SearchConfig();
      DEFAULT_INSTANCE = defaultInstance;
      registerDefaultInstance(SearchConfig.class, defaultInstance);
   }
}
