package com.ralsadex.ff.component.nonlinear.player;

/** Progress essentials about the video */
public class VideoProgress {
    /**
     * Both fields are final and set once; nothing here checks that curPosition lies within
     * duration.
     */
    public final long curPosition;
    public final long duration;

    @Override
    public String toString() {
        return "VideoProgress{" +
                "curPosition=" + this.curPosition +
                ", duration=" + this.duration + '}';
    }

    public VideoProgress(long curPosition, long duration) {
        this.curPosition = curPosition;
        this.duration = duration;
    }

    /**
     * to get the current position of the video : {@link #curPosition}
     */
    public long getCurPosition() {
        return curPosition;
    }

    /**
     * to get the total duration of the video : {@link #duration}
     */
    public long getDuration() {
        return duration;
    }
}
