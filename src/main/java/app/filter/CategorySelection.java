/*
 * Holds a menu category together with whether it is selected. The constructor throws on a null
 * category, and both fields are final, so neither can change afterwards.
 */
package app.filter;

import kotlin.jvm.internal.Intrinsics;

public final class CategorySelection {

    public final AbstractMenuCategory category;

    public final boolean selected;

    public CategorySelection(AbstractMenuCategory category, boolean selected) {
        Intrinsics.checkNotNullParameter(category, "category");
        this.category = category;
        this.selected = selected;
    }

    public final AbstractMenuCategory getCategory() {
        return this.category;
    }

    public final boolean getSelected() {
        return this.selected;
    }
}
