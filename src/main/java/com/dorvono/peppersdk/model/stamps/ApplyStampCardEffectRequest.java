/*
 * Builds the request body that applies one effect to a stamp card. Gson writes it from its exposed
 * fields as an impression string plus a nested effect object holding a type, an award id and
 * points. The outer constructor creates that nested block itself from its last three arguments.
 */
package com.dorvono.peppersdk.model.stamps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApplyStampCardEffectRequest {
    @Expose @SerializedName("impression")
    private String impression;

    @Expose @SerializedName("effect")
    private ApplyEffectBlock effect;

    public ApplyStampCardEffectRequest(String impression, @StampEffectType String type, String
            awardId, int points) {
        this.impression = impression;
        this.effect = new ApplyEffectBlock(type, awardId, points);
    }

    /**
     * Annotation used as a marker on String parameters and fields. Its constants hold the wire
     * values, so EARN sends "REWARD" and BURN sends "REDEEM".
     */
    public @interface StampEffectType {
        String EARN = "REWARD";
        String BURN = "REDEEM";
    }

    public class ApplyEffectBlock {
        @Expose @SerializedName("type") @StampEffectType
        private String effectType;

        @Expose @SerializedName("awardId")
        private String awardId;

        @Expose @SerializedName("points")
        private int points;

        public ApplyEffectBlock(@StampEffectType String effectType, String awardId, int points) {
            this.effectType = effectType;
            this.awardId = awardId;
            this.points = points;
        }
    }
}
