/*
 * Holds a filter option's id and title as an immutable value, with both required non-null and with
 * equality, hashing and toString based on the two fields.
 */
package app.order.model;

import kotlin.jvm.internal.Intrinsics;

public final class MenuFilter {
    public final String id;
    public final String title;

    public MenuFilter(String id, String title) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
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
        if (!(other instanceof MenuFilter)) {
            return false;
        }
        MenuFilter menuFilter = (MenuFilter) other;
        if (!Intrinsics.areEqual(this.id, menuFilter.id)) {
            return false;
        }
        return Intrinsics.areEqual(this.title, menuFilter.title);
    }

    public int hashCode() {
        // Both fields are non-null from the constructor, so no null handling is needed, and equal
        // objects hash alike because equals compares the same two fields.
        return (this.id.hashCode() * 31) + this.title.hashCode();
    }

    public String toString() {
        return "MenuFilter(id=" + this.id + ", title=" + this.title + ")";
    }
}
