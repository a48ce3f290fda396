/*
 * Abstract controller base that fixes the view type to TabHost and adds no members.
 */
package tabs;

import app.injection3.BaseController;

public abstract class TabBase extends BaseController<TabHost> {

}
