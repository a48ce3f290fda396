/*
 * Relays a category tapped in the picker adapter to the fragment's selectCategoryFromMenu, which
 * stores it, returns the screen to MAIN and scrolls the menu to it. A null category fails the
 * not-null check first.
 */
package app.preorder.menu;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.filter.AbstractMenuCategory;

import kotlin.Unit;

public final class CategoryClickHandler extends Lambda<Unit> implements Function1<AbstractMenuCategory, Unit> {
    public final PreOrderMenuFragment fragment;

    public CategoryClickHandler(PreOrderMenuFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(AbstractMenuCategory menuCategory) {
        onCategorySelected(menuCategory);
        return Unit.INSTANCE;
    }

    public final void onCategorySelected(AbstractMenuCategory it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.fragment.selectCategoryFromMenu(it);
    }
}
