/*
 * Callbacks the presenter invokes on the screen. stampAdded is true when the award's available
 * stamp count changed after the request.
 */
package app.stamps;

import app.injection3.BaseView;

public interface StampingView extends BaseView {

    void showStampingError();

    void showStampingSuccess(StampingMode mode,
                             boolean stampAdded);

}
