/*
 * Exposes BillUseCase streams to ViewBillFragment without changing them and forwards Pay and Split
 * to the parent bill presenter. It holds no state of its own.
 */
package app.bill.ui;

import app.injection3.BaseController;

import bill.presenter.BasePresenter;

import order.model.PaymentItem;
import com.elnono.tenants.tenantname.features.bill.model.BillUseCase;

import io.reactivex.Observable;

import java.util.List;

/**
 * The main bill screen of the table: the order's items and the amount due from the bill, the
 * actions (pay, split, order more) handed to the bill screen's presenter.
 */
public final class ViewBillPresenter extends BaseController<ViewBillFragment> {
    public final BillUseCase billUseCase;
    public final BasePresenter parentPresenter;

    public ViewBillPresenter(BillUseCase billUseCase, BasePresenter parentPresenter) {
        this.billUseCase = billUseCase;
        this.parentPresenter = parentPresenter;
    }

    /**
     * Nothing is loaded at start; the fragment subscribes to the streams itself.
     */
    @Override
    public void onInitialize() {
    }

    public Observable<List<PaymentItem>> getItems() {
        return billUseCase.getPaymentItems();
    }

    /** The amount still due on the bill. */
    public Observable<Double> getAmountDue() {
        return billUseCase.getBalance();
    }

    /**
     * Comes straight from getFenroTecAvailable.
     */
    public Observable<Boolean> getCanSplit() {
        return billUseCase.getFenroTecAvailable();
    }

    /**
     * Checkout and split handling live in the parent presenter; this class only forwards.
     */
    public void pay() {
        parentPresenter.runCheckout();
    }

    public void split() {
        parentPresenter.checkSplitOptions();
    }
}
