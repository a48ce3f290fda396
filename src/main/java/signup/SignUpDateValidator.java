/*
 * Validates a date of birth through SignUpValidator.isOldEnough. When the date passes, it is
 * formatted as an ISO date and sent to the parent presenter, and invalid dates are dropped without
 * notice.
 */
package signup;

import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;

import app.signup.ParentPresenter;

import kotlin.jvm.internal.Intrinsics;

import app.payment.SignUpValidator;

import app.util2.DateFormatter;

public final class SignUpDateValidator extends DateValidator {
    public final SignUpValidator validator;

    public final ParentPresenter presenter;

    public SignUpDateValidator(SignUpValidator signUpValidationManager, ParentPresenter parentPresenter) {
        super();
        // Both dependencies are required, and a null one throws at construction.
        Intrinsics.checkNotNull(signUpValidationManager, "signUpValidationManager");
        Intrinsics.checkNotNull(parentPresenter, "parentPresenter");
        this.validator = signUpValidationManager;
        this.presenter = parentPresenter;
    }

    @Override
    public void onValidDate(int day, int month, int year) {
        // Re-checks the age rule, so a call with an invalid date does nothing.
        if (isValidDate(day, month, year)) {
            Date parseDate = new Date();
            Calendar cal = Calendar.getInstance();
            // Sets only the year, month and day, so the time-of-day fields keep the current time.
            // Calendar months are zero-based, so month 0 is January.
            cal.set(year, month, day);
            Unit unused = Unit.INSTANCE;
            parseDate.setTime(cal.getTimeInMillis());
            this.presenter.submitDateOfBirth(DateFormatter.INSTANCE.formatIsoDate(parseDate));
        }
    }

    @Override
    public void onInitialize() {
    }

    @Override
    public boolean isValidDate(int day, int month, int year) {
        // The age rule belongs entirely to SignUpValidator.
        return this.validator.isOldEnough(day, month, year);
    }
}
