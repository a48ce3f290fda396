package com.dorvono.peppersdk.model.view;

import serialization.BasePresenter;
import serialization.JsonField;

import java.io.Serializable;
import java.util.Objects;

/**
 * Display and behaviour options for a single item. Some Java field names differ from their JSON
 * keys: invertTextColor reads "invertTextColour", and showOverlayBackground reads
 * "showTextBackgroundBar".
 */
public class ModuleItemProperties implements Serializable {

    @BasePresenter
    @JsonField("content")
    private Content content;
    @BasePresenter
    @JsonField("imageUrl")
    private String imageUrl;
    @BasePresenter
    @JsonField("locationId")
    private String locationId;
    @BasePresenter
    @JsonField("sendHeaders")
    private boolean sendHeaders;
    @BasePresenter
    @JsonField("subtitleTwo")
    private String subtitleTwo;
    @BasePresenter
    @JsonField("title")
    private String title;
    @BasePresenter
    @JsonField("url")
    private String url;
    @BasePresenter
    @JsonField("useCustomManifest")
    private boolean useCustomManifest;
    @BasePresenter
    @JsonField("invertTextColour")
    private boolean invertTextColor;
    @BasePresenter
    @JsonField("showTextBackgroundBar")
    private boolean showOverlayBackground;
    @BasePresenter
    @JsonField("subtitle")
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

    /**
     * Both flags default to false when the JSON omits them.
     */
    public boolean hasSendHeaders() {
        return sendHeaders;
    }

    public boolean hasUseCustomManifest() {
        return useCustomManifest;
    }

    /**
     * All eleven fields take part in equals and hashCode, including the two booleans mapped from
     * differently named JSON keys.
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

    @Override
    public int hashCode() {
        return Objects.hash(title, subtitle, subtitleTwo, imageUrl, url,
                sendHeaders, useCustomManifest,
                locationId, content, invertTextColor,
                showOverlayBackground);
    }

    /**
     * Only some fields are printed: title, subtitle, subtitleTwo, invertTextColor and
     * showOverlayBackground are left out.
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
