/*
 * Builder type that passes its default instance straight to BaseAdapterWrapper.
 */
package unnamed;

public final class MessageLiteBuilder extends BaseAdapterWrapper {
  public MessageLiteBuilder(AdapterInput defaultInstance) {
    super(defaultInstance);
  }

}
