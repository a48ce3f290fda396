/*
 * Groups a list of MenuFilter options under a filter type, id and title as an immutable value
 * whose equality and hash cover all four fields.
 */
package app.order.model;

import kotlin.jvm.internal.Intrinsics;

import com.elnono.tenants.tenantname.features.preorder_oc2.model.AttributeType;

import java.util.List;

public final class MenuFilterGroup {
    public final AttributeType filterType;
    public final List<MenuFilter> filters;
    public final String id;
    public final String title;

    /**
     * All four arguments must be non-null or this throws; the filters list reference is stored as
     * given.
     */
    public MenuFilterGroup(AttributeType filterType, String id, String title, List<MenuFilter> filters) {
        Intrinsics.checkNotNullParameter(filterType, "filterType");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(filters, "filters");
        this.filterType = filterType;
        this.id = id;
        this.title = title;
        this.filters = filters;
    }

    public final AttributeType getFilterType() {
        return this.filterType;
    }

    public final List<MenuFilter> getFilters() {
        return this.filters;
    }

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MenuFilterGroup)) {
            return false;
        }
        MenuFilterGroup menuFilterGroup = (MenuFilterGroup) other;
        // filterType is compared by reference with != rather than through equals, unlike the other
        // fields.
        if (this.filterType != menuFilterGroup.filterType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, menuFilterGroup.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, menuFilterGroup.title)) {
            return false;
        }
        // List equality goes element by element in order, so the same filters in a different order
        // make two groups unequal.
        return Intrinsics.areEqual(this.filters, menuFilterGroup.filters);
    }

    public int hashCode() {
        // Every field is non-null by the constructor, so each hashCode call is made directly
        // without null checks.
        return (((((this.filterType.hashCode() * 31) + this.id.hashCode()) * 31) + this.title.hashCode()) * 31) + this.filters.hashCode();
    }

    public String toString() {
        return "MenuFilterGroup(filterType=" + this.filterType + ", id=" + this.id + ", title=" + this.title + ", filters=" + this.filters + ")";
    }
}
