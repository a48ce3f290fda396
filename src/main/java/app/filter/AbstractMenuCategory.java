/*
 * Immutable value type holding an optional id and a required title for a menu category. Equality,
 * hashing and the text form are all built from both fields, so two instances with the same id and
 * title are interchangeable as keys or list entries.
 */
package app.filter;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AbstractMenuCategory {

    public final String id;

    public final String title;

    public AbstractMenuCategory(@Nullable String id, @NotNull String title) {
        // Fails fast on a null title; id may stay null.
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof AbstractMenuCategory)) {
            return false;
        } else {
            AbstractMenuCategory other = (AbstractMenuCategory)o;
            if (!Intrinsics.areEqual(this.id, other.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        String id = this.id;
        // A null id contributes 0, so with id null and title "A" the hash is 0 * 31 + 65 = 65.
        int result = id == null ? 0 : id.hashCode();
        result = result * 31 + this.title.hashCode();
        return result;
    }

    @NotNull
    public String toString() {
        return "AbstractMenuCategory(id=" + this.id + ", title=" + this.title + ")";
    }
}
