/*
 * Abstract contract the dialog drives: it reads the award, screen-mode and loading subjects,
 * passes each button press back through the on methods, and hands over the award from onCreate via
 * setAward.
 */
package reward.details;

import com.dorvono.peppersdk.model.awards.Award;
import com.dorvono.peppersdk.model.causes.Cause;

import io.reactivex.subjects.BehaviorSubject;

import app.injection3.BaseController;

public abstract class RewardDetailsPresenter extends BaseController<RewardDetailsView> {
    public abstract Cause getCause();

    public abstract BehaviorSubject<ScreenMode> getScreenMode();

    public abstract BehaviorSubject<Award> getAward();

    public abstract BehaviorSubject<Boolean> getLoadingState();

    public abstract void setAward(Award award);

    public abstract void onTermsRequested();

    public abstract void onTermsAccepted();

    public abstract void onDonateRequested();

    public abstract void onDonateConfirmed(Cause donationCause);

    public abstract void onDonateCancelled();
}
