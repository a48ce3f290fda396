/*
 * Acts as the Crashlytics breadcrumb source, but registration only logs a debug message. The given
 * handler is dropped, so no breadcrumb events ever reach it.
 */
package app.logging;

import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;

public class BreadcrumbHandler implements BreadcrumbSource {
    @Override
    public void registerBreadcrumbHandler(com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler event) {
        Logger.getLogger().d("Could not register handler for breadcrumbs events.");
    }
}
