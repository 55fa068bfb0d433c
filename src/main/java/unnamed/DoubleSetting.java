/*
 * Double-valued setting that parses text with Double.parseDouble, defaults to -3.0 and keeps its
 * value in a volatile field.
 */
package unnamed;

public final class DoubleSetting extends AbstractSetting {
    public volatile double value;

    public DoubleSetting(String key, SettingsStore store) {
        super(key, store);
    }

    @Override
    public final Object defaultValue() {
        return -3.0d;
    }

    @Override
    public final Object parse(String str) {
        return Double.valueOf(Double.parseDouble(str));
    }

    @Override
    public final Object cast(Object obj) {
        // A non-Double throws ClassCastException here and in set.
        return (Double) obj;
    }

    @Override
    public final Object get() {
        return Double.valueOf(this.value);
    }

    @Override
    public final void set(Object obj) {
        this.value = ((Double) obj).doubleValue();
    }
}
