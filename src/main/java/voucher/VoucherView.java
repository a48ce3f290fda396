/*
 * The three outcomes of a redemption attempt: blank code, success, or failure with a message.
 */
package voucher;

import app.injection3.BaseView;

/**
 * What the voucher presenter asks the voucher screen to show.
 */
public interface VoucherView extends BaseView {

    void showFormIncomplete();

    void showVoucherRedeemed();

    void showError(String message);
}
