package app.logging;

import diagnostics.Logger;

public class BreadcrumbHandler implements BreadcrumbListener {
    @Override
    public void onBreadcrumb(BreadcrumbEvent event) {
        Logger.getLogger().log("Could not register handler for breadcrumbs events.");
    }
}
