/*
 * Encodes a FloatStringPair as two named fields, confidence and then languageCode, onto a
 * ValueWriter. One shared INSTANCE serves every call, and the two field descriptors are built once
 * when the class loads.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class DetectedLanguageEncoder implements ErrorHandler {
    public static final DetectedLanguageEncoder INSTANCE = new DetectedLanguageEncoder();
    public static final FieldName confidenceDescriptor;
    public static final FieldName languageCodeDescriptor;

    // Each descriptor carries its field tag annotation.
    static {
        // Confidence gets tag 1 and languageCode tag 2; each single-entry map goes through
        // MapUtil.copyOf before it is stored in its FieldName.
        HashMap confidenceTags = MapBuilder.singleEntry(FieldTag.class, new FieldTagImpl(1));
        confidenceDescriptor = new FieldName("confidence", MapUtil.copyOf(confidenceTags));
        HashMap languageCodeTags = MapBuilder.singleEntry(FieldTag.class, new FieldTagImpl(2));
        languageCodeDescriptor = new FieldName("languageCode", MapUtil.copyOf(languageCodeTags));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The casts throw ClassCastException for any other value or context type; the fields are
        // always written in confidence-then-languageCode order.
        FloatStringPair detectedLanguage = (FloatStringPair) value;
        ValueWriter objectEncoderContext = (ValueWriter) context;
        objectEncoderContext.add(confidenceDescriptor, detectedLanguage.confidence);
        objectEncoderContext.add(languageCodeDescriptor, detectedLanguage.languageCode);
    }
}
