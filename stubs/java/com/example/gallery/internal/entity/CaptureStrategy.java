// Replacement for the gallery library's capture settings, written for this app.
package com.example.gallery.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;
    public final String directory;

    /**
     * @param isPublic  whether captures go to public storage
     * @param authority the FileProvider authority for captured files
     * @param directory the folder captures are written to
     */
    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
