/*
 * Message type holding a repeated list of elements, with one default instance registered at class
 * load. dispatch answers requests by code. It can return message info naming ElementModel as the
 * element type, a new instance, a builder over the default, the default itself, or a lazily
 * created parser.
 */
package unnamed;

import java.util.List;

public final class ElementList extends CacheConfig2 {
    private static volatile ProtoParser PARSER;
    private static final ElementList DEFAULT_INSTANCE = new ElementList();
    private ProtoList elements = EmptyProtoList.EMPTY;

    static {
        CacheConfig2.registerDefaultInstance(ElementList.class, DEFAULT_INSTANCE);
    }

    public static ElementList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int i) {
        ProtoParser protoParser;
        // The code is shifted down by one, so code 1 returns the byte 1 and code 7 returns the
        // parser. Code 2 and any unlisted code reach the default branch and throw.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", ElementModel.class};
                ElementList elementList = DEFAULT_INSTANCE;
                return new RawMessageInfo2(elementList, "", objArr);
            case 3:
                return new ElementList();
            case 4:
                return new SavedStateViewModelWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER field ensures at most one parser
                // is created even when threads race.
                ProtoParser protoParser2 = PARSER;
                if (protoParser2 == null) {
                    synchronized (ElementList.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                    return protoParser;
                }
                return protoParser2;
            default:
                throw null;
        }
    }

    public final List getElementsList() {
        // Returns the held list itself, not a copy.
        return elements;
    }

    public final int getElementsCount() {
        return elements.size();
    }
}
