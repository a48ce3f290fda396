/*
 * Abstract base type that binds BaseController's type parameter to Object for injectable
 * subclasses.
 */
package app.injection2;

import app.injection3.BaseController;

public abstract class AbstractInjectableFragment
        extends BaseController<Object>
{
}
