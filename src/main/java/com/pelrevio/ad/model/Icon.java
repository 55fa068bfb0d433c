/*
 * Maps an Icon element: height, width, xPosition and yPosition come from attributes, while
 * StaticResource and IconClicks are nested child elements. All four size and position values are
 * kept as strings, exactly as they appear in the XML, and no numeric conversion happens here.
 */
package com.pelrevio.ad.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

public class Icon {
    @XStreamAsAttribute
    private String height;
    @XStreamAsAttribute
    private String width;
    @XStreamAsAttribute
    private String xPosition;
    @XStreamAsAttribute
    private String yPosition;
    /**
     * Tracking entries sit directly under Icon with no wrapping element and are kept as plain text
     * strings, one per entry.
     */
    @XStreamImplicit
    @XStreamAlias("IconViewTracking")
    private List<String> IconViewTracking;
    @XStreamAlias("StaticResource")
    private StaticResource StaticResource;
    @XStreamAlias("IconClicks")
    private IconClicks IconClicks;

    @Override public String toString() {
        return "Icon{" +
                "IconClicks=" + IconClicks +
                ", IconViewTracking=" + IconViewTracking +
                ", height='" + height + '\'' +
                ", width='" + width + '\'' +
                ", yPosition='" + yPosition + '\'' +
                ", xPosition='" + xPosition + '\'' +
                '}';
    }
}
