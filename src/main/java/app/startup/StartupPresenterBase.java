/*
 * Base presenter for the start screen, bound to StartupView, which adds one abstract entry point
 * for starting the init chain.
 */
package app.startup;

import app.injection3.BaseController;

public abstract class StartupPresenterBase extends BaseController<StartupView> {

  public abstract void startInitialization();
}
