/*
 * Abstract presenter the consent screen calls to save both consent choices.
 */
package enrollment;

import app.injection3.BaseController;

public abstract class EnrollmentPresenter extends BaseController<EnrollmentView> {
  public abstract void saveConsents(boolean shareData, boolean marketing);
}
