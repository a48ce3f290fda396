/*
 * View contract for splitting an order: closing, showing a count, info, warning, error or plain
 * messages, toggling the split dialog and action, and signalling completion.
 */
package app.paymentmethod;

import app.injection3.BaseView;

public interface SplitOrderView extends BaseView {
	void close();

	void showCount(int count);

	void showInfo(String message);

	void showSplitDialog();

	void setSplitEnabled(boolean enabled);

	void showWarning(String message);

	void onSplitDone();

	void showError(String message);

	void showMessage(String message);

	void hideSplitDialog();
}
