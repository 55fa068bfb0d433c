package unnamed;

/**
 * Read-only list over an array in which element i sits in slot offset + 2 * i. For example, offset
 * 1 and index 2 read slot 5.
 */
public final class RegularImmutableList2 extends ImmutableList {
  public final transient Object[] elements;
  public final transient int offset;
  public final transient int length;

  public RegularImmutableList2(Object[] elements, int offset, int length) {
    super(0);
    this.elements = elements;
    this.offset = offset;
    this.length = length;
  }

  @Override
  public final Object get(int index) {
    FieldUpdaterBase.checkElementIndex(index, length);
    // Elements sit in every second slot, starting at offset
    Object element = elements[index + index + offset];
    // getClass throws NullPointerException for a null slot, so get never returns null.
    element.getClass();
    return element;
  }

  @Override
  public final int size() {
    return length;
  }

}
