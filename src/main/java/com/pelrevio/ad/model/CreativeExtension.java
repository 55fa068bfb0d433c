/*
 * ToAttributedValueConverter treats value as the element's text and the other field, type, as an
 * attribute, which XStreamAsAttribute marks as well.
 */
package com.pelrevio.ad.model;

import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

/**
 * One CreativeExtension element: its type attribute and its text.
 */
@XStreamConverter(value = ToAttributedValueConverter.class, strings = {"value"})
public class CreativeExtension {
    @XStreamAsAttribute
    private String type;
    private String value;
}
