/*
 * Request body for creating a gift, naming a cause, a user and a points value, as plain fields
 * with getters and setters and no checks.
 */
package com.dorvono.peppersdk.model.gift;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateGiftRequest {
    @Expose
    @SerializedName("causeId")
    private String causeId;
    @Expose
    @SerializedName("userId")
    private String userId;
    /**
     * Boxed, so it can be left null; by default Gson writes no key for a null field.
     */
    @Expose
    @SerializedName("pointsValue")
    private Integer pointsValue;

    public CreateGiftRequest(String causeId, String userId, Integer pointsValue) {
        this.causeId = causeId;
        this.userId = userId;
        this.pointsValue = pointsValue;
    }

    public String getCauseId() {
        return causeId;
    }

    public Integer getPointsValue() {
        return pointsValue;
    }

    public String getUserId() {
        return userId;
    }

    public void setCauseId(String causeId) {
        this.causeId = causeId;
    }

    public void setPointsValue(Integer pointsValue) {
        this.pointsValue = pointsValue;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
