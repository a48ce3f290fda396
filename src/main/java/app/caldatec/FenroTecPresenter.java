/*
 * The contract the by-item fragment drives: four observable streams feed its lists, pay button and
 * progress state, and three commands receive its claim, select-all and pay actions.
 */
package app.caldatec;

import io.reactivex.Observable;

import java.util.List;

import app.injection3.BaseController;

import order.model.SplittableOrderItem;

public abstract class FenroTecPresenter extends BaseController<Object> {

    public abstract Observable<List<SplittableOrderItem>> getItems();

    public abstract Observable<Double> getClaimTotal();

    public abstract Observable<Boolean> getCanSubmit();

    public abstract Observable<Boolean> getInProgress();

    public abstract void claimItem(SplittableOrderItem item);

    public abstract void toggleSelectAll();

    public abstract void pay();
}
