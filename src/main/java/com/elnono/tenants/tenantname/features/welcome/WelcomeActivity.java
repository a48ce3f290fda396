/*
 * Welcome screen host that shows content in contentFrame and manages an app bar and a background
 * banner, both of which slide out and back in. setToolbarTitle drives them. A non-empty title
 * shows both and slides them in. An empty title slides the app bar up and the banner down, then
 * hides the action bar and sets the banner gone. hideBars and showBars cancel or reverse each
 * other through each view's ViewPropertyAnimator. The posted slide-ins wait for layout so that
 * heights are known. Presenter state is saved to and restored from the instance state bundle, and
 * back presses go to the fragment navigation manager.
 */
package com.elnono.tenants.tenantname.features.welcome;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewbinding.ViewBinding;

import app.injection2.AbstractInjectableFragment;
import app.injection3.BaseActivity;
import app.injection3.BaseView;
import app.ui.binding.WelcomeActivityBinding;
import app.util2.DialogHelper;

import com.elnono.tenants.blueowlcoffee.R;

import kotlin.jvm.functions.Function1;

public final class WelcomeActivity extends BaseActivity<Object, AbstractInjectableFragment, WelcomeActivityBinding> implements BaseView {
    public final int contentId = R.id.contentFrame;
    public final WelcomeActivity self;
    public final String tag;
    public final Function1<LayoutInflater, ViewBinding> bindingInflater = (Function1) Inflater.INSTANCE;

    /**
     * Pads the view's bottom by the system bottom inset and passes on insets with top and bottom
     * zeroed, so children keep only the side insets. Example: left 0, top 24, right 0, bottom 48
     * gives a bottom padding of 48 and returned insets of (0, 0, 0, 0).
     */
    public static final WindowInsetsCompat applyBottomInset(View view, WindowInsetsCompat insets) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insets.getSystemWindowInsetBottom());
        return insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), 0, insets.getSystemWindowInsetRight(), 0);
    }

    public WelcomeActivity() {
        self = this;
        tag = "WelcomeActivity";
    }

    @Override
    public String getScreenName() {
        return this.tag;
    }

    @Override
    public Function1<LayoutInflater, ViewBinding> getBindingInflater() {
        return this.bindingInflater;
    }

    @Override
    public int getContainerId() {
        return this.contentId;
    }

    @Override
    public WelcomeActivity getPresenterView() {
        return this.self;
    }

    public void inject() {
    }

    /**
     * Slides the app bar up and the banner down and hides each one at the end; a view with zero
     * height cannot be slid, so it is hidden at once.
     */
    public void hideBars() {
        WelcomeActivityBinding welcomeActivityBinding = getBinding();
        boolean animateAppBar = true;
        int height = 0;
        if (welcomeActivityBinding.appBarLayout != null && welcomeActivityBinding.appBarLayout.getHeight() == 0) {
            animateAppBar = false;
        }
        if (animateAppBar) {
            LinearLayout linearLayout = welcomeActivityBinding.appBarLayout;
            ViewPropertyAnimator animate = linearLayout != null ? linearLayout.animate() : null;
            if (animate != null) {
                View view = welcomeActivityBinding.appBarLayout;
                if (view != null) {
                    height = view.getHeight();
                }
                // Moves the app bar up by its full height, for example -120 for a height of 120,
                // so it ends just above its laid-out position.
                ViewPropertyAnimator translationY = animate.translationY(-height);
                if (translationY != null) {
                    final WelcomeActivity welcomeActivity = this;
                    ViewPropertyAnimator withEndAction = translationY.withEndAction(new Runnable() {
                        @Override
                        public final void run() {
                            // The action bar is hidden only once the slide has finished.
                            WelcomeActivity.hideActionBar(welcomeActivity);
                        }
                    });
                    if (withEndAction != null) {
                        withEndAction.start();
                    }
                }
            }
        } else {
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.hide();
            }
        }
        // 0 is View.VISIBLE; a banner that is already invisible or gone is left as it is.
        boolean isBackgroundVisible = welcomeActivityBinding.contentBackground != null && welcomeActivityBinding.contentBackground.getVisibility() == 0;
        boolean animateBackground = true;
        if (isBackgroundVisible) {
            View view2 = welcomeActivityBinding.contentBackground;
            if (view2 != null && view2.getHeight() == 0) {
                animateBackground = false;
            }
            if (animateBackground) {
                View view3 = welcomeActivityBinding.contentBackground;
                ViewPropertyAnimator animate2 = view3 != null ? view3.animate() : null;
                if (animate2 != null) {
                    // The banner follows the app bar after 300 ms; the delay stays on this view's
                    // animator until something resets it.
                    ViewPropertyAnimator startDelay = animate2.setStartDelay(300L);
                    if (startDelay != null) {
                        View view4 = welcomeActivityBinding.contentBackground;
                        if (view4 != null) {
                            // height is reused and now holds the banner's height, for example 400,
                            // so the banner slides down by 400.
                            height = view4.getHeight();
                        }
                        ViewPropertyAnimator translationY2 = startDelay.translationY(height);
                        if (translationY2 != null) {
                            final WelcomeActivity welcomeActivity2 = this;
                            ViewPropertyAnimator withEndAction2 = translationY2.withEndAction(new Runnable() {
                                @Override
                                public final void run() {
                                    // After the slide, the banner is set gone through hideBanner.
                                    WelcomeActivity.hideBanner(welcomeActivity2);
                                }
                            });
                            if (withEndAction2 != null) {
                                withEndAction2.start();
                            }
                        }
                    }
                }
            } else {
                View view5 = welcomeActivityBinding.contentBackground;
                if (view5 != null) {
                    // 8 is View.GONE, so the banner also gives up its layout space.
                    view5.setVisibility(8);
                }
            }
        }
    }

    public static final void hideActionBar(WelcomeActivity this$0) {
        ActionBar supportActionBar = this$0.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
    }

    public static final void hideBanner(WelcomeActivity this$0) {
        View view = this$0.getBinding().contentBackground;
        if (view != null) {
            view.setVisibility(8);
        }
    }

    @Override
    public void initViews() {
        WelcomeActivityBinding welcomeActivityBinding = getBinding();
        setupToolbar();
        getUiDecorator().styleBackground(welcomeActivityBinding.contentBackground);
        // contentFrame takes the bottom system inset as padding through applyBottomInset each time
        // insets are dispatched.
        ViewCompat.setOnApplyWindowInsetsListener(welcomeActivityBinding.contentFrame, (view, insets) -> WelcomeActivity.applyBottomInset(view, insets));
    }

    @Override
    public void setToolbarTitle(String title) {
        // TextUtils.isEmpty is true for a null title as well as an empty one, so both hide the
        // bars.
        if (!TextUtils.isEmpty(title)) {
            getBinding().titleTv.setText(title);
            showBars();
        } else {
            hideBars();
        }
    }

    @Override
    public void onBackPressed() {
        // navigateBack runs only when dispatchBackPressed returns false; super.onBackPressed is
        // not called here.
        if (!getFragmentNavigationManager().dispatchBackPressed()) getFragmentNavigationManager().navigateBack();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Opens the first welcome page (onboarding) only on a fresh start; after recreation the
        // restored state is kept.
        if (bundle == null) {
            getNavigationCallback().showPromotions();
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Presenter state is read back after super has restored its own state, from the bundle
        // filled in onSaveInstanceState.
        getPresenter().onCreate2(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes into outState before super adds the activity's own state to the
        // same bundle.
        getPresenter().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    public final void setupToolbar() {
        WelcomeActivityBinding welcomeActivityBinding = getBinding();
        // The binding's toolbar becomes the support action bar, which is the bar that hideBars and
        // showBars hide and show.
        setSupportActionBar(welcomeActivityBinding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            // The action bar's own title is turned off; titles go to titleTv through
            // setToolbarTitle.
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        ViewGroup toolbar = welcomeActivityBinding.toolbar;
        if (toolbar != null) {
            // A top padding equal to the status bar height keeps the toolbar content below the
            // status bar.
            toolbar.setPadding(0, DialogHelper.getStatusBarHeight(this), 0, 0);
        }
        getUiDecorator().styleAppBar(welcomeActivityBinding.appBarLayout);
        getUiDecorator().styleTitle(welcomeActivityBinding.titleTv);
        ViewGroup toolbar2 = welcomeActivityBinding.toolbar;
        if (toolbar2 != null) {
            // 0 is a fully transparent color, so the app bar background styled next shows through.
            toolbar2.setBackgroundColor(0);
        }
        getUiDecorator().styleBackground(welcomeActivityBinding.appBarLayout);
    }

    public final void showBars() {
        WelcomeActivity welcomeActivity = this;
        WelcomeActivityBinding welcomeActivityBinding = getBinding();
        boolean isBackgroundGone = true;
        // Stops a running hide so its end actions cannot hide the bars again.
        if (welcomeActivityBinding.appBarLayout != null) {
            welcomeActivityBinding.appBarLayout.animate().cancel();
        }
        if (welcomeActivityBinding.contentBackground != null) {
            welcomeActivityBinding.contentBackground.animate().cancel();
        }
        ActionBar supportActionBar = getSupportActionBar();
        // A hidden action bar is shown first and then slid in; the slide is posted so that it runs
        // after layout, when the app bar has its height.
        if (supportActionBar != null && !supportActionBar.isShowing()) {
            ActionBar supportActionBar2 = getSupportActionBar();
            if (supportActionBar2 != null) {
                supportActionBar2.show();
            }
            ViewGroup toolbar = welcomeActivityBinding.toolbar;
            if (toolbar != null) {
                toolbar.post(new Runnable() {
                    @Override
                    public final void run() {
                        WelcomeActivity.slideInBar(welcomeActivity);
                    }
                });
            }
        } else if (welcomeActivityBinding.appBarLayout != null && welcomeActivityBinding.appBarLayout.getTranslationY() != 0.0f) {
            // A bar left partly moved, for example by a cancelled hide, is animated straight back
            // to 0.
            welcomeActivityBinding.appBarLayout.animate().translationY(0.0f).start();
        }
        if (welcomeActivityBinding.contentBackground != null) {
            View view = welcomeActivityBinding.contentBackground;
            // A background set to gone by hideBars is shown and slid in again; one caught mid-slide
            // is slid back.
            if (view.getVisibility() != 8) {
                isBackgroundGone = false;
            }
            if (isBackgroundGone) {
                View view2 = welcomeActivityBinding.contentBackground;
                if (view2 != null) {
                    // 0 is View.VISIBLE; the banner must be visible again before the posted
                    // slide-in moves it.
                    view2.setVisibility(0);
                }
                View view3 = welcomeActivityBinding.contentBackground;
                if (view3 != null) {
                    view3.post(new Runnable() {
                        @Override
                        public final void run() {
                            WelcomeActivity.slideInBanner(welcomeActivity);
                        }
                    });
                }
            } else if (view.getTranslationY() != 0.0f) {
                view.animate().setStartDelay(0L).translationY(0.0f).start();
            }
        }
    }

    /**
     * Places the app bar one height above its position and animates it down to 0, for example from
     * -120 to 0 for a height of 120.
     */
    public static final void slideInBar(WelcomeActivity this$0) {
        WelcomeActivityBinding welcomeActivityBinding = this$0.getBinding();
        View view = welcomeActivityBinding.appBarLayout;
        if (view != null) {
            LinearLayout linearLayout = welcomeActivityBinding.appBarLayout;
            view.setTranslationY(-(linearLayout != null ? linearLayout.getHeight() : 0));
        }
        View view2 = welcomeActivityBinding.appBarLayout;
        if (view2 != null) {
            ViewPropertyAnimator animate = view2.animate();
            if (animate != null) {
                ViewPropertyAnimator translationY = animate.translationY(0.0f);
                if (translationY != null) {
                    translationY.start();
                }
            }
        }
    }

    /**
     * Places the banner one height below its position and slides it up to 0, for example from 400
     * to 0; the zero start delay clears the 300 ms that hideBars leaves on this animator.
     */
    public static final void slideInBanner(WelcomeActivity this$0) {
        WelcomeActivityBinding welcomeActivityBinding = this$0.getBinding();
        View view = welcomeActivityBinding.contentBackground;
        if (view != null) {
            View view2 = welcomeActivityBinding.contentBackground;
            view.setTranslationY(view2 != null ? view2.getHeight() : 0);
        }
        View view3 = welcomeActivityBinding.contentBackground;
        if (view3 != null) {
            ViewPropertyAnimator animate = view3.animate();
            if (animate != null) {
                ViewPropertyAnimator startDelay = animate.setStartDelay(0L);
                if (startDelay != null) {
                    ViewPropertyAnimator translationY = startDelay.translationY(0.0f);
                    if (translationY != null) {
                        translationY.start();
                    }
                }
            }
        }
    }
}
