/*
 * Request body for a preorder, carrying the basket items, location, tip, short code and
 * redemptions alongside a fixed scenario.
 */
package com.dorvono.peppersdk.model.order;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class CreatePreorderRequest {

    /**
     * Set at declaration, so every instance sends the PREORDER API name and the constructor cannot
     * change it.
     */
    @SerializedName("scenario")
    @Expose
    private final String scenario = OrderScenario.PREORDER.getApiName();

    @SerializedName("basket")
    @Expose
    private final List<BasketItem> basket;

    @SerializedName("locationId")
    @Expose
    private final String locationId;

    @SerializedName("shortCode")
    @Expose
    private final String shortCode;

    @SerializedName("tipAmount")
    @Expose
    private final Double tipAmount;

    @SerializedName("redemptions")
    @Expose
    private final List<Redemption> redemptions;

    /**
     * The parameter order differs from the field order: location first, then basket, tip, short
     * code and redemptions.
     */
    public CreatePreorderRequest(
            String locationId,
            List<BasketItem> basket,
            Double tipAmount,
            String shortCode,
            List<Redemption> redemptions
    ) {
        this.basket = basket;
        this.locationId = locationId;
        this.shortCode = shortCode;
        this.tipAmount = tipAmount;
        this.redemptions = redemptions;
    }


}
