package com.dorvono.peppersdk.model.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * V4 Product Model representation from the API, that is referenced by MenuV4Category.
 * For the Java SDK, this class uses Strings to refer to other classes.
 */
public class MenuV4Product implements Serializable {

    /**
     * Flag to indicate if item is currently active/displayable
     */
    @SerializedName(value = "isAvailable", alternate = {"available"})
    @Expose
    private boolean isAvailable = true;

    /**
     * Whether this product is the default product of its product group.
     */
    @SerializedName("productGroupDefault")
    @Expose
    private Boolean groupDefault;

    /**
     * Identifier
     */
    @SerializedName(value = "id")
    @Expose
    private String id;


    /**
     * Null when the product has no dynamic imagery.
     */
    @SerializedName("dynamicImagery")
    @Expose
    private ProductDynamicImageConfig dynamicImageConfig;

    /**
     * Image url
     */
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;

    /**
     * Listing image url
     */
    @SerializedName("listingImageUrl")
    @Expose
    private String listingImageUrl;

    @SerializedName("longDescription")
    @Expose
    private String longDescription;

    @SerializedName(value = "nutrition")
    @Expose
    private List<Nutrition> nutritionalInformation;

    /**
     * Boxed so that an absent prep time stays null rather than 0.
     */
    @SerializedName(value = "prepTimeMins")
    @Expose
    private Integer prepTimePadding;

    /**
     * Primitive; a missing price reads as 0.0.
     */
    @SerializedName(value = "price")
    @Expose
    private double price;

    @SerializedName(value = "productGroupId")
    @Expose
    private String productGroupId;

    @SerializedName(value = "productGroupName")
    @Expose
    private String productGroupName;

    /**
     * A MenuV4Product can have many MenuModifiers, which are represented through String ids in this SDK
     */
    @SerializedName(value = "modifiers")
    @Expose
    private List<String> productModifierIds;

    @SerializedName(value = "shortDescription")
    @Expose
    private String shortDescription;

    @SerializedName(value = "sort")
    @Expose
    private int sort;

    /**
     * These ids point into MenuV4Options.getAllergens.
     */
    @SerializedName(value = "allergens")
    @Expose
    private List<String> allergensIds;

    /**
     * Tags defined through String ids.
     */
    @SerializedName(value = "tags")
    @Expose
    private List<String> tagIds;

    @SerializedName(value = "title")
    @Expose
    private String title;

    public MenuV4Product() {
    }

    /**
     * Like the other list getters here, this returns null when the field was absent.
     */
    public List<String> getAllergensIds() {
        return allergensIds;
    }

    public ProductDynamicImageConfig getDynamicImageConfig() {
        return dynamicImageConfig;
    }

    /**
     * Get Identifier
     *
     * @return id
     */
    public String getId() {
        return id;
    }

    /**
     * Get Fully qualified imageUrl
     *
     * @return imageUrl
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public String getListingImageUrl() {
        return listingImageUrl;
    }

    public String getLongDescription() {
        return longDescription;
    }

    /**
     * Optional nutritional information for the product
     *
     * @return nutrition
     */
    public List<Nutrition> getNutritionalInformation() {
        return nutritionalInformation;
    }

    public Integer getPrepTimePadding() {
        return prepTimePadding;
    }

    public double getPrice() {
        return price;
    }

    public String getProductGroupId() {
        return productGroupId;
    }

    public String getProductGroupName() {
        return productGroupName;
    }

    /**
     * Get the ids of the ProductModifiers for this product
     *
     * @return productModifierIds
     */
    public List<String> getProductModifierIds() {
        return productModifierIds;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    /**
     * Get MenuProduct sort index
     *
     * @return sort
     */
    public int getSort() {
        return sort;
    }

    public List<String> getTagIds() {
        return tagIds;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Get flag to indicate if item is currently active/displayable
     *
     * @return active
     */
    public boolean isAvailable() {
        return isAvailable;
    }

    /**
     * Get whether this product is explicitly chosen as the 'default/main' product for the product group
     *
     * @return groupDefault
     */
    public Boolean isGroupDefault() {
        // Returns the boxed value, so it can be null when the payload omits it; unboxing it
        // directly would throw.
        return groupDefault;
    }

    /**
     * Nutrition block as sent by the API, holding a title and nutrient/value pairs.
     */
    public static class Nutrition implements Serializable {
        @SerializedName("title")
        @Expose
        private String title;


        @SerializedName("values")
        @Expose
        private List<NutritionInfoPart> values;

        public String getTitle() {
            return title;
        }

        public List<NutritionInfoPart> getValues() {
            return values;
        }

        public static class NutritionInfoPart implements Serializable {
            @SerializedName(value = "nutrient")
            @Expose
            private String nutrient;

            /**
             * Kept as a string as sent, so units or formatting stay as the API gives them.
             */
            @SerializedName(value = "value")
            @Expose
            private String value;

            public String getNutrient() {
                return nutrient;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
