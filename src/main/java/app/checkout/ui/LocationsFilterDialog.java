/*
 * Shows a dialog where the user ticks location filters and, when the arguments say the user is
 * logged in, a "show my locals" checkbox. onCreate reads the arguments and emits one
 * SelectableFilter per LocationFilter value into selectionSubject. setupViews subscribes the
 * adapter to that subject, so each item click or reset replaces the whole list and the adapter
 * re-renders it. Apply gathers the labels of ticked items and passes them, with showMyLocals, to
 * the SelectionListener, then dismisses. Every dismissal also reaches the DismissListener through
 * onDismiss.
 */
package app.checkout.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import app.injection3.BaseBindingDialogFragment;
import app.locations.ui.LocationFilter;
import app.locations.ui.LocationFilterAdapter;
import app.payment.AnalyticsTracker;
import app.theme.UiDecorator;
import app.ui.binding.LocationsFilterBinding;
import app.util.AppExtensionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function3;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LocationsFilterDialog extends BaseBindingDialogFragment<LocationsFilterBinding> {
    /**
     * Entry point for building the dialog with its argument bundle.
     */
    public static final Factory FACTORY = new Factory(null);
    public final String screenName = "LocationsFiltersDialog";
    /**
     * Holds the current list of filters with their ticked state. As a BehaviorSubject it keeps the
     * latest list, so applyFilters and onFilterItemClicked can read it with getValue. The adapter
     * subscription made later in setupViews also receives it at once. Lists are replaced and never
     * edited in place: onFilterItemClicked edits a copy.
     */
    public final BehaviorSubject<List<SelectableFilter>> selectionSubject;
    /**
     * Starts from the arguments in onCreate; in the shown code it changes afterwards only through
     * the checkbox listener.
     */
    public boolean showMyLocals;
    public SelectionListener selectionListener;
    public DismissListener dismissListener;
    /**
     * Builds the adapter on first access and reuses it afterwards; the adapter's click callback
     * leads to onFilterItemClicked.
     */
    public final Lazy filterAdapterLazy;

    /**
     * Immutable pair of a filter and its ticked state; toggling builds a new instance instead of
     * mutating one.
     */
    public static final class SelectableFilter {
        public final LocationFilter filter;
        public final boolean selected;

        public SelectableFilter(LocationFilter filter, boolean z) {
            this.filter = filter;
            this.selected = z;
        }

        public final LocationFilter getFilterValue() {
            return this.filter;
        }

        public final boolean isChecked() {
            return this.selected;
        }

        /**
         * In the mask, bit 1 keeps the original filter and bit 2 keeps the original selected flag.
         * onFilterItemClicked passes mask 1 with a null filter, so the filter is kept and only the
         * flag takes the new value.
         */
        public static SelectableFilter copy$default(SelectableFilter selectableFilter, LocationFilter locationFilter, boolean z, int i, Object obj) {
            if ((i & 1) != 0) {
                locationFilter = selectableFilter.filter;
            }
            if ((i & 2) != 0) {
                z = selectableFilter.selected;
            }
            return selectableFilter.withValues(locationFilter, z);
        }

        public final LocationFilter component1() {
            return this.filter;
        }

        public final boolean component2() {
            return this.selected;
        }

        public final SelectableFilter withValues(LocationFilter locationFilter, boolean z) {
            return new SelectableFilter(locationFilter, z);
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SelectableFilter)) {
                return false;
            }
            SelectableFilter selectableFilter = (SelectableFilter)other;
            // Filters are compared by reference, the same test onFilterItemClicked uses to find an
            // item.
            return this.filter == selectableFilter.filter && this.selected == selectableFilter.selected;
        }

        public int hashCode() {
            // Example: with a filter hash of h, a ticked item hashes to 31h + 1 and an unticked
            // one to 31h, which matches equals.
            int i = this.filter.hashCode() * 31;
            boolean z = this.selected;
            int i2 = 0;
            if (z) {
                i2 = 1;
            }
            return i + i2;
        }

        public String toString() {
            return "SelectableFilter(filter=" + this.filter + ", selected=" + this.selected + ")";
        }
    }

    public static final class Factory {
        public Factory() {
        }

        /**
         * A null selectedItems is stored as an empty ArrayList, so onCreate finds a list whenever
         * the arguments exist. Non-null input is copied because a Bundle takes an ArrayList.
         */
        public final LocationsFilterDialog newInstance(boolean isUserLoggedIn, List<String> selectedItems, boolean showMyLocals) {
            Bundle bundle = new Bundle();
            ArrayList<String> selectedCopy;
            if (selectedItems == null) {
                selectedCopy = null;
            } else {
                selectedCopy = new ArrayList<>(selectedItems);
            }
            bundle.putStringArrayList("arg_selected_items", selectedCopy == null ? new ArrayList<>() : selectedCopy);
            bundle.putBoolean("arg_is_user_logged_in", isUserLoggedIn);
            bundle.putBoolean("arg_show_my_locals", showMyLocals);
            LocationsFilterDialog dialog = new LocationsFilterDialog();
            dialog.setArguments(bundle);
            return dialog;
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    public interface DismissListener {
        void onDismissed();
    }

    public interface SelectionListener {
        void onSelectionApplied(List<String> selectedItems, boolean showMyLocals);
    }

    public LocationsFilterDialog() {

        // The subject starts with no value until onCreate emits the initial list.
        this.selectionSubject = BehaviorSubject.create();
        this.filterAdapterLazy = LazyKt.lazy(() -> new LocationFilterAdapter(getUiDecorator(), locationFilter -> dispatchFilterClick(this, locationFilter)));
    }

    /**
     * Static bridges that let the lambdas below reach instance methods.
     */
    public static final LocationFilterAdapter adapterFrom(LocationsFilterDialog locationsFilterDialog) {
        return locationsFilterDialog.getFilterAdapter();
    }

    public static final void dispatchFilterClick(LocationsFilterDialog locationsFilterDialog, LocationFilter locationFilter) {
        locationsFilterDialog.onFilterItemClicked(locationFilter);
    }

    public static final void onCancelClicked(LocationsFilterDialog locationsFilterDialog, View view) {
        locationsFilterDialog.dismissDialog();
    }

    public static final void onResetClicked(LocationsFilterDialog locationsFilterDialog, View view) {
        locationsFilterDialog.resetFilters();
    }

    public static final void onApplyClicked(LocationsFilterDialog locationsFilterDialog, View view) {
        locationsFilterDialog.applyFilters();
    }

    public static final void onMyLocalsContainerClicked(LocationsFilterDialog locationsFilterDialog, View view) {
        locationsFilterDialog.toggleShowMyLocals();
    }

    public static final void onShowMyLocalsChanged(LocationsFilterDialog locationsFilterDialog, CompoundButton compoundButton, boolean z) {
        locationsFilterDialog.setShowMyLocals(z);
    }

    @Override 
    public void initViews() {
        setupViews();
    }

    /**
     * Only applies UiDecorator styling to the title, buttons, text and checkbox; the filter
     * selection is not touched here.
     */
    public final void bindFilterState() {
        UiDecorator uiDecorator = getUiDecorator();
        uiDecorator.applyTextColors(getBinding().tvTitle);
        uiDecorator.styleTextView(getBinding().btnApply);
        uiDecorator.styleSecondaryTextView(getBinding().btnCancel);
        uiDecorator.styleSecondaryTextView(getBinding().btnClear);
        uiDecorator.applyTextAndLinkColors(getBinding().showMyLocalsText);
        uiDecorator.styleCompoundButton(getBinding().showMyLocalsCheckBox);
    }

    public final LocationFilterAdapter getFilterAdapter() {
        return (LocationFilterAdapter)this.filterAdapterLazy.getValue();
    }

    public final void setupViews() {
        getBinding().rvFilters.setAdapter(getFilterAdapter());
        // With no item animator, the whole-list swap on each toggle redraws without change
        // animations.
        getBinding().rvFilters.setItemAnimator(null);
        LinearLayout linearLayout = getBinding().showMyLocalsContainer;
        Bundle arguments = getArguments();
        // Missing arguments count as logged out, so the "my locals" row is hidden.
        boolean z = arguments != null && arguments.getBoolean("arg_is_user_logged_in", false);
        AppExtensionsKt.setVisibleOrGone(linearLayout, z);
        // The checked state is set before the change listener is attached further down, so this
        // does not call setShowMyLocals.
        getBinding().showMyLocalsCheckBox.setChecked(showMyLocals);
        bindFilterState();
        getBinding().btnCancel.setOnClickListener(view -> LocationsFilterDialog.onCancelClicked(this, view));
        getBinding().btnClear.setOnClickListener(view -> LocationsFilterDialog.onResetClicked(this, view));
        getBinding().btnApply.setOnClickListener(view -> LocationsFilterDialog.onApplyClicked(this, view));
        getBinding().showMyLocalsContainer.setOnClickListener(view -> LocationsFilterDialog.onMyLocalsContainerClicked(this, view));
        getBinding().showMyLocalsCheckBox.setOnCheckedChangeListener((compoundButton, z2) -> LocationsFilterDialog.onShowMyLocalsChanged(this, compoundButton, z2));
        // Every new selection state is pushed to the adapter
        addDisposable(AppExtensionsKt.subscribeOnMainNext(this.selectionSubject, list -> {
            // The first call delivers the list emitted in onCreate, because the BehaviorSubject
            // replays its latest value to new subscribers.
            LocationsFilterDialog.adapterFrom(this).setItems(list);
            return Unit.INSTANCE;
        }));
    }

    /**
     * Example: a list [A unticked, B ticked, C ticked] yields the labels of B and C in that order.
     * A subject without a value yields an empty list. The listener runs before dismiss(), so
     * onDismiss and the DismissListener follow it.
     */
    public final void applyFilters() {
        AnalyticsTracker.INSTANCE.trackLocationFiltersApplied();
        List<SelectableFilter> list = this.selectionSubject.getValue();
        List<String> selectedLabels = null;
        if (list != null) {
            List<SelectableFilter> list2 = new ArrayList<>();
            Iterator<SelectableFilter> iterator2 = list.iterator();
            while (iterator2.hasNext()) {
                SelectableFilter next = iterator2.next();
                if (next.isChecked()) {
                    list2.add(next);
                }

            }

            // Sizes the label list to the number of ticked items.
            selectedLabels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list2, 10));
            Iterator<SelectableFilter> iterator = list2.iterator();
            while (iterator.hasNext()) {
                SelectableFilter element = iterator.next();
                selectedLabels.add(element.getFilterValue().getLabel());
            }

        }

        if (selectedLabels == null) {
            selectedLabels = CollectionsKt.emptyList();
        }

        SelectionListener selectionListener = this.selectionListener;
        if (selectionListener != null) {
            selectionListener.onSelectionApplied(selectedLabels, this.showMyLocals);
        }

        // Plain dismiss(), unlike the cancel path, which allows state loss.
        dismiss();
    }

    public final void dismissDialog() {
        // Dismisses even if the fragment state has already been saved.
        dismissAllowingStateLoss();
    }

    /**
     * Only resets the view state: every filter is emitted unticked in values() order. Unticking
     * the checkbox fires its listener, which clears showMyLocals. The SelectionListener is not
     * called, so nothing takes effect until Apply.
     */
    public final void resetFilters() {
        AnalyticsTracker.INSTANCE.trackLocationFiltersCleared();
        BehaviorSubject<List<SelectableFilter>> filterSubject = this.selectionSubject;
        LocationFilter[] locationFilters = LocationFilter.values();
        List<SelectableFilter> list = new ArrayList<>(locationFilters.length);
        for (LocationFilter locationFilter : locationFilters) {
            list.add(new SelectableFilter(locationFilter, false));
        }

        filterSubject.onNext(list);
        getBinding().showMyLocalsCheckBox.setChecked(false);
    }

    // Toggles the selection of the clicked filter, keeping its position in the list
    public final void onFilterItemClicked(LocationFilter locationFilter) {
        List list = (List)this.selectionSubject.getValue();
        // With no value in the subject yet, the click is ignored and nothing is emitted.
        List list2 = list == null ? null : (List)CollectionsKt.toMutableList(list);
        if (list2 == null) {
            return;
        }
        Iterator it = list2.iterator();
        // Linear search for the first item whose filter is the same reference; i ends as -1 when
        // none matches. Example: in [A, B, C], a click on B gives i = 1.
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            if (((SelectableFilter)it.next()).getFilterValue() == locationFilter) {
                break;
            }
            i++;
        }
        // If the filter is not found, the copied list is emitted unchanged.
        if (i != -1) {
            SelectableFilter selectableFilter = (SelectableFilter)list2.get(i);
            // Mask 1 keeps the filter and flips only the flag; the new item goes back at the same
            // index.
            selectableFilter = SelectableFilter.copy$default(selectableFilter, null, !selectableFilter.isChecked(), 1, null);
            list2.remove(i);
            list2.add(i, selectableFilter);
        }

        // Emitting the new list drives the adapter through the subscription made in setupViews.
        this.selectionSubject.onNext((List<SelectableFilter>)list2);
    }

    public final void setShowMyLocals(boolean z) {
        this.showMyLocals = z;
    }

    /**
     * Flips the checkbox rather than the field; the checkbox listener then writes the new value
     * into showMyLocals, so the two stay in step.
     */
    public final void toggleShowMyLocals() {
        getBinding().showMyLocalsCheckBox.setChecked(!this.showMyLocals);
    }

    public final void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public final void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override 
    public Function3<LayoutInflater, ViewGroup, Boolean, LocationsFilterBinding> getBindingInflater() {
        return LocationsFilterBinding::inflate;
    }

    @Override 
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments2 = getArguments();
        // Missing arguments leave showMyLocals false and treat the selection as empty.
        this.showMyLocals = arguments2 != null && arguments2.getBoolean("arg_show_my_locals", false);
        List<String> list = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            list = arguments.getStringArrayList("arg_selected_items");
        }
        List<String> selectedValues = list;
        if (list == null) {
            selectedValues = CollectionsKt.emptyList();
        }

        BehaviorSubject<List<SelectableFilter>> filterSubject = this.selectionSubject;
        LocationFilter[] locationFilters = LocationFilter.values();
        List<SelectableFilter> items = new ArrayList<>(locationFilters.length);
        // One item per LocationFilter value, in values() order. An item is ticked when its label
        // appears in the arguments. Example: the arguments hold ["X"], so the filter whose label
        // is "X" starts ticked. Labels that match no filter are ignored, and duplicates have no
        // extra effect.
        for (LocationFilter locationFilter : locationFilters) {
            items.add(new SelectableFilter(locationFilter, selectedValues.contains(locationFilter.getLabel())));
        }

        filterSubject.onNext(items);
    }

    @Override 
    public void onDismiss(DialogInterface dialogInterface) {
        // Runs on every dismissal, whether by Apply, Cancel or the system, and before the
        // superclass handling.
        DismissListener dismissListener = this.dismissListener;
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }

        super.onDismiss(dialogInterface);
    }

    @Override 
    public String getScreenName() {
        return this.screenName;
    }

    @Override 
    public boolean isWrapHeight() {
        return true;
    }
}
