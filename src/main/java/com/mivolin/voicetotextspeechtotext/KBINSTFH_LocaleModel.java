/*
 * Holds one language choice: the country name shown in the list, the language and country codes
 * that the languages screen saves as language_country when a row is picked, and a selected flag.
 */
package com.mivolin.voicetotextspeechtotext;

public class KBINSTFH_LocaleModel {
    private String countryName;
    private String countryCode;
    private String languageCode;
    private boolean selected;

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
