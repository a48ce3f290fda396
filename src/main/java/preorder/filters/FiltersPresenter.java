/*
 * Subscribes to two streams of the pre-order use case, the filter groups and the selected filters,
 * and forwards every emission of each to the view on the main thread. Toggling a filter goes
 * straight to the use case.
 */
package preorder.filters;

import app.injection3.BaseController;

import com.elnono.tenants.tenantname.features.preorder_oc2.model.AttributeType;
import com.elnono.tenants.tenantname.features.preorder_oc2.model.PreOrderUseCase;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * Feeds the filters screen from the pre-order use case's menu filters and selection, and toggles a
 * filter through the use case.
 */
public class FiltersPresenter extends BaseController<FiltersView> {

    public final PreOrderUseCase preOrderUseCase;

    @Inject
    public FiltersPresenter(PreOrderUseCase preOrderUseCase) {
        this.preOrderUseCase = preOrderUseCase;
    }

    @Override
    public void onInitialize() {
        // Both subscriptions are registered with addDisposable. The two streams are independent,
        // so the groups and the selection may arrive in either order.
        addDisposable(preOrderUseCase.getMenuFilterStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(groups -> runOnView(view -> {
                    view.showFilterGroups(groups);
                    return Unit.INSTANCE;
                })));
        addDisposable(preOrderUseCase.getSelectedFilters()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(selected -> runOnView(view -> {
                    view.showSelectedFilters(selected);
                    return Unit.INSTANCE;
                })));
    }

    /**
     * Tells the view nothing itself; a toggle reaches the screen only when the selection stream
     * emits again.
     */
    public void toggleFilter(AttributeType type, String groupId, String filterId) {
        preOrderUseCase.toggleFilter(type, groupId, filterId);
    }
}
