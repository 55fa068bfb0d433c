/*
 * Writes a named entry into a value writer as three fields: name, code and address. The encoder
 * keeps no state, so the single INSTANCE and the static field names are shared.
 */
package unnamed;

import java.io.IOException;

public final class ErrorEncoder implements ErrorHandler
{
    public static final ErrorEncoder INSTANCE = new ErrorEncoder();
    public static final FieldName NAME_KEY = FieldName.of("name");
    public static final FieldName CODE_KEY = FieldName.of("code");
    public static final FieldName ADDRESS_KEY = FieldName.of("address");

    @Override
    public final void encode(Object event, Object writerObject) throws IOException
    {
        // The event must be a NamedEntryImpl and the writer a ValueWriter, or the casts throw
        // ClassCastException.
        NamedEntry e = (NamedEntry) event;
        ValueWriter writer = (ValueWriter) writerObject;

        String name = ((NamedEntryImpl) e).name;
        writer.add(NAME_KEY, name);
        NamedEntryImpl event1 = (NamedEntryImpl) e;

        String code = event1.code;
        writer.add(CODE_KEY, code);
        writer.addValue(ADDRESS_KEY, event1.address);
    }
}
