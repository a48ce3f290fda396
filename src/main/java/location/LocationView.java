/*
 * View contract for the location screen: set the favourite state and show an error.
 */
package location;

import app.injection3.BaseView;

public interface LocationView extends BaseView {

    void setFavouriteState(boolean isFavourite);

    void showError(String message);
}
