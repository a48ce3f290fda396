package com.dorvono.peppersdk.model.vouchers;

import aa.a_2;
import aa.c_2;

/**
 * Holds the voucher code exactly as given; a null code is stored unchanged.
 */
public class RedeemVoucherRequest {
    @c_2("code")
    @a_2
    private String code;

    public RedeemVoucherRequest(String code) {
        this.code = code;
    }
}
