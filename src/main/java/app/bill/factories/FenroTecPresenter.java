/*
 * Contract between the split dialog and its logic: it provides the streams the view observes for
 * the totals, the current covers and count, and whether each stepper may move, plus the commands
 * the buttons call. The can-streams drive the enabled state of the buttons; implementations still
 * decide whether a command applies.
 */
package app.bill.factories;

import app.injection3.BaseController;

import io.reactivex.Observable;

public abstract class FenroTecPresenter extends BaseController<FenroTecView> {
    public abstract Observable<Double> getOrderTotal();

    public abstract Observable<Boolean> getCanChangeSplitCovers();

    public abstract Observable<Integer> getSplitCoversSubject();

    public abstract Observable<Boolean> getCanDecSplitCount();

    public abstract Observable<Boolean> getCanIncSplitCount();

    public abstract Observable<Integer> getSplitCountSubject();

    public abstract Observable<Double> getTotalForCount();

    public abstract Observable<Boolean> getCanIncSplitCovers();

    public abstract Observable<Boolean> getCanDecSplitCovers();

    public abstract Observable<Double> getPerUserPrice();

    public abstract void incrementSplitCount();

    public abstract void decrementSplitCount();

    public abstract void incrementSplitCovers();

    public abstract void decrementSplitCovers();

    public abstract void applySplit();
}
