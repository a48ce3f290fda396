/*
 * Shows two cards, one to open a tab and one to join a tab, coloured from the UI decorator
 * palette; each click is logged through AnalyticsTracker and then forwarded to the presenter. The
 * presenter answers through the OpenOrJoinTabView methods. onOrderCreated leaves this screen for
 * the bill, showError turns each StartTabError subtype into a dialog or a navigation step, and
 * showFragment pushes a JoinTabFragment into the child container. onCreate needs the "location_id"
 * argument that Companion.newInstance stores, and closes the screen when it is absent. Back
 * presses pop child fragments before the host handles them.
 */
package app.tabs.starttab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;

import androidx.fragment.app.FragmentManager;

import app.dialog.CustomDialog;
import app.dialog.DialogType;
import app.injection3.BaseFragment;
import app.navigation.BackPressHandler;
import app.payment.AnalyticsTracker;
import app.ui.binding.OpenOrJoinTabBinding;
import app.util2.DialogHelper;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.data.model.NoInternetException;
import com.elnono.tenants.tenantname.features.tabs.start_tab.OpenOrJoinTabContract$StartTabError;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import java.util.Collection;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pinentry.JoinTabFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;

public final class OpenOrJoinTabFragment extends BaseFragment<OpenOrJoinTabView, OpenOrJoinTabPresenter, OpenOrJoinTabBinding> implements OpenOrJoinTabView, BackPressHandler {
    public static final Companion Companion = new Companion(null);

    /**
     * The title string is resolved on the first getToolbarTitle call and cached after that, so the
     * fragment must be attached by then.
     */
    public final Lazy titleLazy = LazyKt.lazy(new TitleProvider());
    /**
     * Reference to this fragment, returned from getView2 as the presenter's view.
     */
    public final OpenOrJoinTabFragment self = (OpenOrJoinTabFragment) this;
    /**
     * Returned from getScreenName.
     */
    public final String fragmentTag = "fragOpenOrJoinTab";

    /**
     * Shared target of the open-tab click listener: it records the analytics event before asking
     * the presenter to open a tab.
     */
    public static final void onOpenTabClick(OpenOrJoinTabFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AnalyticsTracker.INSTANCE.trackOpenTabClick();
        this$0.getPresenter().openTab();
    }

    public static final void onJoinTabClick(OpenOrJoinTabFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AnalyticsTracker.INSTANCE.trackJoinTabClick();
        this$0.getPresenter().joinTab();
    }

    /**
     * Lets a Kotlin retry function serve as a click listener; the clicked view is ignored.
     */
    public static final void invokeOnClick(Function0<Unit> function, View it) {
        function.invoke();
    }

    /**
     * Follows the same close-then-showBill order as onOrderCreated, here for the order that
     * already exists.
     */
    public static final void onExistingOrderClick(OpenOrJoinTabFragment this$0, String orderId, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(orderId, "$orderId");
        this$0.close();
        this$0.getNavigationCallback().showBill(orderId);
    }

    @Override
    public String getToolbarTitle() {
        return (String)this.titleLazy.getValue();
    }

    @Override
    public void showFragment() {
        // The join screen replaces whatever is in fragmentContainer and goes on the back stack
        // under its screen name, so onBackPressed can pop it again.
        JoinTabFragment fragment = JoinTabFragment.companion.newInstance();
        FragmentManager fm = this.getChildFragmentManager();
        fm.beginTransaction()
            .replace(
                R.id.fragmentContainer,
                fragment,
                fragment.getScreenName())
            .addToBackStack(fragment.getScreenName())
            .commit();
    }

    @Override
    public void initViews() {
        final OpenOrJoinTabBinding binding = getBinding();

        // On each card the title uses the action text colour on the action background colour,
        // while the body uses the action background colour as its text colour.
        getUiDecorator().styleCard(binding.openTabCard);
        binding.openTabIcon.setImageDrawable(getResourceManager().getMipmapByName("open_tab"));

        binding.openTabTitle.setTextColor(getUiDecorator().getPalette().getPrimaryActionTextColour());
        binding.openTabTitle.setBackgroundColor(getUiDecorator().getPalette().getPrimaryActionBackgroundColour());

        binding.openTabBody.setTextColor(getUiDecorator().getPalette().getPrimaryActionBackgroundColour());

        getUiDecorator().styleCard(binding.joinTabCard);
        binding.joinTabIcon.setImageDrawable(getResourceManager().getMipmapByName("join_tab"));

        binding.joinTabTitle.setTextColor(getUiDecorator().getPalette().getPrimaryActionTextColour());
        binding.joinTabTitle.setBackgroundColor(getUiDecorator().getPalette().getPrimaryActionBackgroundColour());

        binding.joinTabBody.setTextColor(getUiDecorator().getPalette().getPrimaryActionBackgroundColour());

        OpenOrJoinTabFragment self = (OpenOrJoinTabFragment)this;

        // Both listeners are set after styling; the containers, not the cards, receive the clicks.
        binding.openTabContainer.setOnClickListener(view -> onOpenTabClick(self, view));
        binding.joinTabContainer.setOnClickListener(view -> onJoinTabClick(self, view));
    }

    @Override
    public void onOrderCreated(String orderId) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        // Closes this screen before showing the bill, so the bill does not open on top of the
        // open-or-join screen.
        close();
        getNavigationCallback().showBill(orderId);
    }

    @Override
    public void showError(OpenOrJoinTabContract$StartTabError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Dispatches on the error subtype; a subtype that none of these branches matches shows
        // nothing.
        if (error instanceof OpenOrJoinTabContract$StartTabError.GenericError) {
            showErrorDialog(error.getMessage(), null);
        } else if (error instanceof OpenOrJoinTabContract$StartTabError.OpenTabError) {

            // Retry for a failed open: it calls openTab on the presenter again.
            class OpenTabRetry extends Lambda implements Function0 {
                OpenTabRetry() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    invokeUnit();
                    return Unit.INSTANCE;
                }

                public final void invokeUnit() {
                    OpenOrJoinTabFragment.this.getPresenter().openTab();
                }
            }

            Throwable cause = error.getCause();

            // Retry is offered only when the failure was a missing connection
            showErrorDialog(error.getMessage(), cause instanceof NoInternetException ? new OpenTabRetry() : null);

        } else if (error instanceof OpenOrJoinTabContract$StartTabError.JoinTabError) {

            // Retry for a failed join: it replays joinTabById with the pin carried by the error,
            // rather than restarting the join flow with joinTab.
            class JoinTabRetry extends Lambda implements Function0 {
                JoinTabRetry() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    invokeUnit();
                    return Unit.INSTANCE;
                }

                public final void invokeUnit() {
                    OpenOrJoinTabFragment.this.getPresenter().joinTabById(((OpenOrJoinTabContract$StartTabError.JoinTabError) error).getPin());
                }
            }

            Throwable cause = error.getCause();
            // Same rule as for opening a tab: the retry button appears only when the cause is a
            // NoInternetException.
            showErrorDialog(error.getMessage(), cause instanceof NoInternetException ? new JoinTabRetry() : null);
        } else if (error instanceof OpenOrJoinTabContract$StartTabError.UserHasTabError) {
            // An existing tab is not an error message; instead a dialog offers to go to the bill
            // for that order.
            showUserHasTabDialog(((OpenOrJoinTabContract$StartTabError.UserHasTabError) error).getOrderId());
        } else if (error instanceof OpenOrJoinTabContract$StartTabError.PaymentMethodRequiredError) {
            // No dialog for this subtype; the navigation callback switches screens directly.
            getNavigationCallback().showSwitch();
        }

    }

    public final void showUserHasTabDialog(final String orderId) {
        CustomDialog dialog = CustomDialog.newInstance(DialogType.DIALOG_USER_HAS_TAB_ERROR);
        // Cancelling is turned off, so pressing button one is what closes this screen and opens
        // the bill for orderId.
        dialog.setCancelable(false);


        OpenOrJoinTabFragment self = (OpenOrJoinTabFragment)this;

        dialog.setButtonOneClickListener(view -> onExistingOrderClick(self, orderId, view));
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        // Shown right away on the child fragment manager, unlike the error dialogs, which go
        // through showOrQueueDialog.
        DialogHelper.showDialog(dialog, childFragmentManager);
    }

    /**
     * The message becomes the dialog title. A non-null retryAction adds a second button labelled
     * with the retry string that runs it, and a null one leaves the second button untouched.
     */
    public final void showErrorDialog(String message, Function0<Unit> retryAction) {

        CustomDialog dialog = CustomDialog.factory.createWithTitle(DialogType.DIALOG_REST_ERROR, message);
        if (retryAction != null) {
            String viaResManager = getResourceManager().getString(R.string.retry);
            dialog.setButtonTwoText(viaResManager);
            dialog.setButtonTwoClickListener(view -> invokeOnClick(retryAction, view));
        }

        showOrQueueDialog(dialog);
    }


    public void close() {
        // Closing is delegated to the navigation callback's goBack, and does not remove this
        // fragment itself.
        getNavigationCallback().goBack();
    }

    @Override
    public OpenOrJoinTabFragment getView2() {
        return self;
    }

    @Override
    public String getScreenName() {
        return fragmentTag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String locationId;
        // Missing arguments and a missing key both leave locationId null, and either case closes
        // the screen.
        Bundle arguments = getArguments();

        if (arguments == null) {
            locationId = null;
        } else {
            locationId = arguments.getString("location_id");
        }

        if (locationId == null) {
            close();

        } else {
          // The presenter gets the location id through loadLocation, and onInitialize is called
          // after that.
          getPresenter().loadLocation(locationId);
          getPresenter().onInitialize();
        }
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, OpenOrJoinTabBinding> getBindingInflater() {
        return Inflater.INSTANCE;
    }

    @Override
    public boolean onBackPressed() {
        // Any child fragment, such as the join screen, makes the back press pop the child back
        // stack and return true. With no child fragments it returns false, so the host handles the
        // press.
        Collection fragments = getChildFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "childFragmentManager.fragments");
        if (!fragments.isEmpty()) {
            getChildFragmentManager().popBackStack();
            return true;
        } else {
            return false;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Stores the id under "location_id", the key onCreate reads; a null id fails the parameter
         * check here.
         */
        public final OpenOrJoinTabFragment newInstance(String locationId) {
            Intrinsics.checkNotNullParameter(locationId, "locationId");
            OpenOrJoinTabFragment fragment = new OpenOrJoinTabFragment();

            Bundle args = BundleKt.bundleOf(TuplesKt.to("location_id", locationId));

            fragment.setArguments(args);
            return fragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Supplies titleLazy with the localized open-or-join title.
     */
    final class TitleProvider extends Lambda<String> implements Function0<String> {
        TitleProvider() {
            super(0);
        }

        @Override
        public final String invoke() {
            return OpenOrJoinTabFragment.this.getString(R.string.open_or_join_tabs_title);
        }
    }
}
