/*
 * Predicate over a FeatureLevel whose presence check is computed on first use and cached in two
 * volatile flags. Kind 0 tests the given level itself. Any other kind tests the level declared
 * just before it.
 */
package unnamed;

import java.util.function.Function;

public final class LazyEnumPredicate implements Condition, PresenceCheck, Function {
    public final int kind;
    public final FeatureLevel enumValue;
    public volatile boolean resolved;
    public volatile boolean cachedValue;

    public LazyEnumPredicate(int kind, FeatureLevel enumValue) {
        this.kind = kind;
        this.enumValue = enumValue;
        resolved = false;
        cachedValue = false;
    }

    @Override
    public final boolean isPresent() {
        int kind = this.kind;
        FeatureLevel enumValue = this.enumValue;
        switch (kind) {
            case 0:
                return enumValue.isAvailable();
            default:
                // Uses the constant one ordinal lower: for the third constant it checks the
                // second. For the first constant the index is -1 and the array access throws.
                return FeatureLevel.values()[enumValue.ordinal() - 1].isAvailable();
        }
    }

    @Override
    public Object apply(Object object) {
        // Only a null argument gets past this check.
        if (object != null) {
            throw new ClassCastException();
        }
        // The value is stored before resolved is set, so a thread that sees resolved as true also
        // sees the stored value. Two threads may both compute it before either one sets the flag.
        if (!resolved) {
            cachedValue = isPresent();
            resolved = true;
        }

        if (cachedValue) {
            computeIndex();
            throw null;
        } else {
            computeIndex();
            throw null;
        }
    }

    public final Integer computeIndex() {
        switch (kind) {
            case 0:
                throw null;
            default:
                FeatureLevel.values()[enumValue.ordinal() - 1].getClass();
                throw null;
        }
    }
}
