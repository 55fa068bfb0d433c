/*
 * Chooses a video rendition from a Linear ad's media files, using each file's width string parsed
 * as an integer.
 */
package com.pelrevio.ad;

import android.text.TextUtils;

import com.pelrevio.ad.model.Linear;
import com.pelrevio.ad.model.MediaFile;
import com.pelrevio.ad.model.MediaFiles;

import java.util.Comparator;
import java.util.List;

public class MediaUtils {

    public static int parseWidth(MediaFile file) {
        return Integer.parseInt(file.getWidth());
    }

    /**
     * True when the file is at least width wide and has one of four listed video MIME types; a
     * non-numeric width throws NumberFormatException.
     */
    public static boolean isMediaFileProper(int width, MediaFile file) {
        return width <= Integer.parseInt(file.getWidth())
                && (TextUtils.equals(file.getType(), "video/mp4")
                || TextUtils.equals(file.getType(), "video/3gpp")
                || TextUtils.equals(file.getType(), "video/avc")
                || TextUtils.equals(file.getType(), "video/x-flv")
        );
    }

    public static MediaFile pickProperMediaFile(Linear addLinear) {
        MediaFiles mediaFiles = addLinear.getMediaFiles();
        if (mediaFiles != null) {
            List<MediaFile> mediaFileList = mediaFiles.getMediaFile();
            if (mediaFileList != null && mediaFileList.size() > 0) {
                // Sorts the caller's list in place by ascending width, so the narrowest file is
                // returned; for widths 1280, 640 and 854 it picks 640.
                mediaFileList.sort(Comparator.comparingInt(MediaUtils::parseWidth));

                return mediaFileList.get(0);
            }
        }

        // Null when MediaFiles or its list is missing or empty.
        return null;
    }
}
