/*
 * XStreamImplicit lets each creative-id child be read straight into the list without a wrapping
 * element. Lombok generates a getter for the list only, so type has none.
 */
package com.pelrevio.ad.model;

import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

import lombok.Getter;

/**
 * One Extension of an InLine: its type attribute and the SpringServeCreativeId children that
 * AdRequester reads.
 */
public class Extension {
    @XStreamAsAttribute
    private String type;
    @Getter
    @XStreamImplicit(itemFieldName = "SpringServeCreativeId")
    private List<SpringServeCreativeId> springServeCreativeIds;
}
