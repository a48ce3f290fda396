/*
 * Builds DetailDialog progress dialogs for one activity, turning string resource ids into text and
 * optionally showing the dialog on the main thread. Every entry point ends in createDialog. The
 * res-id variants first resolve title and description through resolveText, and the showLoading
 * variants also pass through showDialogAsync, which posts the show call to a main-looper Handler.
 * The static Default methods take a bit mask whose set bits replace chosen arguments with defaults
 * before delegating. The generic progress title is read once in the constructor and reused
 * whenever that resource id is asked for.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.DialogInterface;
import android.os.Handler;

import com.elnono.tenants.blueowlcoffee.R;

import app.checkout.ui.DetailDialog;
import app.injection3.BaseActivity;
import app.theme.UiDecorator;

public final class ProgressDialogHelper {
    public final BaseActivity<?, ?, ?> activity;
    public final UiDecorator decorator;
    public final String title;
    /**
     * Bound to the activity's main looper, so dialogs posted through it are shown on the UI thread
     * whichever thread asks.
     */
    public final Handler handler;

    public ProgressDialogHelper(BaseActivity<?, ?, ?> activity, UiDecorator decorator) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(decorator, "decorator");
        this.activity = activity;
        this.decorator = decorator;
        // Looked up once here; resolveText returns this cached copy instead of calling getString
        // again.
        String string = activity.getString(R.string.progress_abstract_title);
        Intrinsics.checkNotNullExpressionValue(string, "activity.getString(GENERIC_TITLE_RES)");
        this.title = string;
        this.handler = new Handler(activity.getMainLooper());
    }

    /**
     * Maps a resource id to text: null or 0 gives an empty string, the generic progress title id
     * gives the cached title, and any other id goes to activity.getString. It never returns null,
     * which the title null check in createDialog relies on.
     */
    public final String resolveText(Integer res) {
        return res == null || res == 0 ? "" :
                res == R.string.progress_abstract_title ? title : activity.getString(res);
    }

    public DetailDialog createDialog(String str, String title, boolean z, DialogInterface.OnCancelListener onCancelListener) {
        Intrinsics.checkNotNullParameter(title, "title");
        // The cancelable flag and listener go to the DetailDialog constructor; the dialog is only
        // built here, not shown.
        DetailDialog detailDialog = new DetailDialog(activity, decorator, z, onCancelListener);
        detailDialog.setTitle(title);
        detailDialog.setDescription(str);
        return detailDialog;
    }

    public static DetailDialog createDialogFromResIdsDefault(ProgressDialogHelper progressDialogHelper,
                                                             int title, int description, boolean cancelable,
                                                             DialogInterface.OnCancelListener onCancelListener,
                                                             int mask, Object obj) {
        // Apply bit-mask defaults for optional parameters
        if ((mask & 2) != 0) description = R.string.progress_abstract_title; // 1<<1
        // Bit 2 (value 4) makes the dialog cancelable whatever was passed, just as bit 1 above
        // resets the description to the generic title.
        if ((mask & 4) != 0) cancelable = true;                               // 1<<2
        if ((mask & 8) != 0) onCancelListener = null;                         // 1<<3
        // Bit 0 is never read, so the title is always the caller's. For example, mask 14 discards
        // the passed description, cancelable flag and listener and uses the generic title, true
        // and null.
        return progressDialogHelper.createDialogFromResIds(title, description, cancelable, onCancelListener);
    }

    public DetailDialog createDialogFromResIds(int title, int description, boolean cancelable,
                                               DialogInterface.OnCancelListener onCancelListener) {
        // createDialog takes the description before the title, so the two resolved strings are
        // passed in the reverse of this method's parameter order.
        return createDialog(resolveText(description), resolveText(title), cancelable, onCancelListener);
    }

    public DetailDialog showLoading(int title, DialogInterface.OnCancelListener onLoadingCanceled) {
        Intrinsics.checkNotNullParameter(onLoadingCanceled, "onLoadingCanceled");
        // The description is fixed to the generic progress title and cancelable to true; only this
        // variant requires a non-null listener.
        return showLoadingWithTitle(title, R.string.progress_abstract_title, true, onLoadingCanceled);
    }

    public static DetailDialog showLoadingWithTitleDefault(ProgressDialogHelper progressDialogHelper,
                                                           Integer title, int description, boolean cancelable,
                                                           DialogInterface.OnCancelListener onCancelListener,
                                                           int mask, Object obj) {
        // Apply bit-mask defaults for optional parameters
        if ((mask & 2) != 0) description = R.string.progress_abstract_title; // 1<<1
        if ((mask & 4) != 0) cancelable = true;                               // 1<<2
        if ((mask & 8) != 0) onCancelListener = null;                         // 1<<3
        // Uses the same mask bits as createDialogFromResIdsDefault, but the result goes through
        // showDialogAsync and is shown.
        return progressDialogHelper.showLoadingWithTitle(title, description, cancelable, onCancelListener);
    }

    public DetailDialog showLoadingWithTitle(Integer title, int description, boolean cancelable,
                                             DialogInterface.OnCancelListener onCancelListener) {
        // Unlike createDialogFromResIds, this also schedules the dialog to be shown.
        return showDialogAsync(resolveText(description), resolveText(title), cancelable, onCancelListener);
    }

    public static DetailDialog showLoadingWithCancelDefault(ProgressDialogHelper progressDialogHelper,
                                                            Integer title, boolean cancelable,
                                                            int mask, Object obj) {
        // Apply bit-mask defaults for optional parameters
        if ((mask & 2) != 0) cancelable = true; // 1<<1
        // Only bit 1 (value 2) is read; it forces cancelable to true.
        return progressDialogHelper.showLoadingWithCancel(title, cancelable);
    }

    public DetailDialog showLoadingWithCancel(Integer title, boolean cancelable) {
        // Mask 8 only clears the listener, which is already null; the description stays the
        // generic title and cancelable is kept as given.
        return showLoadingWithTitleDefault(this, title, R.string.progress_abstract_title, cancelable, null, 8, null);
    }

    public DetailDialog showLoading(Integer title) {
        // Mask 14 sets bits 1, 2 and 3, so the 0 and false passed here become the generic title
        // description and cancelable true, with no listener.
        return showLoadingWithTitleDefault(this, title, 0, false, null, 14, null);
    }

    public static final void showDialog(DetailDialog detailDialog) {
        Intrinsics.checkNotNullParameter(detailDialog, "$dialog");
        // Runs on the main looper through the handler in showDialogAsync.
        detailDialog.show();
    }

    public DetailDialog showDialogAsync(String str, String title, boolean z,
                                        DialogInterface.OnCancelListener onCancelListener) {
        Intrinsics.checkNotNullParameter(title, "title");
        DetailDialog dialog = createDialog(str, title, z, onCancelListener);
        // Posting instead of calling show() directly lets callers on any thread use this. The
        // dialog is returned before it appears, because show() runs later from the main thread's
        // queue.
        handler.post(() -> showDialog(dialog));
        return dialog;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new Companion(null);
    }

    /**
     * A progress dialog with the message, not shown yet: the screens tie it to a request, which
     * shows it while the request runs.
     */
    public DetailDialog createLoader(int message) {
        // Cancellable by default.
        return createLoader(message, true);
    }

    public DetailDialog createLoader(int message, boolean cancellable) {
        // The message id fills the title position of createDialogFromResIds and the generic
        // progress title fills the description; no cancel listener is attached.
        return createDialogFromResIds(message, R.string.progress_abstract_title, cancellable, null);
    }

    public DetailDialog createLoader(int message, int title, boolean cancellable) {
        // Here message fills the title position and the title argument fills the description
        // position.
        return createDialogFromResIds(message, title, cancellable, null);
    }

    public DetailDialog showLoadingDefault(int title) {
        // Boxes the id and follows the showLoading(Integer) path, so the dialog is cancelable and
        // shown on the main thread.
        return showLoading(Integer.valueOf(title));
    }
}
