/*
 * Dagger Android injector for PDFViewerActivity; the nested Builder factory takes the activity and
 * returns its injector.
 */
package app.injection;

import com.elnono.tenants.tenantname.features.main.viewers.PDFViewerActivity;

import dagger.android.AndroidInjector;

public interface PDFViewerActivityInjector extends AndroidInjector<PDFViewerActivity> {
    interface Builder extends AndroidInjector.Factory<PDFViewerActivity> {
    }
}
