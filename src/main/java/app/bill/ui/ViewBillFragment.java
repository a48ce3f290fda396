/*
 * Shows the bill by binding a BillItemAdapter list and two buttons to the presenter's item, amount
 * and split streams. Each stream is observed on the main thread and registered with addDisposable.
 * Taps on Pay and Split go straight to the presenter.
 */
package app.bill.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.injection3.BaseFragment;
import app.ui.binding.ModuleView;
import app.util.AppExtensionsKt;
import app.util2.CurrencyFormatter;

import com.elnono.tenants.blueowlcoffee.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.functions.Function3;

/**
 * The main screen of the bill at the table (tag "ViewBillFragment" in BillMainActivity): the
 * order's items, and Pay (the whole amount due) and Split (Order more is the activity's button).
 */
public final class ViewBillFragment extends BaseFragment<ViewBillFragment, ViewBillPresenter, ModuleView> {

    /**
     * Used both as the fragment tag and as the screen name.
     */
    public static final String TAG = "ViewBillFragment";

    private BillItemAdapter itemsAdapter;

    public static ViewBillFragment newInstance() {
        return new ViewBillFragment();
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.view_bill_screen_title);
    }

    @Override
    public ViewBillFragment getView2() {
        return this;
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, ModuleView> getBindingInflater() {
        return ModuleView::inflate;
    }

    @Override
    public void initViews() {
        ModuleView binding = getBinding();
        itemsAdapter = new BillItemAdapter(true, getUiDecorator());
        binding.itemsRv.setAdapter(itemsAdapter);
        // Placeholder text until the first amount arrives and replaces it with the formatted sum.
        binding.payBtn.setText(getString(R.string.view_bill_pay_btn));
        binding.splitBtn.setText(getString(R.string.view_bill_split_btn));
        binding.payBtn.setOnClickListener(view -> getPresenter().pay());
        binding.splitBtn.setOnClickListener(view -> getPresenter().split());
        ViewBillPresenter presenter = getPresenter();
        // An error in any of these streams is only printed and ends that subscription, so the view
        // keeps its last state.
        addDisposable(presenter.getItems().observeOn(AndroidSchedulers.mainThread()).subscribe(items -> {
            itemsAdapter.submitList(items);
            // An empty bill shows the placeholder in place of the items.
            AppExtensionsKt.setVisibleOrGone(binding.itemsRvContainer, !items.isEmpty());
            AppExtensionsKt.setVisibleOrGone(binding.placeholderContainer, items.isEmpty());
        }, Throwable::printStackTrace));
        addDisposable(presenter.getAmountDue().observeOn(AndroidSchedulers.mainThread()).subscribe(amount -> {
            // Example: an amount of 12.5 gives the pay label followed by a space and the
            // currency-formatted amount.
            binding.payBtn.setText(getString(R.string.view_bill_pay_btn) + " " + CurrencyFormatter.formatCurrency(getResources(), amount));
            // Zero or a negative amount disables Pay.
            binding.payBtn.setEnabled(amount > 0);
        }, Throwable::printStackTrace));
        // When the stream gives false, the Split button is gone, not just disabled.
        addDisposable(presenter.getCanSplit().observeOn(AndroidSchedulers.mainThread())
                .subscribe(canSplit -> AppExtensionsKt.setVisibleOrGone(binding.splitBtn, canSplit), Throwable::printStackTrace));
    }
}
