/*
 * Request body listing favourite products under the JSON key favouriteProducts; it only wraps the
 * list passed in and has no getter.
 */
package com.dorvono.peppersdk.model.favourites;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateFavouritesRequest {
    @Expose
    @SerializedName("favouriteProducts")
    private List<FavouriteItem> favouriteProducts;

    public UpdateFavouritesRequest(List<FavouriteItem> favouriteProducts) {
        this.favouriteProducts = favouriteProducts;
    }
}
