/*
 * Maps an element type to an asset path with a switch. Any value outside 0 to 2, negatives
 * included, falls to the default page animation: for example, 7 gives loading.json.
 */
package unnamed;

/**
 * The Lottie file (under assets/animation/loading, the loading views' image folder) for a
 * loading element type: 0 small, 1 medium, 2 large, 3 the default page loading.
 */
public final class LoadingAnimationProvider {
    private LoadingAnimationProvider() {
    }

    public static String getAnimation(int elementType) {
        switch (elementType) {
            case 0:
                return "animation/loading/loading_small.json";
            case 1:
                return "animation/loading/loading_medium.json";
            case 2:
                return "animation/loading/loading_large.json";
            default:
                return "animation/loading/loading.json";
        }
    }
}
