/*
 * An image view whose height comes from a banner size chosen in XML and from the width it is
 * given. The constructor reads that size once, and each measure pass turns it into a height spec.
 * loadBanner defers an image load to the view's message queue.
 */
package com.elnono.tenants.tenantname.ui.customViews.v4;

import com.elnono.tenants.blueowlcoffee.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dorvono.peppersdk.model.view.BannerSize;

import modules.BannerSizeMeasure;

import com.squareup.picasso.Transformation;

import app.util2.ImageLoader;


import kotlin.Unit;

public final class BannerImageView extends AppCompatImageView {
    public BannerSize bannerSize;

    public BannerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
    }

    public BannerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.readStyle(context, attrs);
    }

    public final void readStyle(Context context, AttributeSet attrs) {
        // Index 0 is the first attribute of the styleable. A missing or unrecognised value falls
        // back to SINGLE, so every constructor path leaves bannerSize set.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BannerImageView);
        Intrinsics.checkNotNullExpressionValue(a, "context.obtainStyledAttributes(attrs, R.styleable.BannerImageView)");
        switch(a.getInt(0, 0)) {
            case 0:
                this.bannerSize = BannerSize.SINGLE;
                break;
            case 1:
                this.bannerSize = BannerSize.DOUBLE;
                break;
            case 2:
                this.bannerSize = BannerSize.FAVOURITE;
                break;
            case 3:
                this.bannerSize = BannerSize.FAVOURITE_LISTING;
                break;
            default:
                this.bannerSize = BannerSize.SINGLE;
        }

        Unit unit = Unit.INSTANCE;
        // Recycling hands the typed array back to the framework once all reads are done.
        a.recycle();
    }

    public final void loadBanner(String url) {
        // Posting runs the load after the UI thread's current work instead of inside the caller's
        // call.
        this.post((Runnable)(new Runnable() {
            public final void run() {
                BannerImageView.showBanner(BannerImageView.this, url);
            }
        }));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultWidth = MeasureSpec.getSize(widthMeasureSpec);
        BannerSize bannerSize = this.bannerSize;
        if (bannerSize == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bannerHeight");
        }

        // The width spec passes through unchanged. Only the height is replaced, with one computed
        // from bannerSize and the available width, so the aspect follows the banner size.
        super.onMeasure(widthMeasureSpec, BannerSizeMeasure.heightMeasureSpec(bannerSize, defaultWidth));
    }

    public BannerImageView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public static final void showBanner(BannerImageView view, String url) {
        Intrinsics.checkNotNullParameter(view, "this$0");
        // Loads with BannerSize.DOUBLE whatever bannerSize this view uses when it measures.
        ImageLoader.loadImageWithDefaults(view, url, true, true, BannerSize.DOUBLE, null, new Transformation[0], null, false, null, 928, null);
    }
}
