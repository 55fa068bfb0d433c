/*
 * Gathers the Icon elements found directly inside Icons into a list, in document order, with no
 * wrapper between them.
 */
package com.pelrevio.ad.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("Icons")
public class Icons {
    @XStreamImplicit private List<Icon> Icon;

    @Override public String toString() {
        return "Icons{" +
                "Icon=" + Icon +
                '}';
    }
}
