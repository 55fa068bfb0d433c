/*
 * XStreamAlias binds the Extensions element name to this class, and each Extension child is
 * collected straight into the list, which Lombok gives a getter.
 */
package com.pelrevio.ad.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

import lombok.Getter;

/**
 * An InLine's Extensions element: its Extension children, with no wrapping list element.
 */
@XStreamAlias("Extensions")
public class Extensions {
    @Getter
    @XStreamImplicit(itemFieldName = "Extension")
    private List<Extension> extension;
}
