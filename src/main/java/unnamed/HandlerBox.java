package unnamed;

/**
 * Handler ("hdlr") box.
 */
public final class HandlerBox extends ElementNode
{
    public int handlerType;

    @Override
    public final String describe()
    {
        return "hdlr";
    }

    @Override
    public final void writeTo(long start, ParsableBuffer parser)
    {
        startUs = start;
        endUs = parser.readUnsignedInt();
        type = parser.readInt();
        parser.readUnsignedShort();
        parser.readUnsignedByte();

        parser.readInt();

        // handlerType keeps the raw four bytes as an int, and the same four bytes are read again
        // below.
        handlerType = parser.readInt();

        // step back and read the handler type again as text
        parser.position -= 4;
        byte[] revData = new byte[4];
        parser.readBytes(4, revData);
        new String(revData, TimestampUtil.CHARSET);

        parser.readInt();
        parser.readInt();
        parser.readInt();

        // skip whatever is left in the box
        int remainingBundle = parser.limit - parser.position;
        // This guard keeps skipBytes from getting a zero or negative count once position has
        // reached or passed limit.
        if (remainingBundle <= 0) {
            return;
        }

        parser.skipBytes(remainingBundle);
    }
    
}
