/*
 * View interface for tab controllers that adds nothing to BaseView.
 */
package tabs;

import app.injection3.BaseView;

public interface TabHost extends BaseView {

}
