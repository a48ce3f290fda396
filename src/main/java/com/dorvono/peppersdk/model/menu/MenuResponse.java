/*
 * Gson unwraps the "menu" key into a Menu; getMenu returns null when the key is missing.
 */
package com.dorvono.peppersdk.model.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper around a location's menu.
 */
public class MenuResponse {
    @Expose
    @SerializedName("menu")
    private Menu menu;

    public Menu getMenu() {
        return menu;
    }
}
