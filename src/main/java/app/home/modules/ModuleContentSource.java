/*
 * Contract for a paged module: load data, report readiness, count pages, and build each page view.
 */
package app.home.modules;

import android.view.ViewGroup;

public interface ModuleContentSource {
    void load(ModuleContentSource.LoadCallback callback);

    int getCount();
    int getItemsPerWidth();

    Object instantiateItem(ViewGroup collection, int position);

    public interface LoadCallback {
        void onDataReady();
    }
}
