/*
 * Models a single menu product mapped from JSON: display fields, price, SKU, barcode, tax scheme,
 * preparation time and sort position, plus lists of complementary product ids, modifier ids, tag
 * ids, perks and nutrition tables. Modifiers and tags are held as id strings rather than objects.
 * List getters turn null into a new empty list and numeric getters turn null into 0, while string
 * getters return the field unchanged.
 */
package com.dorvono.peppersdk.model.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MenuProduct implements Serializable {
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Filled from either "isAvailable" or "available". It defaults to true and has no setter, so
     * only the initializer or deserialization sets it.
     */
    @SerializedName(value = "isAvailable", alternate = "available")
    @Expose
    private boolean isAvailable = true;
    @SerializedName("barcode")
    @Expose
    private String barcode;
    @SerializedName("colour")
    @Expose
    private String colour;
    @SerializedName("complements")
    @Expose
    private List<String> complementaryProductIds;
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;
    @SerializedName("longDescription")
    @Expose
    private String longDescription;
    @SerializedName("nutrition")
    @Expose
    private List<Nutrition> nutritionalInformation;
    /**
     * Reuses MenuCategory.Perk, so product and category perks share one id-and-value shape.
     */
    @SerializedName("perks")
    @Expose
    private List<MenuCategory.Perk> perks;
    /**
     * Boxed; getPreparationTime turns a missing value into 0.
     */
    @SerializedName("preparationTime")
    @Expose
    private Integer preparationTime;
    @SerializedName("price")
    @Expose
    private Double price;
    /**
     * The JSON key "modifiers" holds modifier id strings here, whereas MenuCategory maps the same
     * key to full ProductModifier objects.
     */
    @SerializedName("modifiers")
    @Expose
    private List<String> productModifierIds;
    @SerializedName("shortDescription")
    @Expose
    private String shortDescription;
    @SerializedName("sku")
    @Expose
    private String sku;
    @SerializedName("sort")
    @Expose
    private Integer sort;
    /**
     * The JSON key "tags" maps to tag id strings.
     */
    @SerializedName("tags")
    @Expose
    private List<String> tagIds;
    @SerializedName("taxScheme")
    @Expose
    private String taxScheme;
    @SerializedName("title")
    @Expose
    private String title;

    public boolean getAvailability() {
        return isAvailable;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getColour() {
        return colour;
    }

    /**
     * A null list yields a new empty list that is not saved back, so additions to it are dropped;
     * the same applies to the other list getters in this class.
     */
    public List<String> getComplementaryProductIds() {
        return complementaryProductIds == null ? new ArrayList<>() : complementaryProductIds;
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

    public List<Nutrition> getNutritionalInformation() {
        return nutritionalInformation == null ? new ArrayList<>() : nutritionalInformation;
    }

    public List<MenuCategory.Perk> getPerks() {
        return perks == null ? new ArrayList<>() : perks;
    }

    public int getPreparationTime() {
        return preparationTime == null ? 0 : preparationTime;
    }

    /**
     * A null price reads as 0.0.
     */
    public double getPrice() {
        return price == null ? 0d : price;
    }

    public List<String> getProductModifierIds() {
        return productModifierIds == null ? new ArrayList<>() : productModifierIds;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getSku() {
        return sku;
    }

    /**
     * A null sort reads as 0.
     */
    public int getSort() {
        return sort == null ? 0 : sort;
    }

    public List<String> getTagIds() {
        return tagIds == null ? new ArrayList<>() : tagIds;
    }

    public String getTaxScheme() {
        return taxScheme;
    }

    public String getTitle() {
        return title;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public void setComplementaryProductIds(List<String> complementaryProductIds) {
        this.complementaryProductIds = complementaryProductIds;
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

    public void setNutritionalInformation(List<Nutrition> nutritionalInformation) {
        this.nutritionalInformation = nutritionalInformation;
    }

    public void setPerks(List<MenuCategory.Perk> perks) {
        this.perks = perks;
    }

    public void setPreparationTime(Integer preparationTime) {
        this.preparationTime = preparationTime;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setProductModifierIds(List<String> productModifierIds) {
        this.productModifierIds = productModifierIds;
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

    public void setTagIds(List<String> tagIds) {
        this.tagIds = tagIds;
    }

    public void setTaxScheme(String taxScheme) {
        this.taxScheme = taxScheme;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * One nutrition table: a title plus a list of string lists. getValues returns the stored list,
     * possibly null, without the empty-list default used by MenuProduct's own list getters.
     */
    public static class Nutrition implements Serializable {

        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("values")
        @Expose
        private List<List<String>> values;

        public String getTitle() {
            return title;
        }

        public List<List<String>> getValues() {
            return values;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setValues(List<List<String>> values) {
            this.values = values;
        }
    }
}
