/*
 * Maps the InLine element that carries an ad's content. Repeated AdSystem, Error, Impression and
 * Extensions children each become a list, AdTitle becomes a string and Creatives becomes one
 * nested object. Callers reach errors and impressions through getError() and getImpression(),
 * whose singular names differ from the plural field names.
 */
package com.pelrevio.ad.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

import lombok.Getter;

@XStreamAlias("InLine")
public class InLine {
    @XStreamImplicit
    @XStreamAlias("AdSystem")
    @Getter private List<AdSystem> adSystem;
    @XStreamAlias("AdTitle")
    private String AdTitle;
    /**
     * The field name differs from the element name, so the alias is what ties each Error child to
     * this list.
     */
    @XStreamImplicit
    @XStreamAlias("Error")
    private List<Error> errors;
    @XStreamImplicit
    @XStreamAlias("Impression")
    private List<Impression> impressions;
    @Getter
    @XStreamAlias("Creatives")
    private Creatives Creatives;
    @Getter
    @XStreamImplicit
    @XStreamAlias("Extensions")
    private List<Extensions> extensions;

    public List<Error> getError() {
        return errors;
    }

    public List<Impression> getImpression() {
        return impressions;
    }

    @Override public String toString() {
        return "InLine{" +
                "adSystem=" + adSystem +
                ", AdTitle='" + AdTitle + '\'' +
                ", errors=" + errors +
                ", impressions=" + impressions +
                ", Creatives=" + Creatives +
                ", extensions=" + extensions +
                '}';
    }
}
