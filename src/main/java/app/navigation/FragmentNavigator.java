/*
 * Drives screen navigation for one activity by pushing and popping fragments in the activity's
 * container through its support FragmentManager. Each screen pushed by replaceFragment or
 * addFragment goes on the back stack under its fragment tag. That is what lets getTopFragment find
 * the top screen again and dispatchBackPressed offer it the press. navigateBack pops one screen or
 * finishes the activity at the root, and the clearing methods enqueue pops before a new screen is
 * pushed. Back stack changes are forwarded to the activity's listener, which is registered once in
 * the constructor.
 */
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.injection3.BaseActivity;
import app.injection3.BaseBindingDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.injection3.BaseFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class FragmentNavigator {
    public final BaseActivity<?, ?, ?> activity;
    public final BackStackListener backStackListener;
    public final int containerId;
    public final FragmentManager fragmentManager;


    public FragmentNavigator(BaseActivity<?, ?, ?> baseActivity) {
        activity = baseActivity;
        fragmentManager = baseActivity.getSupportFragmentManager();
        containerId = baseActivity.getContainerId();
        // May be null; notifyBackStackListener checks before forwarding.
        backStackListener = baseActivity.getBackStackListener();
        registerBackStackListener();
    }

    private void notifyBackStackListener() {
        if (backStackListener != null) {
            backStackListener.onBackStackChanged();
        }
    }

    public boolean dispatchBackPressed() {
        Fragment topFragment = getTopFragment();
        // Returns false when the stack is empty or the top screen does not implement
        // BackPressHandler, so the press stays unhandled.
        return (topFragment instanceof BackPressHandler) && ((BackPressHandler) topFragment).onBackPressed();
    }

    public final Fragment getTopFragment() {
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // This lookup works because the push methods use the fragment tag as the back stack
            // entry name.
            return fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName());
        }
        return null;
    }

    public final void registerBackStackListener() {
        fragmentManager.addOnBackStackChangedListener(() -> notifyBackStackListener());
    }

    public boolean isNearRoot() {
        // True for the root screen or one screen above it.
        return fragmentManager.getBackStackEntryCount() <= 2;
    }

    public void navigateBack() {
        // With one entry or none left, the activity closes instead of popping the first screen.
        if (fragmentManager.getBackStackEntryCount() <= 1) {
            activity.finish();
            return;
        }
        try {
            fragmentManager.popBackStack();
        } catch (Exception e) {
            // A failed pop is reported to Crashlytics instead of crashing.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public void reset() {
        popAllExceptRoot();
    }

    public void replaceFragment(BaseFragment baseFragment) {
        if (fragmentManager != null) {
            fragmentManager.beginTransaction().replace(containerId, baseFragment, baseFragment.getFragmentTag()).addToBackStack(baseFragment.getFragmentTag()).commitAllowingStateLoss();
        }
    }

    public void resetAndReplace(BaseFragment baseFragment) {
        clearBackStack();
        // The replace commit is queued after the pops, so the new screen ends up as the only
        // entry.
        replaceFragment(baseFragment);
    }

    public void showDialog(BaseBindingDialogFragment<?> baseDialog) {
        if (fragmentManager != null) {
            baseDialog.show(fragmentManager, baseDialog.getDialogTag());
        }
    }


    public void showBottomSheet(BottomSheetDialogFragment bottomSheetFragment) {
        if (fragmentManager != null) {
            bottomSheetFragment.show(fragmentManager, bottomSheetFragment.getClass().getName());
        }
    }

    public void addFragment(BaseFragment baseFragment) {
        if (fragmentManager != null) {
            fragmentManager.beginTransaction().add(containerId, baseFragment, baseFragment.getFragmentTag()).addToBackStack(baseFragment.getFragmentTag()).commitAllowingStateLoss();
        }
    }

    public void popAndReplace(BaseFragment baseFragment) {
        popAllExceptRoot();
        replaceFragment(baseFragment);
    }

    // pops every back stack entry, the first one included
    public final void clearBackStack() {
        int count = fragmentManager.getBackStackEntryCount();
        for (int i = 0; i < count; i++) {
            // popBackStack only enqueues the pop, so the entry list stays unchanged while the loop
            // reads it. Flag 1 makes each pop inclusive, so the pop for entry 0 already covers
            // every later entry.
            fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(i).getId(), 1);
        }
    }

    // pops every back stack entry except the first one
    public final void popAllExceptRoot() {
        int count = fragmentManager.getBackStackEntryCount();
        for (int i = 1; i < count; i++) {
            // Pops are enqueued the same way as in clearBackStack: with three entries, entries 1
            // and 2 are popped inclusively and entry 0 stays.
            fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(i).getId(), 1);
        }
    }

    public interface BackStackListener {
        /**
         * Screens that don't follow their back stack leave this as it is.
         */
        default void onBackStackChanged() {
        }
    }


}
