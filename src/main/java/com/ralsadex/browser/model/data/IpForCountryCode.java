/*
 * Holds what an IP lookup returned: city, region name and code, an EU flag, the IP address and a
 * language.
 */
package com.ralsadex.browser.model.data;

/**
 * 通过ip查询，根据ip查询到的国家名字
 */
public class IpForCountryCode {
    private String city;
    /**
     * The country name and code are stored in regionName and regionCode, which
     * getConuntryName/setConuntryName and getCountryCode/setCountryCode read and write. Any code
     * that maps this class by field name therefore sees region names, not country names.
     */
    private String regionName;
    private String regionCode;
    /**
     * Defaults to false until set.
     */
    private boolean inEuropeanUnion;
    private String ip;

    private String language;

    public String getCity() {
        return city;
    }

    public String getConuntryName() {
        return regionName;
    }

    public String getCountryCode() {
        return regionCode;
    }

    public boolean getInEuropeanUnion() {
        return inEuropeanUnion;
    }

    public String getIp() {
        return ip;
    }

    public String getLanguage() {
        return language;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConuntryName(String countryName) {
        this.regionName = countryName;
    }

    public void setCountryCode(String countryCode) {
        this.regionCode = countryCode;
    }

    public void setInEuropeanUnion(boolean inEuropeanUnion) {
        this.inEuropeanUnion = inEuropeanUnion;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Labels the two region fields as conuntryName and countryCode, matching the accessor names.
     */
    @Override
    public String toString() {
        return "IpForCountryCode{" +
                "city='" + city + '\'' +
                ", conuntryName='" + regionName + '\'' +
                ", countryCode='" + regionCode + '\'' +
                ", inEuropeanUnion=" + inEuropeanUnion +
                ", ip='" + ip + '\'' +
                ", language='" + language + '\'' +
                '}';
    }
}
