/*
 * Three static fields: all instances and all threads share one copy, and creating an instance adds
 * no state.
 */
package unnamed;

/**
 * The web-video player's values remembered for the site being browsed (a value and the two keys it
 * was kept for). The browser page's web view client clears them when a page of another domain
 * comes up. Written from its callers: only these members are used in the build.
 */
public class MobilePlayerView {
    public static float cachedDomainValue;
    public static Object cachedDomainFirst;
    public static Object cachedDomainSecond;
}
