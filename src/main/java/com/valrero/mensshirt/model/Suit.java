package com.valrero.mensshirt.model;

/**
 * One online suit: image is the URL of its PNG. HomeActivity caches lists of these as JSON with
 * Gson, so the fields are the JSON names.
 */
public class Suit {
    private String id;
    private String image;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }
}
