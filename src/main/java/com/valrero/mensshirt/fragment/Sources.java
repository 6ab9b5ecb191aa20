/*
 * Two places a picture can come from: camera or gallery.
 */
package com.valrero.mensshirt.fragment;

public enum Sources {

    CAMERA, GALLERY
}
