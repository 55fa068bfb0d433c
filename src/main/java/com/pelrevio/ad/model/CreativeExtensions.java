/*
 * Collects the CreativeExtension children of a CreativeExtensions element into one list. The
 * implicit mapping means those children sit directly under the element, with no extra wrapper.
 */
package com.pelrevio.ad.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("CreativeExtensions")
public class CreativeExtensions {

    @XStreamImplicit
    private List<CreativeExtension> CreativeExtension;

    @Override public String toString() {
        return "CreativeExtensions{" +
                "CreativeExtension=" + CreativeExtension +
                '}';
    }
}
