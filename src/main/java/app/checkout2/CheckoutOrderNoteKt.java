/*
 * Copies an OrderNote's title, description and content into a CheckoutOrderNote; a null title or
 * description fails in that constructor.
 */
package app.checkout2;

import kotlin.jvm.internal.Intrinsics;

import app.order.model.OrderNote;

public final class CheckoutOrderNoteKt {
    public static final CheckoutOrderNote toCheckoutOrderNote(final OrderNote orderNote) {
        Intrinsics.checkNotNullParameter(orderNote, "<this>");
        return new CheckoutOrderNote(orderNote.getTitle(), orderNote.getDescription(), orderNote
                .getContent());
    }
}
