/*
 * A singleton ObjectEncoder whose encode writes nothing and instead throws the exception
 * SharedHelpers.failure builds for the value.
 */
package unnamed;

public final class ErrorSerializer implements ObjectEncoder {

  public static final ErrorSerializer INSTANCE = new ErrorSerializer();

  static {
    FieldDescriptor.of("clsId");
  }

  @Override
  public void encode(Object value, Object context) {
    throw SharedHelpers.failure(value);
  }
}
