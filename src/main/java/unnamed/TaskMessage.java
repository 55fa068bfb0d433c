/*
 * A message type with one default instance, registered with AdapterInput when the class loads,
 * from which parsing and builders start.
 */
package unnamed;

public final class TaskMessage extends AdapterInput {
  private static final TaskMessage DEFAULT_INSTANCE = new TaskMessage();
  private int value;
  private int flags;

  static {
    AdapterInput.register(TaskMessage.class, DEFAULT_INSTANCE);
  }

  public static TaskMessage parseFrom(final ByteString2 in, final hh4 extensionRegistry) {
    return (TaskMessage) AdapterInput.parsePartialFrom(
        DEFAULT_INSTANCE, in, extensionRegistry);
  }

  @Override
  public final Object dynamicMethod(final int i) {
    // Dispatches on i - 1, so i = 1 returns byte 1, i = 3 a yj4 over the default instance, i = 4 a
    // fresh message, i = 5 a builder, and i = 6 the default instance itself; i = 2 and any other
    // value give null.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2: {
        Object[] objArr = {"", ""};
        TaskMessage defaultInstance = DEFAULT_INSTANCE;
        return new yj4(defaultInstance, "", objArr);
      }
      case 3:
        return new TaskMessage();
      case 4:
        return new MessageBuilderLite(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  public static MessageBuilderLite newBuilder() {
    return (MessageBuilderLite) DEFAULT_INSTANCE.createBuilder();
  }

  public final int getValue() {
    return this.value;
  }

  public static void setValue(final TaskMessage builder, final int i) {
    builder.value = i;
  }
}
