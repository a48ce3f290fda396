/*
 * Two-level list for product nutrition data. The outer adapter shows one row per
 * ProductNutritionInformation with a title and a nested RecyclerView. Each row's NutrientAdapter
 * lists that section's nutrient name and value pairs. Both adapters use the same UiDecorator and
 * apply styling when a holder is created, not on each bind, and they inflate rows through the
 * NutritionInflater and NutrientInflater singletons. Each outer holder keeps one nested adapter
 * for its lifetime, and binding only resubmits a section's nutrients to it.
 */
package product.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import com.dorvono.peppersdk.model.menu.ProductNutritionInformation;

import app.ui.binding.NutritionItemBinding;
import app.ui.binding.NutritionValueItemBinding;

import app.theme.UiDecorator;

import app.util.AppExtensionsKt;

import base.BaseAdapter;
import base.BaseViewHolder;

public final class NutritionAdapter extends BaseAdapter<ProductNutritionInformation, NutritionAdapter.NutritionViewHolder> {
    public final UiDecorator uiDecorator;

    public NutritionAdapter(UiDecorator uiDecorator) {
        super(null, 1, null);
        Intrinsics.checkNotNullParameter(uiDecorator, "uiDecorator");
        this.uiDecorator = uiDecorator;
    }

    public final UiDecorator getUiDecorator() {
        return this.uiDecorator;
    }

    @Override
    public NutritionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        NutritionViewHolder holder = new NutritionViewHolder(parent);
        this.getUiDecorator().styleText(holder.getBinding().nutritionText);
        // The nested adapter is attached once per holder, so a recycled holder keeps it and
        // onBindViewHolder only has to swap in a new list.
        holder.getBinding().nutritionValuesRecyclerView.setAdapter((ListAdapter)(new NutrientAdapter(this.getUiDecorator())));
        return holder;
    }

    @Override
    public void onBindViewHolder(NutritionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ProductNutritionInformation item = (ProductNutritionInformation)this.getItem(position);
        holder.getBinding().nutritionText.setText(item.getTitle());
        RecyclerView.Adapter adapter = holder.getBinding().nutritionValuesRecyclerView.getAdapter();
        // If the nested list holds some other adapter, or none, the nutrient rows are left
        // unchanged for this bind.
        NutrientAdapter nutrientsAdapter = adapter instanceof NutrientAdapter ? (NutrientAdapter)adapter : null;
        if (nutrientsAdapter != null) {
            nutrientsAdapter.submitList(item.getNutrientsInfo());
        }
    }

    public static final class NutrientAdapter extends BaseAdapter<ProductNutritionInformation.NutrientInfo, NutrientAdapter.NutrientViewHolder> {
        public final UiDecorator uiDecorator;


        public NutrientAdapter(UiDecorator uiDecorator) {
            super(null,1, null);
            Intrinsics.checkNotNullParameter(uiDecorator, "uiDecorator");
            this.uiDecorator = uiDecorator;
        }

        @Override
        public NutritionAdapter.NutrientAdapter.NutrientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            NutrientViewHolder holder = new NutrientViewHolder(parent);
            this.uiDecorator.styleText(holder.getBinding().title);
            this.uiDecorator.styleText(holder.getBinding().value);
            ((NutritionValueItemBinding) holder.getBinding()).divider.setBackgroundColor(uiDecorator.getColors().getDividerColor());
            return holder;
        }

        @Override
        public void onBindViewHolder(NutritionAdapter.NutrientAdapter.NutrientViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            ProductNutritionInformation.NutrientInfo item = (ProductNutritionInformation.NutrientInfo)this.getItem(position);
            holder.getBinding().title.setText(item.getNutrient());
            holder.getBinding().value.setText(item.getValue());
            View divider =  holder.getBinding().divider;
            Intrinsics.checkNotNullExpressionValue(divider, "binding.divider");
            // Hides the divider on the last row only. For example, with 3 nutrients positions 0
            // and 1 show it, and position 2 hides it because 2 is not less than 2.
            AppExtensionsKt.setVisibleOrGone(divider, position < getItemCount()-1);
        }

        public static final class NutrientViewHolder extends BaseViewHolder<NutritionValueItemBinding> {

            public NutrientViewHolder( ViewGroup parent) {
                // The null check runs after super(), because a Java constructor must call super
                // first, so the base class receives parent before it is checked.
                super(parent, NutrientInflater.INSTANCE);
                Intrinsics.checkNotNullParameter(parent, "parent");
            }
        }
    }


    public static final class NutritionViewHolder extends BaseViewHolder<NutritionItemBinding> {
        public NutritionViewHolder( ViewGroup parent) {
            super(parent, NutritionInflater.INSTANCE);
            Intrinsics.checkNotNullParameter(parent, "parent");
        }

    }
}
