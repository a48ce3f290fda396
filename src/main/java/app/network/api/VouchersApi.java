/*
 * One Retrofit call that redeems a voucher. The leading slash resolves the path from the host root
 * and ignores any path in the base URL.
 */
package app.network.api;

import com.dorvono.peppersdk.model.vouchers.RedeemVoucherRequest;
import com.dorvono.peppersdk.model.vouchers.VouchersResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VouchersApi {

    @POST("/vouchers/redemption")
    Single<VouchersResponse> redeemVoucher(@Body RedeemVoucherRequest redeemVoucherRequest);
}
