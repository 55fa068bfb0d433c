/*
 * Describes a message: its name, fields by number or name, field type, packing, annotations and
 * nested child messages.
 */
package unnamed;

import java.util.List;

public interface MessageInfo2 {
    String getName();
    boolean isRequired();
    int getFieldNumber(String fieldName);
    FieldType getFieldType();
    int getFieldCount();
    String getFieldName(int i);
    List getAnnotations();
    boolean isPacked();
    List getSubfields(int fieldId);
    MessageInfo2 getChild(int fieldId);
    boolean hasField(int i);
}
