/*
 * Lists the fixed banner layouts, each with a width, a height and a count of items that share that
 * width, and derives a height-to-width scale from them. from maps a stored name back to a layout.
 */
package com.dorvono.peppersdk.model.view;

public enum BannerSize {

    SINGLE(600, 200, 1),
    DOUBLE(600, 400, 1),
    FAVOURITE(600, 260, 1),
    FAVOURITE_LISTING(300, 400, 2);

    private final int height;
    private final int width;
    private final int itemsPerWidth;
    private final double scale;

    /**
     * Arguments come in width, height order. The double cast keeps the scale fractional, so SINGLE
     * gets 200 / 600 ≈ 0.333 rather than 0.
     */
    BannerSize(int width, int height, int itemsPerWidth) {
        this.width = width;
        this.height = height;
        this.itemsPerWidth = itemsPerWidth;
        scale = (double) height / width;
    }

    /**
     * Matching is exact and case-sensitive, and null or an unknown name yields SINGLE.
     */
    public static BannerSize from(String string) {
        for (BannerSize size : values()) {
            if (size.name().equals(string)) {
                return size;
            }
        }
        return SINGLE;
    }

    public int getHeight() {
        return height;
    }

    public int getItemsPerWidth() {
        return itemsPerWidth;
    }

    public double getScale() {
        return scale;
    }

    public int getWidth() {
        return width;
    }
}
