/*
 * Holds one Error element. The converter stores the element's text in value, and id, the only
 * other field, is read from an attribute. Only value has a getter.
 */
package com.pelrevio.ad.model;

import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

import lombok.Getter;

@XStreamConverter(value = ToAttributedValueConverter.class, strings = {"value"})
public class Error {
    private String id;
    @Getter private String value;

    @Override public String toString() {
        return "Impression{" +
                "id='" + id + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
