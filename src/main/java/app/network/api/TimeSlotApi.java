/*
 * One Retrofit GET that lists time slots for a tenant, location and date, wrapped in
 * ItemsListResponse. The leading slash resolves the path from the host root and ignores any path
 * in the base URL.
 */
package app.network.api;

import com.dorvono.peppersdk.model.common.ItemsListResponse;
import com.dorvono.peppersdk.model.timeslot.TimeSlotModel;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TimeSlotApi {

    @GET("/timeslots")
    Single<ItemsListResponse<TimeSlotModel>> getTimeSlots(@Query("tenantId") String tenantId,
                                              @Query("locationId") String locationId,
                                              @Query("date") String date);

}
