/*
 * Maps one Creative element, with sequence and id taken from its attributes and each Linear child
 * collected into a list. The class-level Lombok annotations give every field a getter and a
 * setter.
 */
package com.pelrevio.ad.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@XStreamAlias("Creative")
public class Creative {
    @XStreamAsAttribute
    private String sequence;
    @XStreamAsAttribute
    private String id;
    /**
     * Implicit mapping: Linear elements sit directly under Creative with no wrapping element, and
     * each one becomes a list entry.
     */
    @XStreamImplicit
    private List<Linear> Linear;

    @Override public String toString() {
        return "Creative{" +
                "sequence='" + sequence + '\'' +
                ", id='" + id + '\'' +
                ", Linear=" + Linear +
                '}';
    }
}
