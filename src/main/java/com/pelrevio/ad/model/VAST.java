/*
 * Root of a parsed VAST response and a subtype of BaseResponse. The version value comes from the
 * root attribute, and each Ad child listed directly under the root becomes an entry of the Ad
 * list, which getAd() returns.
 */
package com.pelrevio.ad.model;

import com.pelrevio.ad.BaseResponse;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@XStreamAlias(value = "VAST")
public class VAST extends BaseResponse {

    @Setter
    @XStreamAsAttribute
    private String version;
    @XStreamAlias(value = "Ad")
    @XStreamImplicit private List<Ad> Ad;

    @Override public String toString() {
        return "VAST{" +
                "version='" + version + '\'' +
                ", Ad=" + Ad +
                '}';
    }
}
