/*
 * Builds image URLs in the form base/typeFolder/sizeFolder/uri. The item type id picks the folder
 * name, the ItemSize picks a WxH folder, and backslashes are stripped from the stored uri. The
 * base is static and shared by all instances, so setBaseUrl must run before any URL is built.
 */
package com.elnono.secretdj.ui;

import androidx.annotation.IntDef;

import com.elnono.secretdj.api.model.common.Image;
import com.elnono.secretdj.api.model.common.ItemsItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SecretDjUriResolver {

    /** The media host; the application sets it from the setting secret_dj_media_url. */
    private static String BASE_URL;

    public static void setBaseUrl(String baseUrl) {
        BASE_URL = baseUrl;
    }

    /**
     * Limits getPathFromItemTypeId arguments to the five ids it maps; with source retention the
     * check applies only while compiling.
     */
    @IntDef({1, 2, 134217728, 1073741824, 536870912})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemTypeIds {
    }

    public enum ItemSize {
        /**
         * toString yields the size folder name; for example, MEDIUM gives 260x260.
         */
        SMALL, MEDIUM, LARGE, HUDGE;

        @Override
        public String toString() {
            switch (this) {
                case HUDGE:
                    return "640x640";
                case LARGE:
                    return "480x480";
                case MEDIUM:
                    return "260x260";
                case SMALL:
                    return "160x160";
                default:
                    return "";
            }
        }


    }

    public String getSongHiFiUri(ItemsItem itemsItem) {
        return getURLWithSize(itemsItem.image, ItemSize.HUDGE);
    }

    public String getSongThumbUri(ItemsItem itemsItem) {
        return getURLWithSize(itemsItem.image, ItemSize.MEDIUM);
    }

    public String getJukeboxHiFiThumbUri(ItemsItem itemsItem) {
        return getURLWithSize(itemsItem.image, ItemSize.HUDGE);
    }

    public String getJukeboxHiFiThumbUri(Image image) {
        return getURLWithSize(image, ItemSize.HUDGE);
    }

    /**
     * Example: itemTypeId 2, size MEDIUM and uri a\/b.jpg give
     * BASE_URL/songcovers/260x260/a/b.jpg. A null image or a null uri throws NullPointerException.
     */
    public String getURLWithSize(Image image, ItemSize itemSize) {
        String uri = unescape(image.uri);
        String sizeFolder = itemSize.toString();
        String itemTypeFolder = getPathFromItemTypeId(image.itemTypeId);

        return BASE_URL + "/" +
                itemTypeFolder + "/" +
                sizeFolder + "/" +
                uri;
    }


    private String unescape(String image) {
        return image.replace("\\", "");
    }

    private String getPathFromItemTypeId(@ItemTypeIds int itemTypeId) {
        switch (itemTypeId) {
            case 1:
                return "albumcovers";
            case 2:
                return "songcovers";
            case 134217728:
                return "jukeboxes";
            case 1073741824:
                return "useravatars";
            case 536870912:
                return "venues";
        }
        // Unknown ids give an empty folder, which leaves a double slash in the URL.
        return "";

    }
}
