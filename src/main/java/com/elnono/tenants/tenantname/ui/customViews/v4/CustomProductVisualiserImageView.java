/*
 * Rebuilds a square picture of a product from child image views each time clearVisualisation runs.
 * The base image fills the picture. Option images are then added on top, using the ids selected
 * across the product's modifiers. Each child keeps its box, as fractions of the picture, in its
 * tag, and onLayout turns those fractions into pixels of the current size, so the same children
 * fit any width. Any configuration other than BOX with containers is drawn as layers.
 */
package com.elnono.tenants.tenantname.ui.customViews.v4;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.menu.Product;
import app.util2.ImageLoader;

import com.dorvono.peppersdk.model.menu.ProductDynamicImageConfig;
import com.dorvono.peppersdk.model.menu.ProductModifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows a customisable product as it is being built: the product's base image with the images of
 * the selected modifier options on top. A LAYER configuration stacks the option images over the
 * whole picture in their sort order; a BOX configuration puts them into the configured containers
 * (fractions of the picture), each holding up to its count of the options it is suitable for.
 */
public class CustomProductVisualiserImageView extends FrameLayout {

    /**
     * Kept so clearVisualisation can rebuild from it. Null leaves the view empty.
     */
    private Product product;

    public CustomProductVisualiserImageView(Context context) {
        this(context, null);
    }

    public CustomProductVisualiserImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomProductVisualiserImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the product's base image and the images of its selected options. */
    public void setUpWithProduct(Product product) {
        this.product = product;
        clearVisualisation();
    }

    /** Draws the picture again from the product's current selection. */
    public void clearVisualisation() {
        // Old children are removed first, so repeated calls replace the picture instead of
        // stacking images.
        removeAllViews();
        if (product == null || product.getDynamicImageConfig() == null) {
            return;
        }
        ProductDynamicImageConfig config = product.getDynamicImageConfig();
        addImage(config.getBaseImageUrl(), 0f, 0f, 1f, 1f);
        List<String> selected = selectedOptionIds(product);
        if (config.getType() == ProductDynamicImageConfig.DynamicImageType.BOX && config.getContainers() != null) {
            for (ProductDynamicImageConfig.ContainerModel container : config.getContainers()) {
                List<String> fitting = new ArrayList<>();
                for (String id : selected) {
                    // An id takes a slot when three things hold: the container has room, the
                    // config has an image for the id, and the container accepts it (a null
                    // suitable list accepts any id). Selected ids are not used up, so one id can
                    // appear in several containers. For example, a count of 2 with selected a, b
                    // and c, all fitting, keeps a and b.
                    if (fitting.size() < container.getCount() && config.getImageModels() != null
                            && config.getImageModels().containsKey(id)
                            && (container.getSuitableFor() == null || container.getSuitableFor().contains(id))) {
                        fitting.add(id);
                    }
                }
                // The container is split into equal columns, one for each image it holds.
                for (int i = 0; i < fitting.size(); i++) {
                    // For example, a container at x 0.1 with width 0.6 holding three images gives
                    // columns 0.2 wide at x 0.1, 0.3 and 0.5. All of them use the container's y
                    // and height.
                    float width = container.getWidth() / fitting.size();
                    addImage(config.getImageModels().get(fitting.get(i)).getImageUrl(),
                            container.getX() + i * width, container.getY(), width, container.getHeight());
                }
            }
        } else if (config.getImageModels() != null) {
            List<ProductDynamicImageConfig.ImageModel> layers = new ArrayList<>();
            for (String id : selected) {
                ProductDynamicImageConfig.ImageModel model = config.getImageModels().get(id);
                if (model != null) {
                    layers.add(model);
                }
            }
            // Children added later draw on top, so the highest sort ends up uppermost. The sort is
            // stable, so equal sorts keep selection order.
            Collections.sort(layers, (a, b) -> Integer.compare(a.getSort(), b.getSort()));
            for (ProductDynamicImageConfig.ImageModel layer : layers) {
                addImage(layer.getImageUrl(), 0f, 0f, 1f, 1f);
            }
        }
    }

    public boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The picture is square, as wide as the space it is given.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float[] box = (float[]) child.getTag();
            // For example, a 600 by 600 view with box 0.1, 0, 0.2, 1 gives a child at left 60 and
            // top 0, 120 wide and 600 high.
            int l = Math.round(box[0] * width);
            int t = Math.round(box[1] * height);
            int w = Math.round(box[2] * width);
            int h = Math.round(box[3] * height);
            // Each child is measured to its exact box before layout, whatever size the measure
            // pass gave it.
            child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            child.layout(l, t, l + w, t + h);
        }
    }

    private static List<String> selectedOptionIds(Product product) {
        List<String> ids = new ArrayList<>();
        for (ProductModifier modifier : product.getModifiers()) {
            if (modifier.getSelectedOptions() != null) {
                ids.addAll(modifier.getSelectedOptions());
            }
        }
        return ids;
    }

    private void addImage(String url, float x, float y, float width, float height) {
        // An empty url adds no child. In a BOX container the id still counts in the column split,
        // so its column stays empty.
        if (url == null || url.isEmpty()) {
            return;
        }
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setTag(new float[]{x, y, width, height});
        addView(image);
        ImageLoader.loadImage(image, url);
    }
}
