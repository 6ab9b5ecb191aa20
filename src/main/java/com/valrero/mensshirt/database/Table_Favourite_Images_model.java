/*
 * Holds one favourite-image record: an Integer id, a byte array and a path string, each read and
 * replaced through plain getters and setters.
 */
package com.valrero.mensshirt.database;

public class Table_Favourite_Images_model {
    Integer id;
    String imagePath;
    byte[] imageUrl;

    /**
     * Arguments arrive as id, bytes, path, which differs from field order; the array is stored as
     * given, not copied.
     */
    public Table_Favourite_Images_model(Integer id, byte[] imageUrl, String imagePath) {
        this.id = id;
        this.imagePath = imagePath;
        this.imageUrl = imageUrl;
    }

    public Integer getId() {
        return this.id;
    }

    public String getImage_Path() {
        return this.imagePath;
    }

    public byte[] getImage_url() {
        return this.imageUrl;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage_Path(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImage_url(byte[] imageUrl) {
        this.imageUrl = imageUrl;
    }
}
