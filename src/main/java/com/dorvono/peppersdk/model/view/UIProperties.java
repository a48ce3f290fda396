/*
 * Holds a layout's colour and corner settings as colour strings read by Gson, with built-in
 * defaults for all of them except anchorTitleTextColour. Gson builds it through the no-argument
 * constructor, which keeps the field initialisers, so keys missing from the JSON keep those
 * defaults. The seven-argument constructor sets every field directly, including to null. Equality
 * and hashing cover all seven fields.
 */
package com.dorvono.peppersdk.model.view;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class UIProperties {

    /**
     * The defaults are #RRGGBB strings. Nothing here checks the format, so any string from the
     * JSON is passed on as is.
     */
    @Expose
    @SerializedName("tintColour")
    private String tintColour = "#c49020";

    @Expose
    @SerializedName("anchorBackgroundColour")
    private String anchorBackgroundColour = "#FFFFFF";

    @Expose
    @SerializedName("anchorTextColour")
    private String anchorTextColour = "#283338";

    @Expose
    @SerializedName("primaryActionTextColour")
    private String primaryActionTextColour = "#FFFFFF";

    @Expose
    @SerializedName("primaryActionBackgroundColour")
    private String primaryActionBackgroundColour = "#283338";

    /**
     * Stays false unless the JSON or the full constructor sets it to true.
     */
    @Expose
    @SerializedName("useRoundedCorners")
    private boolean useRoundedCorners = false;

    /**
     * Has no default, so it stays null unless the JSON or the full constructor sets it. Callers
     * reading it must handle null.
     */
    @Expose
    @SerializedName("anchorTitleTextColour")
    private String anchorTitleTextColour;

    public UIProperties() {
    }

    /**
     * Compares the boolean with == and the six colour strings case-sensitively, so "#FFFFFF" and
     * "#ffffff" count as different.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UIProperties that = (UIProperties) o;
        return useRoundedCorners == that.useRoundedCorners &&
                Objects.equals(tintColour, that.tintColour) &&
                Objects.equals(anchorBackgroundColour, that.anchorBackgroundColour) &&
                Objects.equals(anchorTitleTextColour, that.anchorTitleTextColour) &&
                Objects.equals(anchorTextColour, that.anchorTextColour) &&
                Objects.equals(primaryActionTextColour, that.primaryActionTextColour) &&
                Objects.equals(primaryActionBackgroundColour, that.primaryActionBackgroundColour);
    }

    public String getAnchorBackgroundColour() {
        return anchorBackgroundColour;
    }

    public String getAnchorTextColour() {
        return anchorTextColour;
    }

    public String getAnchorTitleTextColour() {
        return anchorTitleTextColour;
    }

    public String getPrimaryActionBackgroundColour() {
        return primaryActionBackgroundColour;
    }

    public String getPrimaryActionTextColour() {
        return primaryActionTextColour;
    }

    public String getTintColour() {
        return tintColour;
    }

    /**
     * Hashes the same seven fields that equals compares.
     */
    @Override
    public int hashCode() {
        return Objects.hash(tintColour, anchorBackgroundColour, anchorTitleTextColour, anchorTextColour,
                primaryActionTextColour, primaryActionBackgroundColour, useRoundedCorners);
    }

    public boolean isUseRoundedCorners() {
        return useRoundedCorners;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("UIProperties{");
        sb.append("tintColour='").append(tintColour).append('\'');
        sb.append(", anchorBackgroundColour='").append(anchorBackgroundColour).append('\'');
        sb.append(", anchorTitleTextColour='").append(anchorTitleTextColour).append('\'');
        sb.append(", anchorTextColour='").append(anchorTextColour).append('\'');
        sb.append(", primaryActionTextColour='").append(primaryActionTextColour).append('\'');
        sb.append(", primaryActionBackgroundColour='").append(primaryActionBackgroundColour).append('\'');
        sb.append(", useRoundedCorners=").append(useRoundedCorners);
        sb.append('}');
        return sb.toString();
    }

    /**
     * The argument order differs from the field declaration order, because anchorTitleTextColour
     * comes third, before anchorTextColour. Two adjacent String arguments can therefore be swapped
     * without a compile error.
     */
    public UIProperties(String tintColour, String anchorBackgroundColour, String anchorTitleTextColour, String anchorTextColour, String primaryActionTextColour, String primaryActionBackgroundColour, boolean useRoundedCorners) {
        this.tintColour = tintColour;
        this.anchorBackgroundColour = anchorBackgroundColour;
        this.anchorTitleTextColour = anchorTitleTextColour;
        this.anchorTextColour = anchorTextColour;
        this.primaryActionTextColour = primaryActionTextColour;
        this.primaryActionBackgroundColour = primaryActionBackgroundColour;
        this.useRoundedCorners = useRoundedCorners;
    }
}
