/*
 * Describes a group of menu category ids with a title, sort key, optional image and a
 * large-display flag, and passes it between Android components as a Parcelable. One shared
 * recentOrders instance is created when the class loads and is recognised by identity through
 * isRecentOrders. writeToParcel and ParcelCreator.createFromParcel must handle the fields in the
 * same order: id, title, categoryIds, sort, imageUrl, then showLarge as an int.
 */
package app.order.model;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.UUID;

public final class MenuCategoryGroup implements Parcelable {
    public static final Companion companion = new Companion(null);
    /**
     * Assigned once in the static block below; its id is a fresh random UUID each time the class
     * loads, so it cannot be matched by id across processes.
     */
    public static final MenuCategoryGroup recentOrders;
    public final List<String> categoryIds;
    public final String id;
    public final String imageUrl;
    public final boolean showLarge;
    public final int sort;
    public final String title;

    public static final Parcelable.Creator<MenuCategoryGroup> CREATOR = new ParcelCreator();

    public int describeContents() {
        return 0;
    }

    public final static class ParcelCreator implements Parcelable.Creator<MenuCategoryGroup> {
        public MenuCategoryGroup createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads fields in exactly the order writeToParcel writes them, and any non-zero int
            // becomes a true showLarge; a null id or category list from the parcel makes the
            // constructor throw.
            return new MenuCategoryGroup(parcel.readString(), parcel.readString(), parcel.createStringArrayList(), parcel.readInt(), parcel.readString(), parcel.readInt() != 0);
        }

        public MenuCategoryGroup[] newArray(int size) {
            return new MenuCategoryGroup[size];
        }
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.title);
        // The category list is written as a string list so createStringArrayList can rebuild it on
        // read; swapping any two writes here breaks unparcelling.
        out.writeStringList(this.categoryIds);
        out.writeInt(this.sort);
        out.writeString(this.imageUrl);
        out.writeInt(this.showLarge ? 1 : 0);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final MenuCategoryGroup getRecentOrders() {
            return MenuCategoryGroup.getRecentOrdersGroup();
        }
    }

    static {
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
        // Integer.MIN_VALUE gives this group the lowest possible sort value, and it has no
        // categories, no image and no large display.
        recentOrders = new MenuCategoryGroup(uuid, "Recent Orders", CollectionsKt.emptyList(), Integer.MIN_VALUE, null, false);
    }

    /**
     * id and categoryIds must be non-null or this throws; title and imageUrl may be null.
     */
    public MenuCategoryGroup(String id, String title, List<String> categoryIds, int sort, String imageUrl, boolean showLarge) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(categoryIds, "categoryIds");
        this.id = id;
        this.title = title;
        this.categoryIds = categoryIds;
        this.sort = sort;
        this.imageUrl = imageUrl;
        this.showLarge = showLarge;
    }

    public static final MenuCategoryGroup getRecentOrdersGroup() {
        return recentOrders;
    }

    public final List<String> getCategoryIds() {
        return this.categoryIds;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final boolean getShowLarge() {
        return this.showLarge;
    }

    public final boolean isRecentOrders() {
        // Reference comparison, so a copy that equals the shared instance, such as one rebuilt
        // from a parcel, returns false here.
        return this == recentOrders;
    }

    public final String getId() {
        return this.id;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MenuCategoryGroup)) {
            return false;
        }
        MenuCategoryGroup menuCategoryGroup = (MenuCategoryGroup) other;
        if (!Intrinsics.areEqual(this.id, menuCategoryGroup.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, menuCategoryGroup.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryIds, menuCategoryGroup.categoryIds)) {
            return false;
        }
        if (this.sort != menuCategoryGroup.sort) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, menuCategoryGroup.imageUrl)) {
            return false;
        }
        return this.showLarge == menuCategoryGroup.showLarge;
    }

    public int hashCode() {
        // A null title or imageUrl contributes 0, and showLarge adds 1 when true, at the end of
        // the same 31-multiplier chain as the other fields.
        int hashCode = ((((((((this.id.hashCode() * 31) + (this.title == null ? 0 : this.title.hashCode())) * 31) + this.categoryIds.hashCode()) * 31) + this.sort) * 31) + (this.imageUrl == null ? 0 : this.imageUrl.hashCode())) * 31;
        boolean showLarge = this.showLarge;
        return hashCode + (showLarge ? 1 : 0);
    }

    public String toString() {
        return "MenuCategoryGroup(id=" + this.id + ", title=" + this.title + ", categoryIds=" + this.categoryIds + ", sort=" + this.sort + ", imageUrl=" + this.imageUrl + ", showLarge=" + this.showLarge + ")";
    }
}
