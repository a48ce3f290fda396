/*
 * Groups static helpers that screens use: showing dialogs and fragments on a FragmentManager,
 * showing and hiding the soft keyboard, reading the status bar height, and clearing a background
 * tint. Every dialog path ends in show, which chooses the tag. The last resumed activity is held
 * weakly. It stays current only if onActivityResumed is called as each activity resumes.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.dialog.CustomDialog;
import app.dialog.DialogType;
import supportinjection.BaseUpdateDialogFragment;

/**
 * Shows dialogs and fragments on a FragmentManager, and shows or hides the soft keyboard.
 */
public final class DialogHelper {

    /**
     * The helper as an object, for the screens that call it through one.
     */
    public static final DialogHelper INSTANCE = new DialogHelper();

    /**
     * The activity resumed last, for dialogs shown without a fragment manager at hand.
     */
    private static java.lang.ref.WeakReference<FragmentActivity> resumedActivity = new java.lang.ref.WeakReference<>(null);

    private DialogHelper() {
    }

    /**
     * Shows the dialog under its dialog tag (the class name for dialogs that have none).
     */
    public static void show(DialogFragment dialog, FragmentManager fragmentManager) {
        // Other dialogs fall back to their class name, so all such dialogs of one class share a
        // tag.
        String tag = dialog instanceof BaseUpdateDialogFragment
                ? ((BaseUpdateDialogFragment) dialog).getDialogTag()
                : dialog.getClass().getName();
        // Nothing here checks whether a dialog with this tag is already showing, so each call adds
        // another one.
        dialog.show(fragmentManager, tag);
    }

    /**
     * Same as show; this method and showCustomDialog differ only by name.
     */
    public static void showDialog(DialogFragment dialog, FragmentManager fragmentManager) {
        show(dialog, fragmentManager);
    }

    public static void showCustomDialog(DialogFragment dialog, FragmentManager fragmentManager) {
        show(dialog, fragmentManager);
    }

    /**
     * Shows the message in a plain message dialog.
     */
    public static void showDialog(String message, FragmentManager fragmentManager) {
        // Built with DialogType.DIALOG_MESSAGE and shown under the tag that show chooses.
        show(CustomDialog.newInstance(DialogType.DIALOG_MESSAGE, message), fragmentManager);
    }

    /**
     * Shows the fragment added under this tag again, if there is one.
     */
    public static void showFragmentByTag(String tag, FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            // commitAllowingStateLoss lets this run after the activity has saved its state, but
            // the change may then be lost if that saved state is restored.
            fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Shows the fragment under this tag; when none is there yet, the dialog fragment of the class
     * named by className is created and shown under it.
     */
    public static void showFragment(String tag, String className, FragmentManager fragmentManager) {
        if (fragmentManager.findFragmentByTag(tag) != null) {
            showFragmentByTag(tag, fragmentManager);
            return;
        }
        // Creates the fragment by class name through the manager's FragmentFactory, using the
        // class loader that loaded DialogHelper; a name that cannot be loaded makes the factory
        // throw.
        Fragment fragment = fragmentManager.getFragmentFactory()
                .instantiate(DialogHelper.class.getClassLoader(), className);
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).show(fragmentManager, tag);
        } else {
            // A plain fragment is added with no container, so it takes no place in the view
            // hierarchy.
            fragmentManager.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
        }
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view's window token still identifies the window, so
            // the keyboard can still be hidden.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks a request that was not made directly by the user, and the system may
        // decline it.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * The height of the status bar in pixels, 0 when the system defines none.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimen, which maps to a height of 0
        // here.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Removes the background tint from the view.
     */
    public static void clearTint(View view) {
        ViewCompat.setBackgroundTintList(view, null);
    }

    /**
     * Remembers the activity that the screens are shown in now.
     */
    public static void onActivityResumed(FragmentActivity activity) {
        // Held weakly so that a destroyed activity can still be garbage collected; each call
        // replaces the previous activity.
        resumedActivity = new java.lang.ref.WeakReference<>(activity);
    }

    public static FragmentActivity getResumedActivity() {
        // Returns null before any activity has resumed, or once the last one has been collected.
        return resumedActivity.get();
    }

    /**
     * Shows the message under the title in a plain message dialog.
     */
    public static void showAlert(String title, String message, FragmentManager fragmentManager) {
        // Follows the same path as showDialog for a message, with a title added.
        show(CustomDialog.newInstanceWithTitleAndText(DialogType.DIALOG_MESSAGE, title, message), fragmentManager);
    }
}
