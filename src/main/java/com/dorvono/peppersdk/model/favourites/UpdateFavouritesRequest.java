package com.dorvono.peppersdk.model.favourites;

import json.BasePresenter;
import json.JsonName;

import java.util.List;

/**
 * Body that sends the user's full favourites list under "favouriteProducts".
 */
public class UpdateFavouritesRequest {
    @BasePresenter
    @JsonName("favouriteProducts")
    private List<FavouriteItem> favouriteProducts;

    public UpdateFavouritesRequest(List<FavouriteItem> favouriteProducts) {
        this.favouriteProducts = favouriteProducts;
    }
}
