/*
 * Lists the filter groups in a vertical RecyclerView and passes filter clicks to the presenter.
 * The presenter sends back both the groups and the current selection. Once initViews has built the
 * adapter, it starts the presenter, whose emissions reach the adapter through showFilterGroups and
 * showSelectedFilters.
 */
package preorder.filters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elnono.tenants.blueowlcoffee.R;

import app.filter.MenuFilterGroupAdapter;
import app.injection3.BaseFragment;
import app.order.model.MenuFilterGroup;
import app.order.model.PreorderFilter;
import app.ui.binding.FiltersBinding2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Lists the menu's filter groups; a click on a filter toggles it through the presenter, and the
 * selection it reports marks the selected filters.
 */
public class FiltersFragment extends BaseFragment<FiltersView, FiltersPresenter, FiltersBinding2> implements FiltersView {

    /**
     * Built in initViews; showFilterGroups and showSelectedFilters both use it, so neither can run
     * before initViews.
     */
    public MenuFilterGroupAdapter adapter;

    public static FiltersFragment newInstance() {
        return new FiltersFragment();
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FiltersBinding2> getBindingInflater() {
        return FiltersBinding2::inflate;
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.filters_screen_title);
    }

    @Override
    public String getScreenName() {
        return "fragFilters";
    }

    @Override
    public void initViews() {
        getBinding().title.setText(R.string.filters_screen_title);
        uiDecorator.decorateTitle(getBinding().title);
        // The adapter reports a click as a triple of attribute type, group id and filter id,
        // unpacked here in that order for toggleFilter.
        adapter = new MenuFilterGroupAdapter(uiDecorator, filter -> {
            presenter.toggleFilter(filter.getFirst(), filter.getSecond(), filter.getThird());
            return Unit.INSTANCE;
        });
        getBinding().categoryList.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().categoryList.setAdapter(adapter);
        // Started last, so the adapter already exists when the first groups or selection arrive.
        presenter.start();
    }

    @Override
    public void showFilterGroups(List<MenuFilterGroup> groups) {
        adapter.submitItems(groups);
    }

    @Override
    public void showSelectedFilters(List<PreorderFilter> selected) {
        adapter.setFilterGroups(selected);
    }
}
