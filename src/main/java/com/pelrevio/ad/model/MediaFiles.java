/*
 * Wraps the MediaFiles element and collects each MediaFile child listed directly inside it;
 * getMediaFile() returns that list, and Linear reaches it through getMediaFiles().
 */
package com.pelrevio.ad.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

import lombok.Getter;

@XStreamAlias("MediaFiles")
public class MediaFiles {
    @Getter @XStreamImplicit private List<MediaFile> MediaFile;

    @Override public String toString() {
        return "MediaFiles{" +
                "MediaFile=" + MediaFile +
                '}';
    }
}
