/*
 * Builds Google Maps MarkerOptions at the given coordinates with the given title. When a Context
 * is supplied and it holds the app's map_pin mipmap, that image is used as the icon; otherwise the
 * library's default marker is kept.
 */
package app.util2;

import android.content.Context;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public final class MapMarkerKt {
    public static final MarkerOptions createMapMarker(Context $this$createMapMarker, String title, double lat, double lng) {
        MarkerOptions marker = new MarkerOptions().position(new LatLng(lat, lng));
        if ($this$createMapMarker != null) {
            int iconId = $this$createMapMarker.getResources().getIdentifier("map_pin", "mipmap", $this$createMapMarker.getPackageName());
            // getIdentifier returns 0 when no such resource exists, so a missing pin leaves the
            // default icon in place.
            if (iconId != 0) {
                marker.icon(BitmapDescriptorFactory.fromResource(iconId));
            }
        }
        marker.title(title);
        return marker;
    }
}
