/*
 * Screen interface the presenter calls to redraw filter controls from its state.
 */
package app.locations.ui;

import app.injection3.BaseView;

import java.util.List;

public interface LocationsView extends BaseView {

  void showFilters(boolean isLoggedIn, boolean showFavFilter, List<String> selectedFilters);
}
