/*
 * Holds the text content of one element in value through the converter. Since there are no other
 * fields, no attributes are read, and getValue() returns the text.
 */
package com.pelrevio.ad.model;

import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

import lombok.Getter;

@XStreamConverter(value = ToAttributedValueConverter.class, strings = {"value"})
public class SpringServeCreativeId {
    @Getter private String value;

    @Override public String toString() {
        return "SpringServeCreativeId{" +
                "value='" + value + '\'' +
                '}';
    }
}
