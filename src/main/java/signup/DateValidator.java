/*
 * Abstract controller that checks a day, month and year and acts on valid ones.
 */
package signup;

import app.injection3.BaseController;

public abstract class DateValidator extends BaseController<Object> {
    public abstract void onValidDate(int day, int month, int year);

    public abstract boolean isValidDate(int day, int month, int year);


}
