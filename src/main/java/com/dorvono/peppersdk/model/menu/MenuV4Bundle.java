package com.dorvono.peppersdk.model.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * V4 Set(Bundle) Model representation from the API, that contains multiple MenuV4Products
 * For the Java SDK, this class uses Strings to refer to its constituent parts (products)
 * which are part of its Menu
 */
public class MenuV4Bundle implements Serializable {
    /**
     * Bundle specific colour
     */
    @SerializedName("colour")
    @Expose
    private String colour;
    /**
     * Constituents of the set are product ids
     */
    @SerializedName("constituents")
    @Expose
    private List<String> constituents;
    /**
     * Identifier
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Fully qualified imageUrl of the set
     */
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;

    /**
     * Bundle model holding only ids for its constituents; the products themselves must be looked
     * up elsewhere in the menu.
     */
    @SerializedName("longDescription")
    @Expose
    private String longDescription;

    /**
     * A primitive, so a missing price reads as 0.0 and cannot be told apart from a free bundle.
     */
    @SerializedName("price")
    @Expose
    private double price;

    @SerializedName(value = "shortDescription")
    @Expose
    private String shortDescription;

    /**
     * SKU Identifier
     */
    @SerializedName("sku")
    @Expose
    private String sku;

    /**
     * A missing sort reads as 0, which places the bundle alongside any explicit sort of 0.
     */
    @SerializedName("sort")
    @Expose
    private int sort;

    /**
     * Set specific tax scheme
     */
    @SerializedName("taxScheme")
    @Expose
    private String taxScheme;

    @SerializedName("title")
    @Expose
    private String title;

    public MenuV4Bundle() {
    }

    public String getColour() {
        return colour;
    }

    public List<String> getConstituents() {
        return constituents;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public double getPrice() {
        return price;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getSku() {
        return sku;
    }

    public int getSort() {
        return sort;
    }

    /**
     * This is a scheme identifier string, not a MenuTaxScheme object; resolve it against the
     * menu's schemes.
     */
    public String getTaxScheme() {
        return taxScheme;
    }

    public String getTitle() {
        return title;
    }
}
