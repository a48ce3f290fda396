package com.dorvono.peppersdk.model.stamps;

import annotations.BasePresenter;
import annotations.JsonName;

/**
 * Request body for applying a stamp card effect, serialised as an impression string plus a nested
 * effect block.
 */
public class ApplyStampCardEffectRequest {
    @BasePresenter @JsonName("impression")
    private String impression;

    @BasePresenter @JsonName("effect")
    private ApplyEffectBlock effect;

    public ApplyStampCardEffectRequest(String impression, @StampEffectType String type, String
            awardId, int points) {
        this.impression = impression;
        // The effect block is built here, so the type, award id and points are fixed at
        // construction; the class has no setters.
        this.effect = new ApplyEffectBlock(type, awardId, points);
    }

    /**
     * Holds the allowed effect type strings; the wire value differs from the constant name, so
     * EARN sends "REWARD" and BURN sends "REDEEM".
     */
    public @interface StampEffectType {
        String EARN = "REWARD";
        String BURN = "REDEEM";
    }

    /**
     * Inner non-static class, so each instance is tied to an enclosing request and is only created
     * by its constructor.
     */
    public class ApplyEffectBlock {
        @BasePresenter @JsonName("type") @StampEffectType
        private String effectType;

        @BasePresenter @JsonName("awardId")
        private String awardId;

        @BasePresenter @JsonName("points")
        private int points;

        public ApplyEffectBlock(@StampEffectType String effectType, String awardId, int points) {
            this.effectType = effectType;
            this.awardId = awardId;
            this.points = points;
        }
    }
}
