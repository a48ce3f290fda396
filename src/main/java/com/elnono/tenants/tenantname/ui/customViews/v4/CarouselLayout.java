/*
 * A view pager that shows one module as a horizontally paged carousel. bindModule picks a content
 * source for the module's type and asks it to load. When the source calls back onDataReady, a
 * pager adapter is installed that delegates counts and page views to that source and sizes pages
 * from the source's items-per-width value. onMeasure sets the pager height from the module type
 * and the padded width, and records the margin-to-width ratio that page widths read later. The
 * module must be bound before the first measure pass, because measuring reads it and throws if it
 * is unset.
 */
package com.elnono.tenants.tenantname.ui.customViews.v4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import androidx.viewpager.widget.PagerAdapter;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.dorvono.peppersdk.model.view.BannerSize;
import com.dorvono.peppersdk.model.view.ModuleType;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

import modules.BannerSizeMeasure;
import app.modules.ModuleView;
import app.modules.ModuleViewFactory;

import app.home.modules.BannerModuleContent;
import app.home.modules.FavouriteLocationsContent;
import app.home.modules.LimitedModuleContent;
import app.home.modules.ModuleContentSource;
import app.home.modules.ModuleItemsContent;
import app.home.modules.RewardsModuleContent;

import kotlin.math.MathKt;

public final class CarouselLayout extends ViewPager implements ModuleView, ModuleContentSource.LoadCallback {
    public com.dorvono.peppersdk.model.view.Module module;
    public ModuleContentSource pagedDataAdapter;
    /**
     * Page margin as a fraction of the full width; for example, 16 px on 800 px gives 0.02. It is
     * updated on every measure and read by getPageWidth.
     */
    public float pageMarginRatio;

    static {
        new CarouselLayout.Companion((DefaultConstructorMarker)null);
    }

    public CarouselLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.addPageListener(context);
    }

    @Override
    public void bindModule(com.dorvono.peppersdk.model.view.Module module, ModuleViewFactory moduleItemFactory, PreferencesStore storageHelper, PepperRepository pepperSdk, TenantSettingsManager configDataManager) {
        Intrinsics.checkNotNullParameter(module, "module");
        Intrinsics.checkNotNullParameter(moduleItemFactory, "moduleItemFactory");
        Intrinsics.checkNotNullParameter(storageHelper, "storageHelper");
        Intrinsics.checkNotNullParameter(pepperSdk, "pepperSdk");
        Intrinsics.checkNotNullParameter(configDataManager, "configDataManager");
        // The page margin plus unclipped padding lets neighbouring pages draw into the padding
        // beside the current page.
        this.setPageMargin(this.getResources().getDimensionPixelSize(R.dimen.default_margin_small));
        this.setClipToPadding(false);
        this.module = module;
        ModuleContentSource adapter = ModuleAdapterFactory.INSTANCE.createAdapter(this.module, moduleItemFactory, storageHelper, pepperSdk, configDataManager);
        this.pagedDataAdapter = adapter;
        ModuleContentSource source = this.pagedDataAdapter;
        if (source == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pagedDataAdapter");
        }

        // Passing this as the callback makes onDataReady run when the source has data. Until then
        // the pager has no adapter.
        source.load(this);
    }

    @Override
    public void onDataReady() {
        ModuleContentSource source = this.pagedDataAdapter;
        if (source == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pagedDataAdapter");
        }

        // Read once and captured by the adapter, so getPageWidth does not see later changes in the
        // source.
        final int itemsPerWidth = source.getItemsPerWidth();
        // Each call installs a new adapter, so a repeated onDataReady rebuilds every page.
        this.setAdapter((PagerAdapter)(new PagerAdapter() {

            @Override
            public void destroyItem(ViewGroup collection, int position, Object view) {
                Intrinsics.checkNotNullParameter(collection, "collection");
                Intrinsics.checkNotNullParameter(view, "view");
                // The key object is the page view returned by instantiateItem, so removing it
                // removes the page.
                collection.removeView((View)view);
            }

            @Override
            public int getCount() {
                ModuleContentSource adapter = CarouselLayout.getPagedDataAdapter(CarouselLayout.this);
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pagedDataAdapter");
                }

                return adapter.getCount();
            }

            // A single item fills the pager. Otherwise each page is 95% of 1/itemsPerWidth; for
            // example, 3 per width gives about 0.317. With two items, two per width and a margin
            // ratio of 0.02, each page gets 0.49.
            @Override
            public float getPageWidth(int position) {
                // Two items sharing a two-wide page split the width left after the page margin
                return this.getCount() == 1?1.0F:(this.getCount() == 2 && itemsPerWidth == 2?(1.0F - CarouselLayout.getPageMarginRatio(CarouselLayout.this)) / 2.0F:1.0F / itemsPerWidth * 0.95F);
            }

            @Override
            public Object instantiateItem(ViewGroup collection, int position) {
                Intrinsics.checkNotNullParameter(collection, "collection");
                ModuleContentSource adapter = CarouselLayout.getPagedDataAdapter(CarouselLayout.this);
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pagedDataAdapter");
                }

                // The source creates and attaches each page view and returns that view as the
                // page's key.
                return adapter.instantiateItem(collection, position);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(object, "object");
                // Identity comparison works because each key is the page view itself.
                return view == object;
            }
        }));
    }

    public final void addPageListener(Context context) {
        this.addOnPageChangeListener((ViewPager.OnPageChangeListener)(new CarouselLayout.PageChangeListener()));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Padding is subtracted only for the height calculation. The width spec passed to the
        // super call keeps the full size.
        int pad = this.getPaddingLeft() + this.getPaddingRight();
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int updWidth = measuredWidth - pad;
        // A zero width, such as on an unsized pass, gives a ratio of 0 instead of a division by
        // zero.
        this.pageMarginRatio = measuredWidth == 0?0.0F:(float)this.getPageMargin() / (float)measuredWidth;
        com.dorvono.peppersdk.model.view.Module currentModule = this.module;
        if (currentModule == null) {
            Intrinsics.throwUninitializedPropertyAccessException("module");
        }

        ModuleType type = currentModule.getType();
        // Primary actions get a fixed dimension as an upper bound. Other types derive their height
        // from a banner size and 95% of the padded width, which matches the 0.95 factor in page
        // widths.
        if (type == ModuleType.PRIMARY_ACTION) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(this.getResources().getDimensionPixelSize(R.dimen.v4_static_item_height), MeasureSpec.AT_MOST));
        } else if (type == ModuleType.FAVOURITES) {
            // Favourites and awards use fixed banner sizes and ignore the module's display
            // setting.
            super.onMeasure(widthMeasureSpec, BannerSizeMeasure.heightMeasureSpec(BannerSize.FAVOURITE_LISTING, MathKt.roundToInt(updWidth * 0.949999988079071)));
        } else if (type == ModuleType.AWARDS) {
            super.onMeasure(widthMeasureSpec, BannerSizeMeasure.heightMeasureSpec(BannerSize.DOUBLE, MathKt.roundToInt(updWidth * 0.949999988079071)));
        } else {
            currentModule = this.module;
            if (currentModule == null) {
                Intrinsics.throwUninitializedPropertyAccessException("module");
            }

            // Any other type takes its banner size from the module's display settings, which must
            // not be null.
            BannerSize bannerSize = currentModule.getDisplay().getBannerSize();
            Intrinsics.checkNotNullExpressionValue(bannerSize, "module.display.bannerSize");
            super.onMeasure(widthMeasureSpec, BannerSizeMeasure.heightMeasureSpec(bannerSize, MathKt.roundToInt(updWidth * 0.949999988079071)));
        }
    }

    @Override
    public ViewGroup getContainer() {
        return (ViewGroup)((View)this);
    }

    /**
     * Static accessors through which the pager adapter reads this layout's state.
     */
    public static final ModuleContentSource getPagedDataAdapter(CarouselLayout layout) {
        return layout.pagedDataAdapter;
    }

    public static final float getPageMarginRatio(CarouselLayout layout) {
        return layout.pageMarginRatio;
    }

    public static final class ModuleAdapterFactory {
        public static final CarouselLayout.ModuleAdapterFactory INSTANCE;

        public final ModuleContentSource createAdapter(com.dorvono.peppersdk.model.view.Module module, ModuleViewFactory moduleItemFactory, PreferencesStore storageHelper, PepperRepository pepperSdk, TenantSettingsManager configDataManager) {
            Intrinsics.checkNotNullParameter(module, "module");
            Intrinsics.checkNotNullParameter(moduleItemFactory, "moduleItemFactory");
            Intrinsics.checkNotNullParameter(storageHelper, "storageHelper");
            Intrinsics.checkNotNullParameter(pepperSdk, "pepperSdk");
            Intrinsics.checkNotNullParameter(configDataManager, "configDataManager");
            // A null type and any type not listed fall back to banner content. MARKETING gets a
            // limited source, and PRIMARY_ACTION gets plain item content.
            ModuleType type = module.getType();
            if (type == null) {
                return (ModuleContentSource)(new BannerModuleContent(module, moduleItemFactory, storageHelper));
            }

            switch(type){
                case FAVOURITES:
                    // The only source here built without the module itself.
                    return (ModuleContentSource)(new FavouriteLocationsContent(moduleItemFactory, storageHelper, pepperSdk, configDataManager));
                case AWARDS:
                    return (ModuleContentSource)(new RewardsModuleContent(pepperSdk, module, moduleItemFactory, storageHelper, configDataManager));
                case MARKETING:
                    return (ModuleContentSource)(new LimitedModuleContent(module, moduleItemFactory, storageHelper));
                case PRIMARY_ACTION:
                    return (ModuleContentSource)(new ModuleItemsContent(module, moduleItemFactory));
                default:
                    return (ModuleContentSource)(new BannerModuleContent(module, moduleItemFactory, storageHelper));
            }
        }

        static {
            // One shared, stateless instance, created when the class is first initialised.
            CarouselLayout.ModuleAdapterFactory factory = new CarouselLayout.ModuleAdapterFactory();
            INSTANCE = factory;
        }
    }

    public final class PageChangeListener extends SimpleOnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
            // State 0 is the pager's idle scroll state, so the flag is true only once scrolling
            // has settled.
            this.onPageChanged(state == 0);
        }

        public final void onPageChanged(boolean pageIsStationary) {
        }

        public PageChangeListener() {
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
