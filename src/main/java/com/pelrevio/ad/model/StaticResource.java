/*
 * Holds a StaticResource element. The converter puts its text into value and reads creativeType
 * from an attribute, so <StaticResource creativeType="image/png">url</StaticResource> gives
 * creativeType "image/png" and value "url".
 */
package com.pelrevio.ad.model;

import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

@XStreamConverter(value = ToAttributedValueConverter.class, strings = {"value"})
public class StaticResource {
    @XStreamAsAttribute
    private String creativeType;
    private String value;

    @Override public String toString() {
        return "StaticResource{" +
                "creativeType='" + creativeType + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
