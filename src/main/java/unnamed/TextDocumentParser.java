/*
 * Reads one JSON object into a TextDocument, mapping each key to a field by its index in NAMES.
 * Keys left out keep the defaults set here: zero numbers and colours, null strings, justification
 * 3 and enabled true.
 */
package unnamed;

public final class TextDocumentParser implements ElementParser {
    public static final TextDocumentParser INSTANCE = new TextDocumentParser();
    /**
     * The key order fixes the switch cases in parse: "t" is case 0, "f" case 1, and so on to "of"
     * as case 10.
     */
    public static final BackendFactoryResolver NAMES = BackendFactoryResolver.of("t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of");

    @Override
    public final Object parse(JsonReader2 reader, float scale) {
        boolean enabled = true;
        reader.beginObject();
        float offsetX = 0.0f;
        float offsetY = 0.0f;
        float fontSize = 0.0f;
        float background = 0.0f;
        String text = null;
        String fontFamily = null;
        int justification = 3;
        int fontColor = 0;
        int strokeColor = 0;
        int backdropColor = 0;
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    text = reader.nextString();
                    break;
                case 1:
                    fontFamily = reader.nextString();
                    break;
                case 2:
                    fontSize = (float) reader.nextDouble();
                    break;
                case 3:
                    int index = reader.nextInt();
                    // Only 0 to 2 index into ErrorLogger4.values(3); any other number, e.g. 5 or
                    // -1, keeps 3 instead of going out of bounds.
                    justification = index <= 2 && index >= 0 ? ErrorLogger4.values(3)[index] : 3;
                    break;
                case 4:
                    fontColor = reader.nextInt();
                    break;
                case 5:
                    offsetX = (float) reader.nextDouble();
                    break;
                case 6:
                    offsetY = (float) reader.nextDouble();
                    break;
                case 7:
                    strokeColor = JsonValueParser.parseColor(reader);
                    break;
                case 8:
                    backdropColor = JsonValueParser.parseColor(reader);
                    break;
                case 9:
                    background = (float) reader.nextDouble();
                    break;
                case 10:
                    enabled = reader.nextBoolean();
                    break;
                default:
                    // Skipping both the name and its value keeps the reader on the next key.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        // Must match beginObject above, leaving the reader after this object for the caller.
        reader.endObject();
        return new TextDocument(text, fontFamily, fontSize, justification, fontColor, offsetX, offsetY, strokeColor, backdropColor, background, enabled);
    }
}
