/*
 * Retrofit calls to check in, which emits the created Checkin, and to check out of an existing
 * check-in by its id.
 */
package app.network.api;

import com.dorvono.peppersdk.model.checkin.CheckOutRequest;
import com.dorvono.peppersdk.model.checkin.Checkin;
import com.dorvono.peppersdk.model.checkin.CheckinRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.PUT;

public interface CheckinApi {

    /**
     * checkinId must be non-null, since Retrofit rejects a null path value with an
     * IllegalArgumentException before sending.
     */
    @PUT("checkins/{id}")
    Completable checkOut(@Path("id") String checkinId, @Body CheckOutRequest checkOutRequest);

    @POST("checkins")
    Single<Checkin> checkIn(@Body CheckinRequest checkinRequest);
}
