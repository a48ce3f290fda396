/*
 * The presenter picks one of these calls for each failure; showFatalError is the one whose
 * contract also closes the journey.
 */
package preorder3;

import java.util.List;

import app.injection3.BaseView;
import app.order.model.TimeSlot;

/**
 * The pre-order host screen as its presenter sees it: the journey errors that it shows.
 */
public interface PreOrderView extends BaseView {

    void showGeneralError(String message);

    /**
     * Takes no message, so the screen supplies its own wording for an invalidated basket.
     */
    void showBasketInvalidated();

    /** Shows the error and closes the journey. */
    void showFatalError(String message);

    /**
     * The chosen time slot can no longer be had: the user must pick one of the available slots
     * (prepTimePadding: the basket's preparation padding in minutes).
     */
    void showTimeSlotNotAvailableError(List<TimeSlot> availableSlots, int prepTimePadding);
}
