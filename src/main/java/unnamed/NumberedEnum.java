/*
 * Reordering constants cannot change a code, since getCode does not depend on the ordinal.
 */
package unnamed;

/**
 * An enum constant that carries a fixed wire code, independent of its ordinal position.
 */
public interface NumberedEnum {
    int getCode();
}
