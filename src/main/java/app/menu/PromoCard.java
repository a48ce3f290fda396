/*
 * Holds a promo card whose fields Gson maps by their serialized names. Image, subtitle and title
 * are read from the nested button, not from the card's own title field, and missing text or
 * interval values fall back to empty strings or -1.
 */
package app.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromoCard {

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("button")
    private PromoButton button;

    @Expose
    @SerializedName("interval")
    private Integer interval;

    @Expose
    @SerializedName("title")
    private String title;

    public PromoButton getButton() {
        return button;
    }

    /**
     * Needs a non-null button, as do the subtitle and title getters.
     */
    public String getImage() {
        return button.getImage();
    }

    public String getSubtitle() {
        return button.getSubtitle();
    }

    public String getTitle() {
        return button.getTitle();
    }

    /**
     * Returns -1 when no interval was given.
     */
    public int getInterval() {
        return interval == null ? -1 : interval;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public static class PromoButton {
        @Expose
        @SerializedName("state")
        private String state;

        @Expose
        @SerializedName("title")
        private String title;

        @Expose
        @SerializedName("subtitle")
        private String subtitle;

        @Expose
        @SerializedName("image")
        private String image;

        public String getImage() {
            return image;
        }

        public String getSubtitle() {
            return subtitle == null ? "" : subtitle;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }
    }
}
