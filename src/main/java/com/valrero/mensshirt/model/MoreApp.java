/*
 * Holds one app entry as private String fields: api, icon, link, name, package name, position,
 * short description, title and zip. Each field has one getter and one setter, and toString prints
 * every field in a fixed order.
 */
package com.valrero.mensshirt.model;

public class MoreApp {
    private String api;
    private String icon;
    private String link;
    private String name;
    private String package_name;
    private String position;
    private String short_description;
    private String title;
    private String zip;

    /**
     * Every field starts as null, so each getter returns null until its setter has run.
     */
    public String getApi() {
        return this.api;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getLink() {
        return this.link;
    }

    public String getName() {
        return this.name;
    }

    public String getPackage_name() {
        return this.package_name;
    }

    public String getPosition() {
        return this.position;
    }

    public String getShort_description() {
        return this.short_description;
    }

    public String getTitle() {
        return this.title;
    }

    public String getZip() {
        return this.zip;
    }

    /**
     * Each setter stores its value as given, including null or an empty string, with no checks.
     */
    public void setApi(String api) {
        this.api = api;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setShort_description(String short_description) {
        this.short_description = short_description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    @Override
    public String toString() {
        // Fields are printed starting with position, not in declaration order, and string
        // concatenation prints a null field as null inside the quotes.
        return "MoreApp{position='" + this.position + '\'' + ", name='" + this.name + '\'' + ", icon='" + this.icon + '\'' + ", link='" + this.link + '\'' + ", short_description='" + this.short_description + '\'' + ", title='" + this.title + '\'' + ", api='" + this.api + '\'' + ", package_name='" + this.package_name + '\'' + ", zip='" + this.zip + '\'' + '}';
    }
}
