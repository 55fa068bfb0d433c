/*
 * Plain settings snapshot of four boolean switches and one string for the JavaScript setting, each
 * with a getter and a setter that accept any value without checks.
 */
package com.ralsadex.browser.portal.home.repository.data;

public class SettingOption {

    /**
     * Primitive booleans default to false, so an instance that was never filled reports every
     * switch as off.
     */
    private boolean cookieEnabled;
    private boolean darkModeEnabled;
    /**
     * The only field that can be null; it stays null until setJavaScriptSetting is called.
     */
    private String javaScriptSetting;
    private boolean nsfwEnabled;
    private boolean personalizedRecommendEnabled;

    public String getJavaScriptSetting() {
        return javaScriptSetting;
    }

    public boolean isCookieEnabled() {
        return cookieEnabled;
    }

    public boolean isDarkModeEnabled() {
        return darkModeEnabled;
    }

    public boolean isNsfwEnabled() {
        return nsfwEnabled;
    }

    public boolean isPersonalizedRecommendEnabled() {
        return personalizedRecommendEnabled;
    }

    public void setCookieEnabled(boolean cookieEnabled) {
        this.cookieEnabled = cookieEnabled;
    }

    public void setDarkModeEnabled(boolean darkModeEnabled) {
        this.darkModeEnabled = darkModeEnabled;
    }

    public void setJavaScriptSetting(String javaScriptSetting) {
        this.javaScriptSetting = javaScriptSetting;
    }

    public void setNsfwEnabled(boolean nsfwEnabled) {
        this.nsfwEnabled = nsfwEnabled;
    }

    public void setPersonalizedRecommendEnabled(boolean personalizedRecommendEnabled) {
        this.personalizedRecommendEnabled = personalizedRecommendEnabled;
    }
}
