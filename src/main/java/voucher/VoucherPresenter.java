/*
 * redeemVoucher trims the code and stops at a blank one with showFormIncomplete. Otherwise it
 * calls fetchVouchers with a loading indicator. A success is tracked and shown as redeemed; a
 * failure is tracked and its message is shown. onInitialize does nothing, so the presenter has no
 * work until a code is submitted.
 */
package voucher;

import com.elnono.tenants.blueowlcoffee.R;

import app.activity.feed.PepperRepository;
import app.payment.AnalyticsTracker;
import app.payment.LocalizedResources;
import app.injection3.BaseController;
import app.payment.ProgressDialogHelper;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Redeems a voucher code for the user (POST /vouchers/redemption) and tells the screen the result.
 */
public final class VoucherPresenter extends BaseController<VoucherView> {
    public final PepperRepository sdkHelper;
    public final ProgressDialogHelper loadingManager;
    public final LocalizedResources resourceManager;

    public VoucherPresenter(PepperRepository sdkHelper, ProgressDialogHelper loadingManager, LocalizedResources resourceManager) {
        Intrinsics.checkNotNullParameter(sdkHelper, "sdkHelper");
        Intrinsics.checkNotNullParameter(loadingManager, "loadingManager");
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        this.sdkHelper = sdkHelper;
        this.loadingManager = loadingManager;
        this.resourceManager = resourceManager;
    }

    @Override
    public void onInitialize() {
    }

    public final void redeemVoucher(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        // For example, " AB12 " becomes "AB12", and " " becomes "", which counts as blank.
        final String voucherCode = StringsKt.trim(code).toString();
        if (StringsKt.isBlank(voucherCode)) {
            runOnView(view -> {
                view.showFormIncomplete();
                return Unit.INSTANCE;
            });
            return;
        }
        // showLoading is evaluated as an argument, so the indicator is requested before
        // fetchVouchers is called.
        Disposable disposable = sdkHelper.fetchVouchers(voucherCode, loadingManager.showLoading(Integer.valueOf(R.string.progress_redeem_voucher)))
                .subscribe(response -> {
                    AnalyticsTracker.INSTANCE.trackVoucherCodeRedeemSuccess();
                    runOnView(view -> {
                        view.showVoucherRedeemed();
                        return Unit.INSTANCE;
                    });
                }, error -> {
                    // Tracked with the raw message, which may be null; only the text that is shown
                    // falls back.
                    AnalyticsTracker.INSTANCE.trackVoucherCodeRedeemError(error.getMessage());
                    String message = error.getMessage();
                    // For example, an error with no message shows the error_abstract string
                    // instead.
                    final String text = message != null ? message : resourceManager.getString(R.string.error_abstract);
                    runOnView(view -> {
                        view.showError(text);
                        return Unit.INSTANCE;
                    });
                });
        // Registered with addDisposable like the controller's other subscriptions.
        addDisposable(disposable);
    }
}
