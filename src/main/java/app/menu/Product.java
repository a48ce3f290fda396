/*
 * Models one orderable menu item and moves it between three forms: a mutable ProductBuilder whose
 * fields the constructor copies one by one, an Android Parcel whose layout writeToParcel and the
 * Parcel constructor must keep in identical order, and copies made by the copy constructor and
 * clone. Many list fields may be null, and their getters turn null into an empty list, while
 * several text getters turn null into an empty string. Equality rests on productId, name and the
 * set of modifiers. options may hold nested Product variants, which are parcelled and copied
 * recursively.
 */
package app.menu;

import android.os.Parcel;
import android.os.Parcelable;

import app.order.model.ProductPricingKt;

import com.dorvono.peppersdk.model.menu.Allergen;
import com.dorvono.peppersdk.model.menu.MenuCategory;
import com.dorvono.peppersdk.model.menu.MenuProduct;
import com.dorvono.peppersdk.model.menu.MenuV4Product;
import com.dorvono.peppersdk.model.menu.ProductDynamicImageConfig;
import com.dorvono.peppersdk.model.menu.ProductModifier;
import com.dorvono.peppersdk.model.menu.ProductNutritionInformation;
import com.dorvono.peppersdk.model.menu.TagCategory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Representation of a Product.
 */
public class Product implements Serializable, Parcelable {
    public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
    public final String name;
    public final String brand;
    public final String productId;
    public final String label;
    /**
     * Copies made by the copy constructor set this to the source's productId.
     */
    public final String cacheKey;
    public final String detail;
    public final List<ProductModifier> modifiers;
    public final List<Allergen> allergens;
    /**
     * Null means no price; getPrice then reports 0, and hasPrice tells the two cases apart.
     */
    public final Double price;
    public final List<MenuCategory.Perk> perks;
    public final String variantId;
    /**
     * Has three states, null, true and false, and the Parcel form keeps all three.
     */
    public final Boolean selectable;
    public final List<ProductNutritionInformation> nutritionInformation;
    public final String imageUrl;
    public final String code;
    public final List<TagCategory> tagCategories;
    public final String description;
    public final String unit;
    public final boolean available;
    public final List<String> tags;
    public final ProductDynamicImageConfig dynamicImageConfig;
    public final String ingredients;
    /**
     * Null and 0 are parcelled alike, and both read back as null.
     */
    public final Integer maxQuantity;
    public final int sortOrder;
    /**
     * The only non-final field; the Parcel constructor leaves it null when no options were
     * written.
     */
    public List<Product> options;

    /**
     * Takes each field straight from the builder through its static accessors; lists are kept as
     * the same instances, so changes made later to the builder's lists show up here.
     */
    public Product(ProductBuilder builder) {
        this.productId = ProductBuilder.getProductId(builder);
        this.name = ProductBuilder.getName(builder);
        this.code = ProductBuilder.getCode(builder);
        this.description = ProductBuilder.getDescription(builder);
        this.label = ProductBuilder.getLabel(builder);
        this.brand = ProductBuilder.getBrand(builder);
        this.ingredients = ProductBuilder.getIngredients(builder);
        this.detail = ProductBuilder.getDetail(builder);
        this.unit = ProductBuilder.getUnit(builder);
        this.price = ProductBuilder.getPrice(builder);
        this.available = ProductBuilder.isAvailable(builder);
        this.sortOrder = ProductBuilder.getSortOrder(builder);
        this.nutritionInformation = ProductBuilder.getNutritionInformation(builder);
        this.tagCategories = ProductBuilder.getTagCategories(builder);
        this.modifiers = ProductBuilder.getModifiers(builder);
        this.perks = ProductBuilder.getPerks(builder);
        this.tags = ProductBuilder.getTags(builder);
        this.cacheKey = ProductBuilder.getCacheKey(builder);
        this.variantId = ProductBuilder.getVariantId(builder);
        this.selectable = ProductBuilder.getSelectable(builder);
        this.options = ProductBuilder.getOptions(builder);
        this.allergens = ProductBuilder.getAllergens(builder);
        this.imageUrl = ProductBuilder.getImageUrl(builder);
        this.dynamicImageConfig = ProductBuilder.getDynamicImageConfig(builder);
        this.maxQuantity = ProductBuilder.getMaxQuantity(builder);
    }

    /**
     * Rebuilds a product in exactly the order writeToParcel wrote it; a change of order or a
     * missing flag byte on either side shifts every later read.
     */
    public Product(Parcel source) {
        // A leading byte tells whether a price follows: 0 gives null and no double is read.
        byte tmpPrice = source.readByte();
        this.price = tmpPrice == 0 ? null : source.readDouble();
        this.productId = source.readString();
        this.name = source.readString();
        this.description = source.readString();
        this.code = source.readString();
        this.label = source.readString();
        this.brand = source.readString();
        this.ingredients = source.readString();
        this.detail = source.readString();
        this.unit = source.readString();
        this.available = source.readByte() != 0;
        this.sortOrder = source.readInt();

        // Each nullable list is preceded by a flag byte; only 1 means a list follows, and any
        // other value leaves the field null.
        byte tmpNutritionInformation = source.readByte();
        if (tmpNutritionInformation == 1) {
            this.nutritionInformation = new ArrayList<>();
            source.readList(this.nutritionInformation, MenuProduct.Nutrition.class.getClassLoader());
        } else {
            this.nutritionInformation = null;
        }

        byte tmpTagCategories = source.readByte();
        if (tmpTagCategories == 1) {
            this.tagCategories = new ArrayList<>();
            source.readList(this.tagCategories, TagCategory.Tag.class.getClassLoader());
        } else {
            this.tagCategories = null;
        }

        byte tmpModifiers = source.readByte();
        if (tmpModifiers == 1) {
            this.modifiers = new ArrayList<>();
            source.readList(this.modifiers, ProductModifier.class.getClassLoader());
        } else {
            this.modifiers = null;
        }

        byte tmpPerks = source.readByte();
        if (tmpPerks == 1) {
            this.perks = new ArrayList<>();
            source.readList(this.perks, MenuCategory.Perk.class.getClassLoader());
        } else {
            this.perks = null;
        }

        byte tmpTags = source.readByte();
        if (tmpTags == 1) {
            this.tags = new ArrayList<>();
            source.readList(this.tags, String.class.getClassLoader());
        } else {
            this.tags = null;
        }

        this.cacheKey = source.readString();
        this.variantId = source.readString();
        byte tmpSelectable = source.readByte();
        // Uses two bytes, a presence flag and then, when the flag is 1, the value, so null, true
        // and false all survive the round trip.
        this.selectable = tmpSelectable == 1 ? source.readByte() == 1 : null;

        // With no flag, options is never assigned and stays null; writeToParcel writes 0 for an
        // empty list, so an empty list comes back as null.
        byte tmpOptions = source.readByte();
        if (tmpOptions == 1) {
            this.options = new ArrayList<>();
            source.readList(this.options, Product.class.getClassLoader());
        }

        // Follows the same rule as options: an empty list is written as absent and read back as
        // null.
        byte tmpAllergens = source.readByte();
        if (tmpAllergens == 1) {
            this.allergens = new ArrayList<>();
            source.readList(this.allergens, Allergen.class.getClassLoader());
        } else {
            this.allergens = null;
        }

        this.imageUrl = source.readString();
        // The image config travels as a Java Serializable and is cast back to its type.
        this.dynamicImageConfig = (ProductDynamicImageConfig) source.readSerializable();
        // A stored 0 becomes null, so a maxQuantity of 0 and a null one both read back as null.
        int tmpMaxQuantity = source.readInt();
        this.maxQuantity = tmpMaxQuantity != 0 ? tmpMaxQuantity : null;
    }

    public static ProductBuilder builder() {
        return new ProductBuilder();
    }

    /**
     * Makes a copy in which modifiers and nested options are copied element by element, while
     * nutrition, tag categories, perks, tags and allergens get new lists that share their elements
     * with the source. The list getters turn a null source list into an empty one, so all six of
     * these lists are non-null in the copy.
     */
    public Product(Product product) {
        this.productId = product.productId;
        this.name = product.name;
        this.code = product.code;
        this.description = product.description;
        this.label = product.label;
        this.brand = product.brand;
        this.ingredients = product.ingredients;
        this.detail = product.detail;
        this.unit = product.unit;
        this.price = product.price;
        this.available = product.available;
        this.sortOrder = product.sortOrder;
        this.nutritionInformation = new ArrayList<>();
        this.nutritionInformation.addAll(product.getNutritionInformation());
        this.tagCategories = new ArrayList<>();
        this.tagCategories.addAll(product.getTagCategories());
        this.perks = new ArrayList<>();
        this.perks.addAll(product.getPerks());
        this.tags = new ArrayList<>();
        this.tags.addAll(product.getTags());
        this.modifiers = new ArrayList<>();
        for(ProductModifier modifier : product.getModifiers()) {
            this.modifiers.add(new ProductModifier(modifier));
        }

        // Set from the source's productId, not from its cacheKey.
        this.cacheKey = product.productId;
        this.variantId = product.variantId;
        this.selectable = product.selectable;
        // Options are copied recursively through this constructor; a null or empty source list
        // leaves options null.
        if (product.options != null && !product.options.isEmpty()) {
            this.options = new ArrayList<>(product.options.size());
            for (Product options : product.options) {
                this.options.add(new Product(options));
            }
        }

        this.allergens = new ArrayList<>();
        this.allergens.addAll(product.getAllergens());

        this.imageUrl = product.imageUrl;
        this.dynamicImageConfig = product.dynamicImageConfig;
        this.maxQuantity = product.maxQuantity;
    }

    /**
     * Unlike the other list getters, this can return null.
     */
    public List<Product> getOptions() {
        return this.options;
    }

    /**
     * Returns the stored list itself when it is set, and an immutable empty list when it is null;
     * the list getters below follow the same rule.
     */
    public List<ProductModifier> getModifiers() {
        return modifiers == null ? Collections.emptyList() : modifiers;
    }

    public List<ProductNutritionInformation> getNutritionInformation() {
        return nutritionInformation == null ? Collections.emptyList() : nutritionInformation;
    }

    public List<TagCategory> getTagCategories() {
        return tagCategories == null ? Collections.emptyList() : tagCategories;
    }

    public List<Allergen> getAllergens() {
        return allergens == null ? Collections.emptyList() : allergens;
    }

    public List<MenuCategory.Perk> getPerks() {
        return perks == null ? Collections.emptyList() : perks;
    }

    public List<String> getTags() {
        return tags == null ? Collections.emptyList() : tags;
    }

    /**
     * Reports 0 when no price is set; hasPrice tells a price of 0 apart from no price.
     */
    public double getPrice() {
        return price != null ? price : 0;
    }

    /**
     * Delegates the calculation to productTotalPrice, passing this product.
     */
    public double getTotalPrice() {
        return ProductPricingKt.productTotalPrice(this);
    }

    public boolean hasPrice() {
        return price != null;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getCode() {
        return code;
    }

    /**
     * Null becomes an empty string here and in the unit, brand, detail and ingredients getters;
     * hasDescriptiveInfo relies on this for its isEmpty checks.
     */
    public String getLabel() {
        return label == null ? "" : label;
    }

    public String getUnit() {
        return unit == null ? "" : unit;
    }

    public String getBrand() {
        return brand == null ? "" : brand;
    }

    public String getDetail() {
        return detail == null ? "" : detail;
    }

    public String getIngredients() {
        return ingredients == null ? "" : ingredients;
    }

    public ProductDynamicImageConfig getDynamicImageConfig() {
        return dynamicImageConfig;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * Compares the two lists as sets in both directions, so order and repeats are ignored: [a, a,
     * b] matches [b, a]. Expects a non-null list.
     */
    public final boolean hasSameModifiers(List<ProductModifier> productModifier) {
        return getModifiers().containsAll(productModifier) && productModifier.containsAll(getModifiers());
    }

    @Override
    public boolean equals(Object other) {
        // Products are equal when productId, name and the modifier sets match; price, options and
        // the other fields are not compared. The argument's productId and name must be non-null,
        // since equals is called on them.
        if (other instanceof Product) {
            Product product = (Product) other;
            return product.getProductId().equals(this.getProductId()) &&
                    product.getName().equals(this.getName()) &&
                    hasSameModifiers(product.getModifiers());
        } else {
            // Anything that is not a Product falls back to Object's identity comparison.
            return super.equals(other);
        }
    }

    /**
     * The hash uses only productId and name, so equal products always hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(productId, name);
    }

    /**
     * Collects the titles of selected options across all modifiers, in modifier order and then
     * option order, joined by ", ". Example: options A (id 1), B (id 2) and C (id 3), with
     * selected ids holding 1 and 3, give "A, C".
     */
    public String getSelectedOptionsText() {
        StringBuilder s = new StringBuilder();
        // Empty before the first title so the result has no leading separator, then set to ", "
        // for the rest.
        String comma = "";
        // Iterates getModifiers, so a null modifiers field yields an empty string.
        for (ProductModifier modifier : getModifiers()) {
            for (ProductModifier.ModifierOption modifierOption : modifier.getOptions()) {
                if (modifier.getSelectedOptions().contains(modifierOption.getId())) {
                    s.append(comma).append(modifierOption.getTitle());
                    comma = ", ";
                }
            }
        }
        return s.toString();
    }

    /**
     * True when there is descriptive info, any modifier, at least one option, or a maxQuantity
     * above 0; a maxQuantity of 0 or null does not count.
     */
    public boolean hasCustomizations() {
        return hasDescriptiveInfo() || !getModifiers().isEmpty() || (getOptions() != null && !getOptions().isEmpty()) || (getMaxQuantity() != null && getMaxQuantity() > 0);
    }

    /**
     * Checks text through the empty-string getters and lists through the empty-list getters, so
     * null fields count as absent.
     */
    public boolean hasDescriptiveInfo() {
        return !getBrand().isEmpty() || !getIngredients().isEmpty() || !getDetail().isEmpty() || !getNutritionInformation().isEmpty() || !getTagCategories().isEmpty() || !getAllergens().isEmpty();
    }

    public Integer getMaxQuantity() {
        return maxQuantity;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public boolean isAvailable() {
        return available;
    }

    public Boolean getSelectable() {
        return selectable;
    }

    public String getVariantId() {
        return variantId;
    }

    /**
     * Fills a new builder with the fields as stored, so null lists stay null and lists are shared
     * rather than copied; cacheKey, variantId and selectable go in together through
     * setVariantInfo.
     */
    public ProductBuilder toBuilder() {
        return builder()
                .setProductId(productId)
                .setCode(code)
                .setName(name)
                .setDescription(description)
                .setLabel(label)
                .setBrand(brand)
                .setIngredients(ingredients)
                .setDetail(detail)
                .setUnit(unit)
                .setPrice(price)
                .setAvailable(available)
                .setSortOrder(sortOrder)
                .setNutritionInformation(nutritionInformation)
                .setTagCategories(tagCategories)
                .setModifiers(modifiers)
                .setPerks(perks)
                .setTags(tags)
                .setVariantInfo(cacheKey, variantId, selectable)
                .setAllergens(allergens)
                .setImageUrl(imageUrl)
                .setDynamicImageConfig(dynamicImageConfig)
                .setMaxQuantity(maxQuantity);
    }

    /**
     * Builds the copy with the copy constructor instead of Object.clone, so that constructor's
     * list and option copying rules apply.
     */
    @Override
    public Product clone() {
        return new Product(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them; each nullable value gets a
     * flag byte first, 0 for absent and 1 for present.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The presence byte comes before the value so the reader knows whether to read a double.
        dest.writeByte(price == null ? (byte) 0 : 1);
        if (price != null) {
            dest.writeDouble(price);
        }
        dest.writeString(this.productId);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.code);
        dest.writeString(this.label);
        dest.writeString(this.brand);
        dest.writeString(this.ingredients);
        dest.writeString(this.detail);
        dest.writeString(this.unit);
        dest.writeByte((byte) (available ? 1 : 0));
        dest.writeInt(this.sortOrder);

        if (nutritionInformation == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.nutritionInformation);
        }

        if (this.tagCategories == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.tagCategories);
        }

        if (this.modifiers == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.modifiers);
        }

        if (this.perks == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.perks);
        }

        if (this.tags == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.tags);
        }

        dest.writeString(this.cacheKey);
        dest.writeString(this.variantId);
        if (selectable == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeByte((byte) (selectable ? 1 : 0));
        }

        // Unlike the earlier lists, options and allergens count as absent when they are empty as
        // well as when they are null.
        if (options != null && !options.isEmpty()) {
            dest.writeByte((byte) 1);
            dest.writeList(this.options);
        } else {
            dest.writeByte((byte) 0);
        }

        if (allergens != null && !allergens.isEmpty()) {
            dest.writeByte((byte) 1);
            dest.writeList(this.allergens);
        } else {
            dest.writeByte((byte) 0);
        }

        dest.writeString(this.imageUrl);
        dest.writeSerializable(this.dynamicImageConfig);

        // Null is written as 0, the same as a real 0.
        dest.writeInt(maxQuantity != null ? maxQuantity : 0);
    }

    /**
     * Mutable holder whose public fields the Product constructor reads through the static
     * accessors; each setter returns the builder for chaining. build works with any subset of
     * fields set, leaving the rest null, false or 0.
     */
    public static class ProductBuilder {
        public String productId;
        public String code;
        public boolean available;
        public int sortOrder;
        public List<ProductNutritionInformation> nutritionInformation;
        public List<TagCategory> tagCategories;
        public List<ProductModifier> modifiers;
        public List<MenuCategory.Perk> perks;
        public List<String> tags;
        public String cacheKey;
        public String variantId;
        public Boolean selectable;
        public String name;
        public List<Product> options;
        public List<Allergen> allergens;
        public String imageUrl;
        public ProductDynamicImageConfig dynamicImageConfig;
        public Integer maxQuantity;
        public String description;
        public String label;
        public String brand;
        public String ingredients;
        public String detail;
        public String unit;
        public Double price;

        /**
         * The static accessors take the builder as an argument; the list accessors return raw List
         * types.
         */
        public static String getProductId(ProductBuilder builder) {
            return builder.productId;
        }

        public static String getCode(ProductBuilder builder) {
            return builder.code;
        }

        public static boolean isAvailable(ProductBuilder builder) {
            return builder.available;
        }

        public static int getSortOrder(ProductBuilder builder) {
            return builder.sortOrder;
        }

        public static List getNutritionInformation(ProductBuilder builder) {
            return builder.nutritionInformation;
        }

        public static List getTagCategories(ProductBuilder builder) {
            return builder.tagCategories;
        }

        public static List getModifiers(ProductBuilder builder) {
            return builder.modifiers;
        }

        public static List getPerks(ProductBuilder builder) {
            return builder.perks;
        }

        public static List getTags(ProductBuilder builder) {
            return builder.tags;
        }

        public static String getCacheKey(ProductBuilder builder) {
            return builder.cacheKey;
        }

        public static String getVariantId(ProductBuilder builder) {
            return builder.variantId;
        }

        public static Boolean getSelectable(ProductBuilder builder) {
            return builder.selectable;
        }

        public static String getName(ProductBuilder builder) { return builder.name; }

        public static List getOptions(ProductBuilder builder) {
            return builder.options;
        }

        public static List getAllergens(ProductBuilder builder) { return builder.allergens; }

        public static String getImageUrl(ProductBuilder builder) {
            return builder.imageUrl;
        }

        public static ProductDynamicImageConfig getDynamicImageConfig(ProductBuilder builder) {
            return builder.dynamicImageConfig;
        }

        public static Integer getMaxQuantity(ProductBuilder builder) {
            return builder.maxQuantity;
        }

        public static String getDescription(ProductBuilder builder) { return builder.description; }

        public static String getLabel(ProductBuilder builder) { return builder.label; }

        public static String getBrand(ProductBuilder builder) { return builder.brand; }

        public static String getIngredients(ProductBuilder builder) { return builder.ingredients; }

        public static String getDetail(ProductBuilder builder) { return builder.detail; }

        public static String getUnit(ProductBuilder builder) { return builder.unit; }

        public static Double getPrice(ProductBuilder builder) { return builder.price; }

        public ProductBuilder setAllergens(List<Allergen> allergens) {
            this.allergens = allergens;
            return this;
        }

        public ProductBuilder setAvailable(boolean available) {
            this.available = available;
            return this;
        }

        public ProductBuilder setPrice(Double price) {
            this.price = price;
            return this;
        }

        public ProductBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public ProductBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public ProductBuilder setUnit(String unit) {
            this.unit = unit;
            return this;
        }

        public ProductBuilder setTags(List<String> tags) {
            this.tags = tags;
            return this;
        }

        public ProductBuilder setDynamicImageConfig(ProductDynamicImageConfig dynamicImageConfig) {
            this.dynamicImageConfig = dynamicImageConfig;
            return this;
        }

        /**
         * Sets cacheKey, variantId and selectable together in one call.
         */
        public ProductBuilder setVariantInfo(String cacheKey, String variantId, Boolean selectable) {
            this.cacheKey = cacheKey;
            this.variantId = variantId;
            this.selectable = selectable;
            return this;
        }

        public ProductBuilder setDetail(String detail) {
            this.detail = detail;
            return this;
        }

        public ProductBuilder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public ProductBuilder setIngredients(String ingredients) {
            this.ingredients = ingredients;
            return this;
        }

        public ProductBuilder setModifiers(List<ProductModifier> modifiers) {
            this.modifiers = modifiers;
            return this;
        }

        public ProductBuilder setNutritionInformation(List<ProductNutritionInformation> nutritionInformation) {
            this.nutritionInformation = nutritionInformation;
            return this;
        }

        /**
         * Turns nutrition entries into ProductNutritionInformation, keeping each title and making
         * a NutrientInfo from the first two strings of each value row, so every row needs at least
         * two entries. Example: a row ["Fat", "3 g"] gives NutrientInfo("Fat", "3 g"). Null or
         * empty input sets the field to null rather than to an empty list.
         */
        public ProductBuilder setNutritionFromMenuProduct(List<MenuProduct.Nutrition> nutritions) {
            if (nutritions != null && !nutritions.isEmpty()) {
                List<ProductNutritionInformation> list = new ArrayList<>();
                for (MenuProduct.Nutrition nutrition : nutritions) {
                    List<ProductNutritionInformation.NutrientInfo> l = new ArrayList<>();
                    for (List<String> inf : nutrition.getValues()) {
                        l.add(new ProductNutritionInformation.NutrientInfo(inf.get(0),  inf.get(1)));
                    }
                    list.add(new ProductNutritionInformation(nutrition.getTitle(), l));
                }
                nutritionInformation = list;
            } else {
                nutritionInformation = null;
            }
            return this;
        }

        /**
         * Does the same conversion for the other nutrition type, whose value parts expose the
         * nutrient and its value directly; null or empty input also sets the field to null.
         */
        public ProductBuilder setNutritionFromMenuV4Product(List<MenuV4Product.Nutrition> nutritions) {
            if (nutritions != null && !nutritions.isEmpty()) {
                List<ProductNutritionInformation> list = new ArrayList<>();
                for (MenuV4Product.Nutrition nutrition : nutritions) {
                    List<ProductNutritionInformation.NutrientInfo> l = new ArrayList<>();
                    for (MenuV4Product.Nutrition.NutritionInfoPart inf : nutrition.getValues()) {
                        l.add(new ProductNutritionInformation.NutrientInfo(inf.getNutrient(),  inf.getValue()));
                    }
                    list.add(new ProductNutritionInformation(nutrition.getTitle(), l));
                }
                nutritionInformation = list;
            } else {
                nutritionInformation = null;
            }
            return this;
        }

        public ProductBuilder setPerks(List<MenuCategory.Perk> perks) {
            this.perks = perks;
            return this;
        }

        public ProductBuilder setMaxQuantity(Integer maxQuantity) {
            this.maxQuantity = maxQuantity;
            return this;
        }

        public ProductBuilder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public ProductBuilder setBrand(String brand) {
            this.brand = brand;
            return this;
        }

        public ProductBuilder setSortOrder(int sortOrder) {
            this.sortOrder = sortOrder;
            return this;
        }

        public ProductBuilder setOptions(List<Product> options) {
            this.options = options;
            return this;
        }

        public ProductBuilder setTagCategories(List<TagCategory> tagCategories) {
            this.tagCategories = tagCategories;
            return this;
        }

        public ProductBuilder setCode(String code) {
            this.code = code;
            return this;
        }

        public ProductBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        /**
         * Each call builds a new Product that shares this builder's list instances.
         */
        public Product build() {
            return new Product(this);
        }
    }
}
