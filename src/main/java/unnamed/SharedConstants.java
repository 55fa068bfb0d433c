/*
 * Exposes one AppDataUtils built with argument 2, shared by every implementer.
 */
package unnamed;

public interface SharedConstants {
    public static final AppDataUtils eventStub = new AppDataUtils(2);
}
