package com.dorvono.peppersdk.model.users;

import annotations.BasePresenter;
import annotations.JsonName;

/**
 * Request body carrying a photo string for the avatar.
 */
public class AddAvatarRequest {
    @BasePresenter @JsonName("photo")
    public String photo;

    public AddAvatarRequest(String photo) {
        this.photo = photo;
    }
}
