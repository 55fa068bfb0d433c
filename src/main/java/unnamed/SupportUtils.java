package unnamed;

/**
 * Helpers for status values kept as the numbers 1..n (0 stands for none): a status and its index
 * in the persisted form, and message building.
 */
public final class SupportUtils {
    private SupportUtils() {
    }

    /* the statuses 1..count in order; index i holds status i + 1 */
    public static int[] values(int count) {
        int[] statuses = new int[count];
        for (int i = 0; i < count; i++) {
            statuses[i] = i + 1;
        }
        return statuses;
    }

    /* the index of a status in values(); status 0 (none) has none and throws */
    public static int ordinalOf(int status) {
        if (status == 0) {
            throw new NullPointerException();
        }
        return status - 1;
    }

    /* the prefix followed by what the builder holds */
    public static String concat(StringBuilder builder, String prefix) {
        return prefix + builder;
    }
}
