/*
 * Encodes a compliance event by writing its privacy context, plus a fixed EVENT_OVERRIDE
 * product-id origin, under two named fields of the encoding context.
 */
package unnamed;

import java.io.IOException;

public final class PrivacyContextEncoder implements ValueEncoder {
    public static final PrivacyContextEncoder INSTANCE = new PrivacyContextEncoder();
    public static final EncodedField privacyContextKey = EncodedField.named("privacyContext");
    public static final EncodedField productIdOriginKey = EncodedField.named("productIdOrigin");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ComplianceEvent event = (ComplianceEvent) obj;
        EncodingContext encodingContext = (EncodingContext) obj2;
        // The event must also be a ComplianceEventData, or this cast throws ClassCastException.
        PrivacyContext privacyContext = ((ComplianceEventData) event).privacyContext;
        encodingContext.add(privacyContextKey, privacyContext);
        encodingContext.add(productIdOriginKey, OverrideMode.EVENT_OVERRIDE);
    }
}
