/*
 * Holds a category's id, active flag, name and list of SubCatModel entries behind public getters
 * and setters. The fields are public as well, so they can also be read or changed directly.
 */
package com.valrero.mensshirt.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization succeeds only if every SubCatModel in sub_category is itself serializable.
 */
public class CategoryModel implements Serializable {
    public String id;
    /**
     * The active flag is kept as text rather than a boolean.
     */
    public String is_active;
    public String name;
    /**
     * Starts as an empty list, so getSub_category returns a list rather than null unless
     * setSub_category stores null.
     */
    public ArrayList<SubCatModel> sub_category = new ArrayList<>();

    public String getId() {
        return this.id;
    }

    public String getIs_active() {
        return this.is_active;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it change this object.
     */
    public ArrayList<SubCatModel> getSub_category() {
        return this.sub_category;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSub_category(ArrayList<SubCatModel> sub_category) {
        this.sub_category = sub_category;
    }
}
