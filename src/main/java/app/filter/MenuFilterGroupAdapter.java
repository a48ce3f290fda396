/*
 * Renders menu filter groups as cards, each with a title, an optional description and a nested
 * list of filters. The groups come from the base adapter's items, while filterGroups holds the
 * currently selected filters across all groups. On each bind, the selections whose group id
 * matches the card's group are reduced to filter ids and handed to that card's nested
 * FilterAdapter. Tapping a filter reports the group's filter type, the group id and the filter id
 * through onFilterClick. The adapter never changes filterGroups itself, so highlights only change
 * when setFilterGroups is called.
 */
package app.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseAdapter;
import base.BaseViewHolder;

import com.google.android.material.card.MaterialCardView;
import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.features.preorder_oc2.model.AttributeType;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

import app.ui.binding.RvItemMenuFilterGroupBinding;

import app.util.AppExtensionsKt;

import app.order.model.MenuFilter;
import app.order.model.MenuFilterGroup;
import app.order.model.PreorderFilter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.theme.UiDecorator;

public final class MenuFilterGroupAdapter extends BaseAdapter<MenuFilterGroup, MenuFilterGroupAdapter.MenuFilterGroupViewHolder> {

    @NotNull
    public final UiDecorator uiDecorator;

    /**
     * Receives (filter type, group id, filter id) for each tapped filter.
     */
    @NotNull
    public final Function1<Triple<? extends AttributeType, String, String>, Unit> onFilterClick;

    /**
     * Holds the selected filters for all groups, not the groups themselves; each card picks out
     * its own entries by group id.
     */
    @NotNull
    public List<PreorderFilter> filterGroups;

    @NotNull
    public final List<PreorderFilter> getFilterGroups() {
        return this.filterGroups;
    }

    /**
     * Stores the given list as is, without copying it, and redraws every card, since any group's
     * selection may have changed.
     */
    public final void setFilterGroups(@NotNull List<PreorderFilter> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.filterGroups = value;
        this.notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The item id is the hash of the group id, so groups with equal ids get equal item ids.
        return (long)(((MenuFilterGroup)this.getItemAt(position)).getId().hashCode());
    }

    public MenuFilterGroupAdapter(@NotNull UiDecorator uiDecorator, @NotNull Function1<? super Triple<? extends AttributeType, String, String>, Unit> onFilterClick) {
        super(null, 1, null);
        Intrinsics.checkNotNullParameter(uiDecorator, "uiDecorator");
        Intrinsics.checkNotNullParameter(onFilterClick, "onFilterClick");
        this.uiDecorator = uiDecorator;
        this.onFilterClick = (Function1<Triple<? extends AttributeType, String, String>, Unit>) (Function1) onFilterClick;
        this.filterGroups = (List)CollectionsKt.emptyList();
    }

    /**
     * Static accessor the click action uses to reach onFilterClick on the adapter.
     */
    public static final Function1 getOnFilterClick(MenuFilterGroupAdapter adapter) {
        return adapter.onFilterClick;
    }

    @NotNull
    @Override
    public MenuFilterGroupAdapter.MenuFilterGroupViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        MenuFilterGroupAdapter.MenuFilterGroupViewHolder holder = new MenuFilterGroupAdapter.MenuFilterGroupViewHolder(parent);
        this.uiDecorator.decorateCard(holder.getContentContainer());
        this.uiDecorator.decorateText(holder.getTitleView());
        this.uiDecorator.decorateText(holder.getDescriptionView());
        // Each holder gets its own FilterAdapter exactly once; later binds reuse it and only swap
        // its data and click handler.
        holder.getFiltersRecycler().setAdapter(new FilterAdapter(this.uiDecorator));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NotNull MenuFilterGroupAdapter.MenuFilterGroupViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final Context context = holder.itemView.getContext();
        final MenuFilterGroup group = (MenuFilterGroup)this.getItemAt(position);
        TextView titleView = holder.getTitleView();
        String title;
        // A blank title falls back to a localized name chosen by filter type: one for tags, one
        // for allergens, and one for any other type.
        if (!StringsKt.isBlank(group.getTitle())) {
            title = group.getTitle();
        } else {
            title = group.getFilterType() == AttributeType.TAG ? context.getString(R.string.menu_filter_group_title_filters) : (group.getFilterType() == AttributeType.ALLERGEN ? context.getString(R.string.menu_filter_group_title_allergens) : context.getString(R.string.menu_filter_group_title_other));
        }

        titleView.setText((CharSequence)title);
        RecyclerView.Adapter adapter = holder.getFiltersRecycler().getAdapter();
        // If the nested recycler has no FilterAdapter, the filter list is left untouched and only
        // the title and description are bound.
        FilterAdapter filterAdapter = adapter instanceof FilterAdapter ? (FilterAdapter)adapter : null;
        if (filterAdapter != null) {
            List<PreorderFilter> selectedFilters = this.getFilterGroups();
            ArrayList<PreorderFilter> groupFilters = new ArrayList<>();

            // Keeps only selections whose group id equals this group's id. For example, selections
            // (g1,f1), (g2,f3) and (g1,f2) bound against group g1 yield f1 and f2.
            for (PreorderFilter selectedFilter : selectedFilters) {
                if (Intrinsics.areEqual(selectedFilter.getGroupId(), group.getId())) {
                    groupFilters.add(selectedFilter);
                }
            }

            // Capacity is set to the number of matching selections, so the id list does not grow
            // while it fills.
            ArrayList<String> filterIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(groupFilters, 10));
            Iterator<PreorderFilter> iterator = groupFilters.iterator();
            while (iterator.hasNext()) {
                filterIds.add(iterator.next().getFilterId());
            }

            // The selected ids and the filter type are set before submitItems, so the nested
            // adapter has both when it receives this group's filters.
            filterAdapter.setSelectedNames(filterIds);
            filterAdapter.setFilterType(group.getFilterType());
            // Declared on each bind so that it captures this bind's group; a recycled card
            // therefore reports the group it shows now, not an earlier one.
            final class FilterClickAction extends Lambda implements Function1 {
                public final void selectFilter(@NotNull MenuFilter it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Combines the group's type and id with the tapped filter's id into one triple
                    // for onFilterClick.
                    getOnFilterClick(MenuFilterGroupAdapter.this).invoke(new Triple(group.getFilterType(), group.getId(), it.getId()));
                }

                @Override
                public Object invoke(Object p1) {
                    this.selectFilter((MenuFilter)p1);
                    return Unit.INSTANCE;
                }

                FilterClickAction() {
                    super(1);
                }
            }
            filterAdapter.setOnItemClick(new FilterClickAction());
            filterAdapter.submitItems(group.getFilters());
        }

        // Only allergen groups show a description. Other types hide the view and clear its text,
        // so a recycled card does not keep the allergen wording.
        if (group.getFilterType() == AttributeType.ALLERGEN) {
            AppExtensionsKt.setVisibleOrGone(holder.getDescriptionView(), true);
            holder.getDescriptionView().setText((CharSequence)context.getString(R.string.menu_filter_group_description_allergens));
        } else {
            AppExtensionsKt.setVisibleOrGone(holder.getDescriptionView(), false);
            holder.getDescriptionView().setText((CharSequence)null);
        }

    }

    public static final class MenuFilterGroupViewHolder extends BaseViewHolder<RvItemMenuFilterGroupBinding> {

        @NotNull
        public final CardView contentContainer;

        @NotNull
        public final TextView titleView;

        @NotNull
        public final TextView descriptionView;

        @NotNull
        public final RecyclerView filtersRecycler;

        @NotNull
        public final CardView getContentContainer() {
            return this.contentContainer;
        }

        @NotNull
        public final TextView getTitleView() {
            return this.titleView;
        }

        @NotNull
        public final TextView getDescriptionView() {
            return this.descriptionView;
        }

        @NotNull
        public final RecyclerView getFiltersRecycler() {
            return this.filtersRecycler;
        }

        /**
         * Looks up the card, title, description and nested list from the binding once, so binds
         * reach them without repeated lookups.
         */
        public MenuFilterGroupViewHolder(@NotNull ViewGroup parentView) {
            super(parentView, (Function3) MenuFilterGroupInflater.INSTANCE);
            Intrinsics.checkNotNullParameter(parentView, "parentView");
            MaterialCardView card = ((RvItemMenuFilterGroupBinding)((BaseViewHolder) this).getBinding()).contentContainer;
            Intrinsics.checkNotNullExpressionValue(card, "binding.contentContainer");
            // Stored as a CardView so that the decorator's decorateCard can style it.
            this.contentContainer = (CardView)card;
            DefaultFontTextView text = ((RvItemMenuFilterGroupBinding)((BaseViewHolder)this).getBinding()).categoryTitleTv;
            Intrinsics.checkNotNullExpressionValue(text, "binding.categoryTitleTv");
            this.titleView = (TextView)text;
            text = ((RvItemMenuFilterGroupBinding)((BaseViewHolder)this).getBinding()).categoryDescriptionTv;
            Intrinsics.checkNotNullExpressionValue(text, "binding.categoryDescriptionTv");
            this.descriptionView = (TextView)text;
            RecyclerView recycler = ((RvItemMenuFilterGroupBinding)((BaseViewHolder)this).getBinding()).filtersRv;
            Intrinsics.checkNotNullExpressionValue(recycler, "binding.filtersRv");
            this.filtersRecycler = recycler;
        }

        /**
         * Function object the base holder calls to inflate the card binding; invoke unboxes the
         * three arguments and forwards them to inflate.
         */
        public static final class MenuFilterGroupInflater extends FunctionReferenceImpl implements Function3 {

            @NotNull
            public static final MenuFilterGroupAdapter.MenuFilterGroupViewHolder.MenuFilterGroupInflater INSTANCE = new MenuFilterGroupAdapter.MenuFilterGroupViewHolder.MenuFilterGroupInflater();

            @NotNull
            public final RvItemMenuFilterGroupBinding inflate(@NotNull LayoutInflater p1, @Nullable ViewGroup p2, boolean p3) {
                Intrinsics.checkNotNullParameter(p1, "p0");
                return RvItemMenuFilterGroupBinding.inflate(p1, p2, p3);
            }

            public MenuFilterGroupInflater() {
                super(3, RvItemMenuFilterGroupBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/RvItemMenuFilterGroupBinding;", 0);
            }

            @Override
            public Object invoke(Object p1, Object p2, Object p3) {
                return this.inflate((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
            }
        }
    }
}
