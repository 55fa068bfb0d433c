/*
 * Wraps the Creatives element and gathers its Creative children into a list in document order,
 * which Lombok exposes through getCreative().
 */
package com.pelrevio.ad.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

import lombok.Getter;

@XStreamAlias("Creatives")
public class Creatives {
    @Getter @XStreamImplicit private List<Creative> Creative;

    @Override public String toString() {
        return "Creatives{" +
                "Creative=" + Creative +
                '}';
    }
}
