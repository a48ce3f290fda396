/*
 * Screen that lists the user's past actions and lets them resend receipts. initViews attaches a
 * lazily built HistoryAdapter to the list and subscribes to the presenter's loadHistory stream;
 * each emission posts a health event and hands the list to the adapter. Item clicks go back to the
 * presenter through HistoryItemClickListener. The presenter in turn calls the view methods here to
 * show a resend dialog with email validation, a success dialog or messages, or to open an action
 * through the navigation callback.
 */
package app.history;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.checkout.ui.EnterFieldDialogFragment;
import app.dialog.CustomDialog;
import app.dialog.DialogType;
import events.AppEvents;
import app.injection3.BaseFragment;
import app.menu.ActionSummary;
import app.ui.binding.HistoryFragmentBinding;
import app.util.AppExtensionsKt;
import app.util2.DialogHelper;
import app.util2.EmailValidator;

import com.elnono.tenants.blueowlcoffee.R;
import com.dorvono.peppersdk.model.events.Action;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryFragment extends BaseFragment<HistoryView, HistoryPresenter, HistoryFragmentBinding> implements HistoryView {
    public static final class HistoryFragmentFactory {
        public HistoryFragmentFactory() {
        }

        public final HistoryFragment create() {
            return new HistoryFragment();
        }

        public HistoryFragmentFactory(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final HistoryFragmentFactory factory = new HistoryFragmentFactory((DefaultConstructorMarker) null);
    /**
     * Built on first use in initViews; the adapter gets a click listener that refers back to this
     * fragment, plus the fragment's UI decorator.
     */
    public final Lazy historyAdapter$delegate = LazyKt.lazy(new HistoryAdapterProvider());
    public final HistoryView selfRef = this;
    public final String screenTag = "fragHistory";
    public final Lazy screenTitle$delegate = LazyKt.lazy(new ScreenTitle());

    private final class ScreenTitle extends Lambda<String> implements Function0<String> {
        ScreenTitle() {
            super(0);
        }

        @Override
        public final String invoke() {
            String string = HistoryFragment.this.getString(R.string.my_activity_screen_title);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.my_activity_screen_title)");
            return string;
        }
    }

    private final class HistoryAdapterProvider extends Lambda<HistoryAdapter> implements Function0<HistoryAdapter> {
        HistoryAdapterProvider() {
            super(0);
        }

        @Override
        public final HistoryAdapter invoke() {
            return new HistoryAdapter(new HistoryItemClickListener(HistoryFragment.this), HistoryFragment.this.getUiDecorator());
        }
    }

    /**
     * Receives each list emitted by loadHistory; onHistoryLoaded is a static bridge into
     * showHistory.
     */
    private final class HistoryLoaded extends Lambda implements Function1 {
        HistoryLoaded() {
            super(1);
        }

        public final void onLoaded(List<ActionSummary> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            onHistoryLoaded(HistoryFragment.this, it);
        }

        @Override
        public Object invoke(Object list) {
            onLoaded((List) list);
            return Unit.INSTANCE;
        }
    }

    public static final void onHistoryLoaded(HistoryFragment historyFragment, List list) {
        historyFragment.showHistory(list);
    }

    /**
     * Static wrapper so the resend dialog's validator lambda can call the email check.
     */
    public static final boolean isValidEmail(String email) {
        return EmailValidator.isValidEmail(email);
    }

    public final HistoryAdapter getHistoryAdapter() {
        return (HistoryAdapter) this.historyAdapter$delegate.getValue();
    }

    public final void showHistory(List<ActionSummary> list) {
        // A HealthEventPayload is posted on the event bus before the adapter gets the list, once
        // per emission.
        getEventBus().post(new AppEvents.HealthEventPayload());
        getHistoryAdapter().setItems(list);
    }

    @Override
    public String getToolbarTitle() {
        return (String) this.screenTitle$delegate.getValue();
    }

    @Override
    public HistoryView getView2() {
        return this.selfRef;
    }

    @Override
    public void initViews() {
        // onInitialize runs before loadHistory is called, so presenter setup comes before the
        // stream is subscribed.
        getPresenter().onInitialize();
        ((HistoryFragmentBinding) getBinding()).actionsListRv.setAdapter(getHistoryAdapter());
        // The subscription's disposable is registered with the base fragment; errors go to
        // HistoryErrorHandler, which only prints them.
        addDisposable2(AppExtensionsKt.subscribeOnMainNextError(getPresenter().loadHistory(), new HistoryLoaded(), HistoryErrorHandler.INSTANCE));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each pause calls closeActivity on the navigation callback, and each resume reports this
        // fragment again through showFragment.
        getNavigationCallback().closeActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        getNavigationCallback().showFragment(this);
    }

    @Override
    public void requestResend(Action action) {
        Intrinsics.checkNotNullParameter(action, "action");
        getNavigationCallback().showAction(action);
    }

    @Override
    public void setupRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        Intrinsics.checkNotNullParameter(swipeRefreshLayout, "refreshLayout");
        // Called on each pull; the fetch shows its own loading dialog, so the spinner stops at once.
        getPresenter().refresh();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showErrorMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        // Plain messages and errors go through the same showErrorDialog call with the same extra
        // arguments.
        showErrorDialog(str, null, true);
    }

    @Override
    public void showMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        showErrorDialog(str, null, true);
    }

    @Override
    public void showResendDialog(Action action, String str) {
        Intrinsics.checkNotNullParameter(action, "action");
        // Builds the resend dialog with its strings, prefilled with str, which may be null.
        // Confirm sends the action and the typed input to resendReceipt, dismiss does nothing, and
        // the isValidEmail check and invalid-email text are handed to the dialog. It is shown on
        // the child fragment manager under a fixed tag.
        EnterFieldDialogFragment.Companion.newInstance(R.string.sli_receipt, getString(R.string.dialog_resend_receipt_title), getString(R.string.dialog_resend_receipt_body), getString(R.string.dialog_resend_receipt_hint), str, getString(R.string.dialog_resend_receipt_ok), getString(R.string.dialog_resend_receipt_cancel), new EnterFieldDialogFragment.EnterFieldDialogListener() {
            @Override
            public void onConfirm(String input) {
                Intrinsics.checkNotNullParameter(input, "input");
                getPresenter().resendReceipt(action, input);
            }

            @Override
            public void onDismiss() {
            }
        }, email -> isValidEmail(email), getString(R.string.dialog_resend_receipt_invalid_email)).show(getChildFragmentManager(), "ResendReceiptConfirmationDialog");
    }

    @Override
    public void showResendSuccess() {
        // Success is shown as a typed CustomDialog on the child fragment manager, in the same way
        // as the activation screen's error dialog.
        CustomDialog dialog = CustomDialog.newInstance(DialogType.DIALOG_RESEND_RECEIPT_SUCCESS);
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        DialogHelper.showDialog(dialog, childFragmentManager);
    }

    @Override
    public String getScreenName() {
        return this.screenTag;
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, HistoryFragmentBinding> getBindingInflater() {
        return HistoryBindingInflater.INSTANCE;
    }
}
