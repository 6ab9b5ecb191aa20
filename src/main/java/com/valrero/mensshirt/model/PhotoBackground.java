package com.valrero.mensshirt.model;

/**
 * A background image offered by BGImageAdapter: the path or url that Picasso loads and that a
 * click reports.
 */
public class PhotoBackground {
    private String image;

    public PhotoBackground(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
