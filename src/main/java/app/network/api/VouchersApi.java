package app.network.api;

import com.dorvono.peppersdk.model.vouchers.RedeemVoucherRequest;
import com.dorvono.peppersdk.model.vouchers.VouchersResponse;

import io.reactivex.w_2;

import http.Body;
import http.POST;

public interface VouchersApi {

    /**
     * Path starts with a slash, unlike most others. Redeeming a voucher is a single POST.
     */
    @POST("/vouchers/redemption")
    w_2<VouchersResponse> redeemVoucher(@Body RedeemVoucherRequest redeemVoucherRequest);
}
