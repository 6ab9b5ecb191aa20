package com.valrero.mensshirt.model;

import java.util.Vector;

/**
 * A device album (MediaStore bucket): its name, the id and path of its first photo as cover, and
 * its photos. The photo list starts empty, so callers add to getAlbumPhotos() directly.
 */
public class PhoneAlbum {
    private int id;
    private String name;
    private String coverUri;
    private Vector<PhonePhoto> albumPhotos = new Vector<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverUri() {
        return coverUri;
    }

    public void setCoverUri(String coverUri) {
        this.coverUri = coverUri;
    }

    public Vector<PhonePhoto> getAlbumPhotos() {
        return albumPhotos;
    }
}
