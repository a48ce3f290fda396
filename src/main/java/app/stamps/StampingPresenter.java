/*
 * Contract between the stamping screen and its presenter, typed to StampingView through
 * BaseController. The observe methods expose streams for the view to subscribe to. The other
 * methods are commands the view calls for detected stamps, award changes and mode toggles.
 */
package app.stamps;

import android.graphics.PointF;

import com.dorvono.peppersdk.model.awards.Award;

import io.reactivex.Observable;

import java.util.List;

import app.injection3.BaseController;

public abstract class StampingPresenter extends BaseController<StampingView> {

    public abstract Observable<Award> observeAward();

    public abstract Observable<StampingMode> observeStampingMode();

    public abstract Observable<Boolean> observeLoading();

    public abstract Observable<Boolean> observeShouldShowStampHere();

    public abstract Observable<Boolean> observeShouldWiggleSwitchMode();

    public abstract Observable<Boolean> observeCanBurn();

    public abstract void setStampCount(int count);

    public abstract void stampAt(List<? extends PointF> points);

    public abstract void setAward(Award award);

    public abstract void showHelpMode();

    public abstract void switchMode();
}
