package unnamed;

public abstract class ValueSupplier {

  public abstract SupplierResult getResult();
}
