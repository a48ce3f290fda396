/*
 * Callbacks reporting whether saving the consent choices succeeded or failed.
 */
package enrollment;

import app.injection3.BaseView;

public interface EnrollmentView extends BaseView {

  void onEnrollmentComplete();

  void onEnrollmentError(String errorMessage);
}
