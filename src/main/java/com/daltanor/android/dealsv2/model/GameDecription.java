/*
 * Serializable holder for one game's details: an int Code and six strings covering release date,
 * developer, publisher, languages, description and system requirements. All values are stored as
 * received, so the release date is not parsed and a missing key leaves its string null and Code at
 * 0.
 */
package com.daltanor.android.dealsv2.model;

import java.io.Serializable;

public class GameDecription implements Serializable {

    private static final long serialVersionUID = 517044294450839845L;

    private int Code;
    private String ReleaseDate;
    private String Developer;
    private String Publisher;
    private String SupportedLanguage;
    private String Description;
    private String SystemRequirement;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getReleaseDate() {
        return ReleaseDate;
    }

    public void setReleaseDate(String ReleaseDate) {
        this.ReleaseDate = ReleaseDate;
    }

    public String getDeveloper() {
        return Developer;
    }

    public void setDeveloper(String Developer) {
        this.Developer = Developer;
    }

    public String getPublisher() {
        return Publisher;
    }

    public void setPublisher(String Publisher) {
        this.Publisher = Publisher;
    }

    public String getSupportedLanguage() {
        return SupportedLanguage;
    }

    public void setSupportedLanguage(String SupportedLanguage) {
        this.SupportedLanguage = SupportedLanguage;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getSystemRequirement() {
        return SystemRequirement;
    }

    /**
     * The parameter differs from the field only in case, so this unqualified assignment still
     * targets the field and needs no this prefix.
     */
    public void setSystemRequirement(String systemRequirement) {
        SystemRequirement = systemRequirement;
    }
}
