package app.network.api;

import com.dorvono.peppersdk.model.common.ItemsListResponse;
import com.dorvono.peppersdk.model.timeslot.TimeSlotModel;

import io.reactivex.w_2;

import http.GET;
import http.Query;

public interface TimeSlotApi {

    /**
     * Path starts with a slash, unlike the relative paths. The date picks the day whose slots are
     * listed.
     */
    @GET("/timeslots")
    w_2<ItemsListResponse<TimeSlotModel>> getTimeSlots(@Query("tenantId") String tenantId,
                                              @Query("locationId") String locationId,
                                              @Query("date") String date);

}
