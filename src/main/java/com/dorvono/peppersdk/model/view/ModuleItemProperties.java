/*
 * Carries the display and link settings of a module item: texts, an image, a target url, a
 * location id, a nested Content and four boolean flags. Two of the flags are stored under JSON
 * keys that differ from their field names. It is Serializable, which requires the nested Content
 * to be Serializable too. The boolean flags stay false when the JSON omits them.
 */
package com.dorvono.peppersdk.model.view;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class ModuleItemProperties implements Serializable {

    @Expose
    @SerializedName("content")
    private Content content;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    @Expose
    @SerializedName("locationId")
    private String locationId;
    /**
     * Stays false when the key is missing, and is read through hasSendHeaders.
     */
    @Expose
    @SerializedName("sendHeaders")
    private boolean sendHeaders;
    @Expose
    @SerializedName("subtitleTwo")
    private String subtitleTwo;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("useCustomManifest")
    private boolean useCustomManifest;
    /**
     * The JSON key invertTextColour uses a different spelling from the field name. Renaming the
     * field keeps parsing intact, but changing the annotation breaks it.
     */
    @Expose
    @SerializedName("invertTextColour")
    private boolean invertTextColor;
    /**
     * The JSON key showTextBackgroundBar maps to this differently named field.
     */
    @Expose
    @SerializedName("showTextBackgroundBar")
    private boolean showOverlayBackground;
    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    public Content getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleTwo() {
        return subtitleTwo;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean hasSendHeaders() {
        return sendHeaders;
    }

    public boolean hasUseCustomManifest() {
        return useCustomManifest;
    }

    /**
     * All eleven fields take part. Primitives compare with ==, the rest with Objects.equals, and
     * content compares through Content.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ModuleItemProperties that = (ModuleItemProperties) o;
        return sendHeaders == that.sendHeaders &&
                useCustomManifest == that.useCustomManifest &&
                invertTextColor == that.invertTextColor &&
                showOverlayBackground == that.showOverlayBackground &&
                Objects.equals(title, that.title) &&
                Objects.equals(subtitle, that.subtitle) &&
                Objects.equals(subtitleTwo, that.subtitleTwo) &&
                Objects.equals(imageUrl, that.imageUrl) &&
                Objects.equals(url, that.url) &&
                Objects.equals(locationId, that.locationId) &&
                Objects.equals(content, that.content);
    }

    /**
     * Hashes the same eleven fields that equals compares. Only the set of fields must match
     * equals; the order here does not matter for that.
     */
    @Override
    public int hashCode() {
        return Objects.hash(title, subtitle, subtitleTwo, imageUrl, url,
                sendHeaders, useCustomManifest,
                locationId, content, invertTextColor,
                showOverlayBackground);
    }

    /**
     * Prints seven of the fields and leaves out subtitle, subtitleTwo and the two colour flags, so
     * two unequal objects can print the same. Booleans appear quoted, e.g. sendHeaders='true'.
     */
    @Override
    public String toString() {

        final StringBuilder sb = new StringBuilder("ModuleItemProperties{");
        sb.append("title='").append(title).append('\'');
        sb.append(", imageUrl='").append(imageUrl).append('\'');
        sb.append(", url='").append(url).append('\'');
        sb.append(", sendHeaders='").append(sendHeaders).append('\'');
        sb.append(", useCustomManifest='").append(useCustomManifest).append('\'');
        sb.append(", locationId='").append(locationId).append('\'');
        sb.append(", content=").append(content);
        sb.append('}');
        return sb.toString();
    }

    public boolean isInvertTextColor() {
        return invertTextColor;
    }

    public boolean isShowOverlayBackground() {
        return showOverlayBackground;
    }
}
