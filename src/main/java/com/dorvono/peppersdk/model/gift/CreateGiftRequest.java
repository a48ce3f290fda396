package com.dorvono.peppersdk.model.gift;

import json.BasePresenter;
import json.JsonName;

/**
 * Body for giving a number of points to a cause on behalf of a user.
 */
public class CreateGiftRequest {
    @BasePresenter
    @JsonName("causeId")
    private String causeId;
    @BasePresenter
    @JsonName("userId")
    private String userId;
    /**
     * Boxed so that an unset value stays null rather than defaulting to zero.
     */
    @BasePresenter
    @JsonName("pointsValue")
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
