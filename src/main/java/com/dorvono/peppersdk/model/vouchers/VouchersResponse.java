/*
 * Read-only Gson model for one record with five exposed JSON fields, including "_id" mapped to id.
 * Gson fills the fields during deserialization, and the class offers getters but no setters or
 * constructor.
 */
package com.dorvono.peppersdk.model.vouchers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class VouchersResponse {
    @SerializedName("_id")
    @Expose
    private String id;
    /**
     * How the JSON value becomes a Date depends on the date settings of the Gson instance doing
     * the parsing, not on this class.
     */
    @SerializedName("dateRedeemed")
    @Expose
    private Date dateRedeemed;
    @SerializedName("voucherId")
    @Expose
    private String voucherId;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("tenantId")
    @Expose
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
