/*
 * Wraps a generated lite message by handing it straight to BaseAdapterWrapper.
 */
package unnamed;

public final class ProtoWrapper extends BaseAdapterWrapper {
   public ProtoWrapper(GeneratedMessageLiteBase message) {
      super(message);
   }
}
