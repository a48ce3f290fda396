/*
 * Holds a module's default map region as read from JSON key defaultRegion.
 */
package com.dorvono.peppersdk.model.view;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ModuleProperties {

    @Expose
    @SerializedName("defaultRegion")
    private Region defaultRegion;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ModuleProperties that = (ModuleProperties) o;
        return Objects.equals(defaultRegion, that.defaultRegion);
    }

    public Region getDefaultRegion() {
        return defaultRegion;
    }

    @Override
    public int hashCode() {
        return Objects.hash(defaultRegion);
    }

    /**
     * The region prints through Region.toString as its three coordinates.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ModuleItemProperties{");
        sb.append("defaultRegion=").append(defaultRegion);
        sb.append('}');
        return sb.toString();
    }
}
