/*
 * Menu-wide option lists mapped from JSON: tag categories under the key "tags" and tax schemes
 * under "taxSchemes". Both getters return the stored lists unchanged, so they are null when the
 * JSON omits them.
 */
package com.dorvono.peppersdk.model.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MenuOptions implements Serializable {

    @SerializedName("tags")
    @Expose
    private List<TagCategory> tagCategories;

    @SerializedName("taxSchemes")
    @Expose
    private List<MenuTaxScheme> taxSchemes;

    public List<TagCategory> getTagCategories() {
        return tagCategories;
    }

    public List<MenuTaxScheme> getTaxSchemes() {
        return taxSchemes;
    }

    public void setTagCategories(List<TagCategory> tagCategories) {
        this.tagCategories = tagCategories;
    }

    public void setTaxSchemes(List<MenuTaxScheme> taxSchemes) {
        this.taxSchemes = taxSchemes;
    }
}
