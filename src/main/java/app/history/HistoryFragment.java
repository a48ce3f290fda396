package app.history;

import al.g_2;
import al.m_2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.checkout.ui.EnterFieldDialogFragment;
import app.dialog.CustomDialog;
import app.dialog.DialogType;
import app.events.AppEvents;
import app.injection3.BaseFragment;
import app.menu.ActionSummary;
import app.ui.binding.HistoryFragmentBinding;
import app.util.AppExtensionsKt;
import app.util2.DialogHelper;
import app.util2.EmailValidator;

import com.elnono.tenants.blueowlcoffee.R;
import com.dorvono.peppersdk.model.events.Action;

import java.util.List;

import pk.f_2;
import pk.h_2;
import pk.s_2;

import zk.a_2;
import zk.q_2;

/**
 * Activity history screen with pull-to-refresh and receipt resending.
 */
public final class HistoryFragment extends BaseFragment<HistoryView, HistoryPresenter, HistoryFragmentBinding> implements HistoryView {
    public static final class HistoryFragmentFactory {
        public HistoryFragmentFactory() {
        }

        public final HistoryFragment create() {
            return new HistoryFragment();
        }

        public HistoryFragmentFactory(g_2 marker) {
            this();
        }
    }

    public static final HistoryFragmentFactory factory = new HistoryFragmentFactory((g_2) null);
    /**
     * The adapter is created lazily, because it needs getUiDecorator from the attached fragment.
     */
    public final f_2 historyAdapter$delegate = h_2.b(new HistoryAdapterProvider());
    public final HistoryView selfRef = this;
    public final String screenTag = "fragHistory";
    public final f_2 screenTitle$delegate = h_2.b(new ScreenTitle());

    private final class ScreenTitle extends m_2<String> implements a_2<String> {
        ScreenTitle() {
            super(0);
        }

        @Override
        public final String invoke() {
            String string = HistoryFragment.this.getString(R.string.my_activity_screen_title);
            al.l_2.f(string, "getString(R.string.my_activity_screen_title)");
            return string;
        }
    }

    private final class HistoryAdapterProvider extends m_2<HistoryAdapter> implements a_2<HistoryAdapter> {
        HistoryAdapterProvider() {
            super(0);
        }

        @Override
        public final HistoryAdapter invoke() {
            return new HistoryAdapter(new HistoryItemClickListener(HistoryFragment.this), HistoryFragment.this.getUiDecorator());
        }
    }

    /**
     * Success callback for the history stream; each emitted list replaces the adapter's items.
     */
    private final class HistoryLoaded extends m_2 implements zk.l_2 {
        HistoryLoaded() {
            super(1);
        }

        public final void onLoaded(List<ActionSummary> it) {
            al.l_2.g(it, "it");
            onHistoryLoaded(HistoryFragment.this, it);
        }

        @Override
        public Object invoke(Object list) {
            onLoaded((List) list);
            return s_2.a;
        }
    }

    public static final void onHistoryLoaded(HistoryFragment historyFragment, List list) {
        historyFragment.showHistory(list);
    }

    public static final boolean isValidEmail(String email) {
        return EmailValidator.isValid(email);
    }

    public final HistoryAdapter getHistoryAdapter() {
        return (HistoryAdapter) this.historyAdapter$delegate.getValue();
    }

    public final void showHistory(List<ActionSummary> list) {
        // Logs a health event on every load, before the list is shown.
        getEventBus().logEvent(new AppEvents.HealthEventPayload());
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
        // The presenter is initialised before the subscription below starts loading.
        getPresenter().onInitialize();
        ((HistoryFragmentBinding) getBinding()).actionsListRv.setAdapter(getHistoryAdapter());
        // The disposable is tracked so the subscription can be released with the fragment; errors
        // go to HistoryErrorHandler.
        addDisposable2(AppExtensionsKt.subscribeOnMainNextError(getPresenter().loadHistory(), new HistoryLoaded(), HistoryErrorHandler.INSTANCE));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The listener is registered only while resumed, so callbacks never reach a paused screen.
        getNavigationCallback().unregisterListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        getNavigationCallback().registerListener(this);
    }

    @Override
    public void requestResend(Action action) {
        al.l_2.g(action, "action");
        getNavigationCallback().onResendReceiptRequested(action);
    }

    @Override
    public void setupRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        al.l_2.g(swipeRefreshLayout, "refreshLayout");
        // A refresh is requested as soon as the refresh layout is set up, not only on swipe.
        getPresenter().refresh();
    }

    @Override
    public void showErrorMessage(String str) {
        al.l_2.g(str, "message");
        // Error and normal messages are displayed the same way.
        BaseFragment.displayMessage$default(this, str, (String) null, false, 6, (Object) null);
    }

    @Override
    public void showMessage(String str) {
        al.l_2.g(str, "message");
        BaseFragment.displayMessage$default(this, str, (String) null, false, 6, (Object) null);
    }

    @Override
    public void showResendDialog(Action action, String str) {
        al.l_2.g(action, "action");
        // The str argument pre-fills the input field; input is only confirmed once isValidEmail
        // accepts it, otherwise the invalid-email text is shown.
        EnterFieldDialogFragment.Companion.newInstance(R.string.sli_receipt, getString(R.string.dialog_resend_receipt_title), getString(R.string.dialog_resend_receipt_body), getString(R.string.dialog_resend_receipt_hint), str, getString(R.string.dialog_resend_receipt_ok), getString(R.string.dialog_resend_receipt_cancel), new EnterFieldDialogFragment.InputListener() {
            @Override
            public void onInputConfirmed(String input) {
                al.l_2.g(input, "input");
                getPresenter().resendReceipt(action, input);
            }

            @Override
            public void onDismiss() {
            }
        }, email -> isValidEmail(email), getString(R.string.dialog_resend_receipt_invalid_email)).show(getChildFragmentManager(), "ResendReceiptConfirmationDialog");
    }

    @Override
    public void showResendSuccess() {
        // The default title is used; only the success dialog type is given.
        CustomDialog dialog = CustomDialog.CustomDialogFactory.createWithTitle$default(CustomDialog.factory, DialogType.DIALOG_RESEND_RECEIPT_SUCCESS, (String) null, 2, (Object) null);
        FragmentManager childFragmentManager = getChildFragmentManager();
        al.l_2.f(childFragmentManager, "childFragmentManager");
        DialogHelper.showDialog(dialog, childFragmentManager);
    }

    @Override
    public String getScreenName() {
        return this.screenTag;
    }

    @Override
    public q_2<LayoutInflater, ViewGroup, Boolean, HistoryFragmentBinding> getBindingInflater() {
        return HistoryBindingInflater.INSTANCE;
    }
}
