package app.network.api;

import com.dorvono.peppersdk.model.checkin.CheckOutRequest;
import com.dorvono.peppersdk.model.checkin.Checkin;
import com.dorvono.peppersdk.model.checkin.CheckinRequest;

import io.reactivex.Completable;
import io.reactivex.w_2;

import http.Body;
import http.POST;
import http.Path;
import http.PUT;

/**
 * Check-in lifecycle calls.
 */
public interface CheckinApi {

    /**
     * Check-out updates the existing check-in by id rather than deleting it.
     */
    @PUT("checkins/{id}")
    Completable checkOut(@Path("id") String checkinId, @Body CheckOutRequest checkOutRequest);

    /**
     * The returned Checkin supplies the id that checkOut needs later.
     */
    @POST("checkins")
    w_2<Checkin> checkIn(@Body CheckinRequest checkinRequest);
}
