package unnamed;

public interface VideoUrlListener {

    /**
     * Receives the current video URL, typed as Object.
     */
    void onCurrentVideoUrl(Object str);
}
