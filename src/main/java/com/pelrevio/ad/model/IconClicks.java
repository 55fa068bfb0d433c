/*
 * Maps IconClicks: the single IconClickThrough child becomes a string, and the repeated tracking
 * children listed directly under the element are collected into IconClickTracking as text.
 */
package com.pelrevio.ad.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("IconClicks")
public class IconClicks {
    @XStreamAlias("IconClickThrough")
    private String IconClickThrough;
    @XStreamImplicit
    private List<String> IconClickTracking;

    @Override public String toString() {
        return "IconClicks{" +
                "IconClickThrough='" + IconClickThrough + '\'' +
                ", IconClickTracking=" + IconClickTracking +
                '}';
    }
}
