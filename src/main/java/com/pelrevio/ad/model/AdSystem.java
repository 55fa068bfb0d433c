/*
 * Holds an AdSystem element. ToAttributedValueConverter puts the element's text into value and
 * reads version from its attribute, so <AdSystem version="x">name</AdSystem> yields version "x"
 * and value "name".
 */
package com.pelrevio.ad.model;

import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

@XStreamConverter(value = ToAttributedValueConverter.class, strings = {"value"})
public class AdSystem {
    @XStreamAsAttribute
    private String version;
    private String value;

    @Override public String toString() {
        return "AdSystem{" +
                "version='" + version + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
