/*
 * Handles the two outcomes of the order-note bottom sheet. A confirmed entry is logged under the
 * note's title and then passed, together with the note, to the fragment's presenter. A dismissal
 * is only logged.
 */
package app.preorder.checkout;

import app.checkout.ui.EnterFieldBottomSheetDialogFragment;
import app.checkout2.CheckoutOrderNote;
import app.payment.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

public final class OrderNoteCallback implements EnterFieldBottomSheetDialogFragment.EnterFieldBottomSheetListener {
    private final CheckoutOrderNote orderNote;
    private final PreOrderCheckoutFragment fragment;

    public OrderNoteCallback(final CheckoutOrderNote orderNote, final PreOrderCheckoutFragment fragment) {
        this.orderNote = orderNote;
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(final String note) {
        // Fails fast with a Kotlin null-parameter error if the sheet confirms with a null string.
        Intrinsics.checkNotNullParameter(note, "input");

        final AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
        // The save is logged before the presenter call, so the event is recorded even if applying
        // the note throws.
        tracker.trackPreorderOrderNoteSaved(this.orderNote.getTitle());
        ((BaseCheckoutPresenter) this.fragment.getPresenter()).applyVoucher(this.orderNote, note);
    }

    @Override
    public void onDismiss() {
        final AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
        tracker.trackPreorderOrderNoteDismissed(this.orderNote.getTitle());
    }
}
