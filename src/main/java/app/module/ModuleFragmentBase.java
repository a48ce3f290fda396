package app.module;

import app.injection3.BaseController;

/**
 * Controller type used by module fragments.
 */
public abstract class ModuleFragmentBase extends BaseController<Object> {

}
