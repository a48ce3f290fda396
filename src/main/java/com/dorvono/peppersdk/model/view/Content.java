/*
 * Carries the text, image and button fields of one content block as read by Gson from JSON keys
 * with matching names. It is Serializable because ModuleItemProperties, which is Serializable,
 * holds it, and Java serialization needs every nested object to be Serializable as well. Value
 * equality covers all seven fields, and getImageUrl turns an empty image URL into null.
 */
package com.dorvono.peppersdk.model.view;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class Content implements Serializable {

    @Expose
    @SerializedName("body")
    private String body;

    @Expose
    @SerializedName("buttonTitle")
    private String buttonTitle;

    @Expose
    @SerializedName("buttonUrl")
    private String buttonUrl;

    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    @Expose
    @SerializedName("pageTitle")
    private String pageTitle;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    @Expose
    @SerializedName("title")
    private String title;

    public String getBody() {
        return body;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public String getButtonUrl() {
        return buttonUrl;
    }

    /**
     * Replaces an empty string with null and writes that back to the field, so after the first
     * call equals, hashCode and toString also see null. Before any call, an object with "" and one
     * with null are unequal.
     */
    public String getImageUrl() {
        if (imageUrl != null && imageUrl.isEmpty()) {
            imageUrl = null;
        }
        return imageUrl;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Compares all seven string fields with Objects.equals, so null matches null. The classes must
     * match exactly, so a subclass instance is never equal.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Content content = (Content) o;
        return Objects.equals(pageTitle, content.pageTitle) &&
                Objects.equals(title, content.title) &&
                Objects.equals(subtitle, content.subtitle) &&
                Objects.equals(imageUrl, content.imageUrl) &&
                Objects.equals(buttonUrl, content.buttonUrl) &&
                Objects.equals(buttonTitle, content.buttonTitle) &&
                Objects.equals(body, content.body);
    }

    /**
     * Hashes the same seven fields that equals compares, so equal objects always get equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(pageTitle, title, subtitle, imageUrl, buttonUrl, buttonTitle, body);
    }

    /**
     * Null fields print as the word null inside the quotes, e.g. pageTitle='null'.
     */
    @Override
    public String toString() {

        final StringBuilder sb = new StringBuilder("Content{");
        sb.append("pageTitle='").append(pageTitle).append('\'');
        sb.append(", title='").append(title).append('\'');
        sb.append(", subtitle='").append(subtitle).append('\'');
        sb.append(", imageUrl='").append(imageUrl).append('\'');
        sb.append(", buttonUrl='").append(buttonUrl).append('\'');
        sb.append(", buttonTitle='").append(buttonTitle).append('\'');
        sb.append(", body='").append(body).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
