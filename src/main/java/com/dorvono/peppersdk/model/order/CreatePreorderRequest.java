package com.dorvono.peppersdk.model.order;

import serialization.ApiField;
import serialization.BasePresenter;

import java.util.List;

/**
 * Preorder creation request; the scenario is fixed to PREORDER and cannot be set by callers.
 */
public class CreatePreorderRequest {

    @ApiField("scenario")
    @BasePresenter
    private final String scenario = OrderScenario.PREORDER.getApiName();

    @ApiField("basket")
    @BasePresenter
    private final List<BasketItem> basket;

    @ApiField("locationId")
    @BasePresenter
    private final String locationId;

    @ApiField("shortCode")
    @BasePresenter
    private final String shortCode;

    @ApiField("tipAmount")
    @BasePresenter
    private final Double tipAmount;

    @ApiField("redemptions")
    @BasePresenter
    private final List<Redemption> redemptions;

    /**
     * Argument order differs from field order: locationId comes first, and tipAmount precedes
     * shortCode.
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
