/*
 * Holds a module's banner layout as the BannerSize name string stored under JSON key "height", and
 * converts it back to BannerSize when read.
 */
package com.dorvono.peppersdk.model.view;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Display {

    public Display() {
    }

    /**
     * Stores the enum name, e.g. "DOUBLE", which getBannerSize maps back.
     */
    public Display(BannerSize size) {
        this.height = size.name();
    }

    @Expose
    @SerializedName("height")
    private String height;

    /**
     * Compares the raw strings, so null and an unknown name are unequal even though both resolve
     * to SINGLE.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Display display = (Display) o;
        return Objects.equals(height, display.height);
    }

    /**
     * Null or unrecognised names resolve to SINGLE through BannerSize.from.
     */
    public BannerSize getBannerSize() {
        return BannerSize.from(height);
    }

    @Override
    public int hashCode() {
        return Objects.hash(height);
    }
}
