/*
 * Carries section row clicks to the presenter: SectionsAdapter invokes it with the clicked
 * NavigationItem, and it passes the item to onSectionSelected on the fragment's presenter.
 */
package account;

import com.elnono.tenants.tenantname.data.model.NavigationItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class SectionSelectionHandler extends Lambda<Unit> implements Function1<NavigationItem, Unit> {

    /**
     * Held so that getPresenter is called at click time rather than at construction.
     */
    public final AccountFragment fragment;

    @Override
    public Unit invoke(NavigationItem navigationItem) {
        handleSectionSelected(navigationItem);
        return Unit.INSTANCE;
    }

    public final void handleSectionSelected(@NotNull NavigationItem it) {
        ((AccountPresenter) fragment.getPresenter()).onSectionSelected(it);
    }

    public SectionSelectionHandler(AccountFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

}
