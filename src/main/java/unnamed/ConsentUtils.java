/*
 * One static int, 0 until a page sets it, so readers assume the first layer.
 */
package unnamed;

/**
 * The consent screen's page now shown (0 first layer, 1 vendor list, 2 purpose's vendors,
 * 3 purpose list); the buttons and the back key read it to pick their action and consent screen.
 */
public final class ConsentUtils {
    public static int pageType;

    private ConsentUtils() {
    }
}
