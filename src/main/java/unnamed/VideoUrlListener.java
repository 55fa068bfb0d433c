package unnamed;

public interface VideoUrlListener {

    /**
     * Receives the current video URL.
     */
    void onCurrentVideoUrl(String str);
}
