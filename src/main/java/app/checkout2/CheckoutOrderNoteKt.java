package app.checkout2;

import al.Intrinsics;

import app.order.model.OrderNote;

public final class CheckoutOrderNoteKt {
    /**
     * Copies the three text fields of an order note; the constructor rejects a null title or
     * description.
     */
    public static final CheckoutOrderNote toCheckoutOrderNote(final OrderNote orderNote) {
        Intrinsics.g(orderNote, "<this>");
        return new CheckoutOrderNote(orderNote.getTitle(), orderNote.getDescription(), orderNote
                .getContent());
    }
}
