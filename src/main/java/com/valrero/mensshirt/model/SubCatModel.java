package com.valrero.mensshirt.model;

import java.io.Serializable;

/**
 * An entry of CategoryModel.sub_category. Serializable because CategoryModel is; no caller reads
 * its fields yet.
 */
public class SubCatModel implements Serializable {
}
