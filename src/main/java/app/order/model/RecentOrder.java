/*
 * Parcelable record of a past order: a date and a list of products, each with a quantity. Writing
 * stores the date as a Serializable, then the item count, then each item's product as a Parcelable
 * followed by its quantity. Reading through CREATOR consumes the same sequence in the same order,
 * so a change to one side must be mirrored on the other. Equality and hashing cover all fields at
 * both levels.
 */
package app.order.model;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import app.menu.Product;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class RecentOrder implements Parcelable {
    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a parcel.
     */
    public static final Creator<RecentOrder> CREATOR = new RecentOrderCreator();
    public final Date date;
    public final List<RecentOrderItem> products;

    private static final class RecentOrderCreator implements Creator<RecentOrder> {
        @Override
        public RecentOrder createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads must follow the write order exactly: date, then count, then that many items.
            Date date = (Date) parcel.readSerializable();
            int size = parcel.readInt();
            // A count of 0 gives an empty list. A negative count makes the ArrayList constructor
            // throw IllegalArgumentException before any item is read.
            List arrayList = new ArrayList(size);
            int i = 0;
            while (i != size) {
                // Items are read inline with RecentOrderItem's creator, matching writeToParcel,
                // which calls item.writeToParcel directly with no class marker.
                arrayList.add(RecentOrderItem.CREATOR.createFromParcel(parcel));
                i++;
            }
            return new RecentOrder(date, (List) arrayList);
        }

        @Override
        public RecentOrder[] newArray(int size) {
            return new RecentOrder[size];
        }
    }

    public static final class RecentOrderItem implements Parcelable {
        public static final Creator<RecentOrderItem> CREATOR = new RecentOrderItemCreator();
        public final Product product;
        public final int quantity;

        private static final class RecentOrderItemCreator implements Creator<RecentOrderItem> {
            @Override
            public RecentOrderItem createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates arguments left to right, so the product is read before the
                // quantity, as the write order requires; the product is loaded with this class's
                // class loader.
                return new RecentOrderItem((Product) parcel.readParcelable(RecentOrderItem.class.getClassLoader()), parcel.readInt());
            }

            @Override
            public RecentOrderItem[] newArray(int size) {
                return new RecentOrderItem[size];
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RecentOrderItem)) {
                return false;
            }
            RecentOrderItem recentOrderItem = (RecentOrderItem) other;
            if (!Intrinsics.areEqual(this.product, recentOrderItem.product)) {
                return false;
            }
            if (this.quantity != recentOrderItem.quantity) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: a product hash of 10 and quantity 3 give 10 × 31 + 3 = 313.
            return (this.product.hashCode() * 31) + this.quantity;
        }

        @Override
        public String toString() {
            return "RecentOrderItem(product=" + this.product + ", quantity=" + this.quantity + ')';
        }

        public final Product getProduct() {
            return this.product;
        }

        /**
         * Quantity is not range-checked; zero or negative values are stored as given.
         */
        public RecentOrderItem(Product product, int quantity) {
            Intrinsics.checkNotNullParameter(product, "product");
            this.product = product;
            this.quantity = quantity;
        }

        public final int getQuantity() {
            return this.quantity;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeParcelable(this.product, flags);
            out.writeInt(this.quantity);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecentOrder)) {
            return false;
        }
        RecentOrder recentOrder = (RecentOrder) other;
        if (!Intrinsics.areEqual(this.date, recentOrder.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.products, recentOrder.products)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // List hashing and equality depend on item order, so two orders holding the same items in
        // a different order are unequal.
        return (this.date.hashCode() * 31) + this.products.hashCode();
    }

    @Override
    public String toString() {
        return "RecentOrder(date=" + this.date + ", products=" + this.products + ')';
    }

    public final Date getDate() {
        return this.date;
    }

    public final List<RecentOrderItem> getProducts() {
        return this.products;
    }

    public RecentOrder(Date date, List<RecentOrderItem> products) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(products, "products");
        this.date = date;
        this.products = products;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeSerializable(this.date);
        List<RecentOrderItem> list = this.products;
        // The count is written before the items so the reader knows how many to consume.
        out.writeInt(list.size());
        for (RecentOrderItem item : list) {
            item.writeToParcel(out, flags);
        }
    }
}
