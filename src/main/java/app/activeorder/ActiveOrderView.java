/*
 * The only action the presenter needs from the screen is leaving it.
 */
package app.activeorder;

import app.injection3.BaseView;

public interface ActiveOrderView extends BaseView {

    void close();

}
