package com.dorvono.peppersdk.model.vouchers;

import aa.a_2;
import aa.c_2;

import java.util.Date;

/**
 * There is no constructor or setter, so every getter returns null until other code fills the
 * fields.
 */
public class VouchersResponse {
    @c_2("_id")
    @a_2
    private String id;
    @c_2("dateRedeemed")
    @a_2
    private Date dateRedeemed;
    @c_2("voucherId")
    @a_2
    private String voucherId;
    @c_2("userId")
    @a_2
    private String userId;
    @c_2("tenantId")
    @a_2
    private String tenantId;

    public Date getDateRedeemed() {
        return dateRedeemed;
    }

    public String getId() {
        return id;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getUserId() {
        return userId;
    }

    public String getVoucherId() {
        return voucherId;
    }
}
