/*
 * Describes a menu bundle mapped from JSON: its id, title, descriptions, colour, image URL, SKU,
 * tax scheme, price, sort position and a list of constituent strings. Price and sort are boxed, so
 * missing values stay null in the fields, and their getters turn null into 0. Every other getter
 * returns its field unchanged, which may be null.
 */
package com.dorvono.peppersdk.model.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MenuBundle implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("colour")
    @Expose
    private String colour;
    /**
     * Plain strings rather than MenuProduct objects. getConstituents returns this list directly,
     * so it may be null, and changes made through it alter the bundle.
     */
    @SerializedName("constituents")
    @Expose
    private List<String> constituents;
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;
    @SerializedName("longDescription")
    @Expose
    private String longDescription;
    @SerializedName("price")
    @Expose
    private Double price;
    @SerializedName("shortDescription")
    @Expose
    private String shortDescription;
    @SerializedName("sku")
    @Expose
    private String sku;
    @SerializedName("sort")
    @Expose
    private Integer sort;
    @SerializedName("taxScheme")
    @Expose
    private String taxScheme;
    @SerializedName("title")
    @Expose
    private String title;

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

    /**
     * Null reads as 0.0, so through this getter a bundle without a price looks the same as one
     * priced at zero.
     */
    public double getPrice() {
        return price == null ? 0d : price;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getSku() {
        return sku;
    }

    /**
     * Null reads as 0, which places a bundle without a sort alongside any with an explicit sort of
     * 0.
     */
    public int getSort() {
        return sort == null ? 0 : sort;
    }

    public String getTaxScheme() {
        return taxScheme;
    }

    public String getTitle() {
        return title;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public void setConstituents(List<String> constituents) {
        this.constituents = constituents;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setTaxScheme(String taxScheme) {
        this.taxScheme = taxScheme;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
