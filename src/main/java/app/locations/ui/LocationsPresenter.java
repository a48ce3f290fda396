/*
 * Contract the locations screen codes against. Setters push in the query, filters, favourites
 * flag, item type and map center. pagedData streams the resulting paged list back, and refreshView
 * asks the attached LocationsView to redraw its filter controls.
 */
package app.locations.ui;

import app.injection3.BaseController;
import location.state.LocationState;

import com.dorvono.peppersdk.model.view.ItemType;

import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

import java.util.List;

import androidx.paging.PagingData;

abstract public class LocationsPresenter  extends BaseController<LocationsView> {

  abstract public Subject<String> searchSubject();

  abstract public Observable<PagingData<LocationState>> pagedData();

  abstract public boolean hasSelectedFilters();

  abstract public void refreshView();

  abstract public void setFilters(List<String> items, boolean isFav);

  abstract public void setCenterLocation(double lat, double lon);

  abstract public void setSearchQuery(String query);

  abstract public void setItemType(ItemType itemType);
}
