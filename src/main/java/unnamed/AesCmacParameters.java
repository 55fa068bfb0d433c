/*
 * Value object for AES-CMAC parameters: a raw tag size in bytes and a Variant.
 * getTotalTagSizeBytes gives the full tag length, adding 5 bytes for every variant except
 * NO_PREFIX. equals compares that total and the variant, while hashCode uses the raw size and the
 * variant.
 */
package unnamed;

import java.util.Arrays;

public final class AesCmacParameters extends ClassTagSerializer {
    public final int tagSize;
    public final Variant variant;

    public AesCmacParameters(int i, Variant variant) {
        this.tagSize = i;
        this.variant = variant;
    }

    public final int getTotalTagSizeBytes() {
        Variant variant = this.variant;
        Variant variant2 = Variant.NO_PREFIX;
        if (variant == variant2) {
            return this.tagSize;
        }
        // Each prefixed variant adds 5 bytes; a 16-byte tag under TINK gives 21.
        if (variant == Variant.TINK) {
            return this.tagSize + 5;
        }
        if (variant == Variant.CRUNCHY) {
            return this.tagSize + 5;
        }
        if (variant == Variant.LEGACY) {
            return this.tagSize + 5;
        }
        // Reached only for a variant not matched above; the 0 is returned only if failWithMessage
        // returns normally.
        BundleHelper.failWithMessage("Unknown variant");
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AesCmacParameters)) {
            return false;
        }
        AesCmacParameters aesCmacParameters = (AesCmacParameters) obj;
        // Equal variants add the same amount, so equal totals with equal variants imply equal
        // tagSize, which keeps equals consistent with hashCode.
        if (aesCmacParameters.getTotalTagSizeBytes() == getTotalTagSizeBytes() && aesCmacParameters.variant == this.variant) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.tagSize), this.variant});
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AES-CMAC Parameters (variant: ");
        sb.append(this.variant.name);
        sb.append(", ");
        sb.append(this.tagSize);
        sb.append("-byte tags)");
        return sb.toString();
    }
}
