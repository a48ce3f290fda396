/*
 * Opens the location details screen under a type of its own, with its arguments built from one
 * location's id.
 */
package nearestlocation;

import com.dorvono.peppersdk.model.locations.Location;

import location.LocationDetailsFragment;

/**
 * The nearest location's screen: the location details screen, opened for the location that was found nearest.
 */
public class NearestLocationFragment extends LocationDetailsFragment {

    public static NearestLocationFragment newInstance(Location location) {
        NearestLocationFragment fragment = new NearestLocationFragment();
        // Only the location's id reaches the arguments.
        fragment.setArguments(LocationDetailsFragment.newInstance(location.get_id()).getArguments());
        return fragment;
    }
}
