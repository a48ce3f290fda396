/*
 * Immutable holder of a title and a list of nutrient and value string pairs. It has the same shape
 * as MenuV4Product.Nutrition but no Gson annotations, so it is built through its constructors.
 */
package com.dorvono.peppersdk.model.menu;

import java.io.Serializable;
import java.util.List;

public class ProductNutritionInformation implements Serializable {

    private final String title;

    private final List<NutrientInfo> nutrientsInfo;

    /**
     * The list is kept by reference, not copied, so later changes the caller makes to it show
     * through getNutrientsInfo.
     */
    public ProductNutritionInformation(String title, List<NutrientInfo> nutrientsInfo) {
        this.title = title;
        this.nutrientsInfo = nutrientsInfo;
    }

    public List<NutrientInfo> getNutrientsInfo() {
        return nutrientsInfo;
    }

    public String getTitle() {
        return title;
    }

    public static class NutrientInfo implements Serializable {

        private final String nutrient;
        private final String value;

        public NutrientInfo(String nutrient, String value) {
            this.nutrient = nutrient;
            this.value = value;
        }

        public String getNutrient() {
            return nutrient;
        }

        public String getValue() {
            return value;
        }
    }
}
