/*
 * Models one Ad element of the parsed ad response. The id and sequence values are read from XML
 * attributes, and the InLine child holds the ad's content. Lombok generates a getter and a setter
 * for every field.
 */
package com.pelrevio.ad.model;

import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Ad {
    @XStreamAsAttribute
    private String id;
    /**
     * Kept as the attribute's raw text; nothing in this class turns sequence into a number.
     */
    @XStreamAsAttribute
    private String sequence;

    private InLine InLine;
    private MediaFiles mediaFiles;
    private MediaFile mediaFile;

    @Override public String toString() {
        return "Ad{" +
                "id='" + id + '\'' +
                ", sequence='" + sequence + '\'' +
                ", InLine=" + InLine +
                ", mediaFiles=" + mediaFile +
                '}';
    }
}
