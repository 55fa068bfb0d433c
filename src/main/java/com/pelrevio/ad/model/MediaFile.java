/*
 * Holds one MediaFile element and, on the same object, data used for playback. The converter
 * stores the element's text in value and reads height, width, bitrate, delivery and type from
 * attributes. The fields eventHandler, adMediaFinishCallBack, creativeId, duration and
 * springServeCreativeId are not XML attributes and are filled through their Lombok setters.
 */
package com.pelrevio.ad.model;

import com.pelrevio.ad.AdRequester;
import com.pelrevio.ad.event.EventHandler;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

import lombok.Getter;
import lombok.Setter;

@Getter
@XStreamConverter(value = ToAttributedValueConverter.class, strings = {"value"})
public class MediaFile {

    @Setter private EventHandler eventHandler;
    @Setter private AdRequester.AdMediaFinishCallBack adMediaFinishCallBack;

    @Setter private String creativeId;
    @Setter private String duration;
    @Setter private String springServeCreativeId;

    @XStreamAsAttribute
    private String height;
    @XStreamAsAttribute
    private String width;
    @XStreamAsAttribute private String bitrate;
    @XStreamAsAttribute private String delivery;
    @XStreamAsAttribute private String type;
    // Public, so value can be read or written directly as well as through the Lombok getter,
    // whereas the XML attribute fields have getters only and no setters.
    public String value;

    public MediaFile(){}

    @Override public String toString() {
        return "MediaFile{" +
                "value='" + value + '\'' +
                ", bitrate='" + bitrate + '\'' +
                ", height='" + height + '\'' +
                ", width='" + width + '\'' +
                ", delivery='" + delivery + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
