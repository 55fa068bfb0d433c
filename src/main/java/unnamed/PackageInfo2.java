/*
 * A generated message with a name, a value and details. A bit field records which setters have
 * run. A single default instance is made and registered when the class loads, and builders and the
 * lazily made parser are built from it. invokeMethod answers framework requests by operation
 * number.
 */
package unnamed;

public final class PackageInfo2 extends GeneratedMessage
{
    private static final PackageInfo2 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private PackageDetails details;
    private String name;
    private String value;
    private int bitField0;

    static
    {
        PackageInfo2 instance = new PackageInfo2();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefault(PackageInfo2.class, instance);
    }

    public PackageInfo2()
    {
        // Name and value start as empty strings, never null.
        name = "";
        value = "";
    }

    public static PackageInfoBuilder newBuilder()
    {
        return (PackageInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object invokeMethod(int i)
    {
        // Shifts by one, so i of 1 returns (byte) 1, 3 the message info, 4 a new instance, 5 a
        // builder, 6 the default instance and 7 the parser. Any other i falls to the default
        // branch.
        switch (i - 1)
        {
            case 0:
                return (byte) 1;
            case 2:
                Object args[] = {
                        "", "", "", ""
                };
                PackageInfo2 instance = DEFAULT_INSTANCE;
                return new ProtoMessageInfo(instance, "", args);
            case 3:
                return new PackageInfo2();
            case 4:
                return new PackageInfoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking. PARSER is volatile, so a parser published by one thread
                // is seen fully built by others, and at most one is created.
                MessageParser parser = PARSER;
                if (parser == null)
                {
                    synchronized (PackageInfo2.class)
                    {
                        parser = PARSER;
                        if (parser == null)
                        {
                            parser = new GeneratedMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final String getName()
    {
        return name;
    }

    public final void setName(String s)
    {
        // Rejects a null name before the presence bit is set.
        s.getClass();
        // Bit 0x1 marks name, 0x2 details and 0x4 value as set.
        bitField0 |= 0x1;
        name = s;
    }

    public final void setDetails(PackageDetails details)
    {
        this.details = details;
        bitField0 |= 0x2;
    }

    public final void setValue(String s)
    {
        s.getClass();
        bitField0 |= 0x4;
        value = s;
    }
}
