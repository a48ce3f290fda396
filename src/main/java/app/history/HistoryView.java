package app.history;

import com.dorvono.peppersdk.model.events.Action;

import app.injection3.BaseView;

public interface HistoryView extends BaseView {
    /**
     * Opens the details of an action that has no receipt to resend.
     */
    void requestResend(Action action);

    void showErrorMessage(String str);

    void showMessage(String str);

    void showResendDialog(Action action, String str);

    void showResendSuccess();
}
