/*
 * Wraps a single photo string as the "photo" field of a JSON body; the field is public and can be
 * changed after construction.
 */
package com.dorvono.peppersdk.model.users;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddAvatarRequest {
    @Expose @SerializedName("photo")
    public String photo;

    public AddAvatarRequest(String photo) {
        this.photo = photo;
    }
}
