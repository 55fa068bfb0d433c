/*
 * When XStream reads this element, the attribute goes into id and the body text into value,
 * because the converter's "value" argument names the text holder.
 */
package com.pelrevio.ad.model;

import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

/**
 * One CustomClick element of VideoClicks: its id attribute and its URL text.
 */
@XStreamConverter(value = ToAttributedValueConverter.class, strings = {"value"})
public class CustomClick {
    @XStreamAsAttribute
    private String id;
    private String value;
}
