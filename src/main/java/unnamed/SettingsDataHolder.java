/*
 * A plain mutable holder that implements SettingsSource with five public ba2 fields and eleven
 * public SupplierProvider fields. It declares no methods or constructor logic, so each field stays
 * null until a caller assigns it.
 */
package unnamed;

public final class SettingsDataHolder implements SettingsSource {
    public ba2 primaryState;
    public ba2 secondaryState;
    public ba2 tertiaryState;
    public ba2 quaternaryState;
    public ba2 quinaryState;
    public SupplierProvider primaryInput;
    public SupplierProvider secondaryInput;
    public SupplierProvider tertiaryInput;
    public SupplierProvider quaternaryInput;
    public SupplierProvider quinaryInput;
    public SupplierProvider senaryInput;
    public SupplierProvider septenaryInput;
    public SupplierProvider octonaryInput;
    public SupplierProvider nonaryInput;
    public SupplierProvider denaryInput;
    public SupplierProvider undenaryInput;
}
