/*
 * Holds one Tracking element. The converter stores its text in value and reads event and offset
 * from attributes. Only event has a getter, while value is public and can be read directly.
 */
package com.pelrevio.ad.model;

import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

import lombok.Getter;

@XStreamConverter(value = ToAttributedValueConverter.class, strings = {"value"})
public class Tracking{
    @XStreamAsAttribute
    @Getter private String event;
    @XStreamAsAttribute
    private String offset;
    public String value;

    public Tracking(){}

    @Override public String toString() {
        return "Tracking{" +
                "value='" + value + '\'' +
                ", event='" + event + '\'' +
                ", offset='" + offset + '\'' +
                '}';
    }
}
