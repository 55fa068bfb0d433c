/*
 * Holds a domain string and a boxed Boolean adult flag that stays null until setAdult is called,
 * so code unboxing getAdult must handle null.
 */
package com.ralsadex.browser.model.data;

public class DomainAdultBean {

    private Boolean adult;
    private String domain;

    public Boolean getAdult() {
        return adult;
    }

    public String getDomain() {
        return domain;
    }

    public void setAdult(Boolean adult) {
        this.adult = adult;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
