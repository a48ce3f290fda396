/*
 * Describes how a product image is composed from parts: a type, a base image URL, a list of
 * placement containers and a map of image models keyed by string. The raw type string is kept and
 * resolved to DynamicImageType on each getType call, with LAYER as the fallback. Containers hold a
 * position, a size, a count and a list of suitableFor strings, and each image model pairs a URL
 * with a sort index.
 */
package com.dorvono.peppersdk.model.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ProductDynamicImageConfig implements Serializable {
    @SerializedName(value = "containers")
    @Expose
    private final List<ContainerModel> containers;

    @SerializedName(value = "images")
    @Expose
    private final Map<String, ImageModel> imageModels;

    @SerializedName(value = "type")
    @Expose
    private final String type;

    @SerializedName(value = "baseImageUrl")
    @Expose
    private final String baseImageUrl;

    public ProductDynamicImageConfig(
            String type,
            List<ContainerModel> containers,
            Map<String, ImageModel> imageModels,
            String baseImageUrl
    ) {
        this.type = type;
        this.containers = containers;
        this.imageModels = imageModels;
        this.baseImageUrl = baseImageUrl;
    }

    public String getBaseImageUrl() {
        return baseImageUrl;
    }

    public List<ContainerModel> getContainers() {
        return containers;
    }

    public Map<String, ImageModel> getImageModels() {
        return imageModels;
    }

    public DynamicImageType getType() {
        return DynamicImageType.forApiName(type);
    }

    public enum DynamicImageType {
        BOX("BOX"),
        LAYER("LAYER");

        private final String apiName;

        DynamicImageType(String apiName) {
            this.apiName = apiName;
        }

        /**
         * Scans both constants with TextUtils.equals, which is case-sensitive and null-tolerant.
         * "BOX" gives BOX, while "box", null or any unknown name falls through to LAYER, so this
         * never returns null.
         */
        public static DynamicImageType forApiName(String apiName) {
            for (DynamicImageType type : DynamicImageType.values()) {
                if (TextUtils.equals(type.apiName, apiName)) {
                    return type;
                }
            }
            return LAYER;
        }
    }

    public static class ContainerModel implements Serializable {
        /**
         * The initializers place a container at 0,0 with width and height 1 and a count of 0 when
         * the JSON leaves those keys out.
         */
        @SerializedName(value = "count")
        @Expose
        private int count = 0;

        @SerializedName(value = "x")
        @Expose
        private float x = 0.0f;

        @SerializedName(value = "y")
        @Expose
        private float y = 0.0f;

        @SerializedName(value = "width")
        @Expose
        private float width = 1.0f;

        @SerializedName(value = "height")
        @Expose
        private float height = 1.0f;

        /**
         * Stays null when the JSON has no suitableFor key; getSuitableFor returns it without a
         * guard.
         */
        @SerializedName(value = "suitableFor")
        @Expose
        private List<String> suitableFor;

        public int getCount() {
            return count;
        }

        public float getHeight() {
            return height;
        }

        public List<String> getSuitableFor() {
            return suitableFor;
        }

        public float getWidth() {
            return width;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }
    }

    /**
     * Immutable pair of an image URL and a sort index. It does not implement Comparable, so
     * ordering images by sort is left to the caller.
     */
    public static class ImageModel implements Serializable {
        @SerializedName(value = "imageUrl")
        @Expose
        private final String imageUrl;

        @SerializedName(value = "sort")
        @Expose
        private final int sort;

        public ImageModel(String imageUrl, int sort) {
            this.imageUrl = imageUrl;
            this.sort = sort;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getSort() {
            return sort;
        }
    }
}
