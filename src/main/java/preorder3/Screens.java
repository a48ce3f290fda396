/*
 * Each screen kind is a nested subclass of Screens. Kinds without data are single INSTANCE
 * objects. Menu and ProductDetails carry data and define equals and hashCode over it, so two
 * separately built screens with the same content compare equal and hash alike.
 */
package preorder3;

import android.view.View;

import app.menu.Product;
import app.order.model.MenuCategoryGroup;
import app.util.OneShotHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The screens of the pre-order journey, kept on the presenter's navigation stack: the root, the
 * menu (of one category group, or all of it), the category groups, the checkout (Start), the
 * basket of a multi-part order (MpoStart) and a product's details. Screens of the same kind and
 * content are equal.
 */
public abstract class Screens {

    /**
     * Private, so Screens has no subclasses besides the nested ones here, and callers can treat
     * these kinds as the whole set.
     */
    private Screens() {
    }

    public static final class Default extends Screens {
        /**
         * The only instance, since the constructor is private; with no equals override, Default
         * compares by identity, which a single instance makes enough.
         */
        public static final Default INSTANCE = new Default();

        private Default() {
        }
    }

    public static final class Menu extends Screens {
        /** The category group whose categories the menu shows; null shows the whole menu. */
        public final MenuCategoryGroup categoryGroup;

        public Menu(MenuCategoryGroup categoryGroup) {
            this.categoryGroup = categoryGroup;
        }

        /** Bit 1 of the mask means the group is omitted and defaults to null. */
        public Menu(MenuCategoryGroup categoryGroup, int mask, DefaultConstructorMarker marker) {
            // With mask 1 or 3, null is stored whatever group is passed; with mask 0 or 2, the
            // group is kept. The marker is not used.
            this((mask & 1) != 0 ? null : categoryGroup);
        }

        public final MenuCategoryGroup getCategoryGroup() {
            return categoryGroup;
        }

        @Override
        public boolean equals(Object other) {
            // Two menus are equal when their groups are both null or are equal, so new Menu(null)
            // equals another new Menu(null).
            return this == other || (other instanceof Menu && Intrinsics.areEqual(categoryGroup, ((Menu) other).categoryGroup));
        }

        @Override
        public int hashCode() {
            // Consistent with equals: a null group hashes to 0, otherwise the group's own hash is
            // used.
            return categoryGroup == null ? 0 : categoryGroup.hashCode();
        }
    }

    public static final class MenuCategoryGroups extends Screens {
        public static final MenuCategoryGroups INSTANCE = new MenuCategoryGroups();

        private MenuCategoryGroups() {
        }
    }

    /** The checkout. */
    public static final class Start extends Screens {
        public static final Start INSTANCE = new Start();

        private Start() {
        }
    }

    /** The basket of items added to an open (multi-part) order. */
    public static final class MpoStart extends Screens {
        public static final MpoStart INSTANCE = new MpoStart();

        private MpoStart() {
        }
    }

    /**
     * A product's details; the views of the row that opened it are handed over once, for the
     * shared-element transition.
     */
    public static final class ProductDetails extends Screens {
        public final Product product;
        /**
         * The holders take part in equals and hashCode, so details of the same product opened from
         * two rows compare unequal unless their holders are equal.
         */
        public final OneShotHolder<View> imageView;
        public final OneShotHolder<View> titleView;

        public ProductDetails(Product product, OneShotHolder<View> imageView, OneShotHolder<View> titleView) {
            // Only product is checked; either holder may be null, and hashCode counts a null
            // holder as 0.
            Intrinsics.checkNotNullParameter(product, "product");
            this.product = product;
            this.imageView = imageView;
            this.titleView = titleView;
        }

        public final Product getProduct() {
            return product;
        }

        public final OneShotHolder<View> getImageView() {
            return imageView;
        }

        public final OneShotHolder<View> getTitleView() {
            return titleView;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ProductDetails)) {
                return false;
            }
            ProductDetails that = (ProductDetails) other;
            return Intrinsics.areEqual(product, that.product) && Intrinsics.areEqual(imageView, that.imageView)
                    && Intrinsics.areEqual(titleView, that.titleView);
        }

        @Override
        public int hashCode() {
            // Computed as (p * 31 + i) * 31 + t; with both holders null this is product.hashCode()
            // * 961.
            return (product.hashCode() * 31 + (imageView == null ? 0 : imageView.hashCode())) * 31
                    + (titleView == null ? 0 : titleView.hashCode());
        }
    }
}
