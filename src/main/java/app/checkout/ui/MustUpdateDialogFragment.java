/*
 * Shows an update prompt as an AlertDialog, with the mustUpdate argument choosing between a forced
 * and an optional version. In the forced version the dialog cannot be cancelled, "update" opens
 * the store, and "later" finishes the activity and ends the process. In the optional version
 * "later" closes the dialog and "update" opens the store. The positive button is rebound once the
 * dialog is shown, so pressing it leaves the dialog open. configDataManager must be set before the
 * dialog is created, because both messages read the app name from it, and each dismiss is reported
 * to dismissListener.
 */
package app.checkout.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import supportinjection.BaseUpdateDialogFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.strings.StringPlaceholderData;

public final class MustUpdateDialogFragment extends BaseUpdateDialogFragment {
    public static final Companion Companion = new Companion(null);
    public TenantSettingsManager configDataManager;
    public UpdateDismissListener dismissListener;

    /**
     * Runs from the show listener, because getButton returns the button only once the dialog is
     * shown; replacing the button's listener stops the automatic close.
     */
    public static final void bindShouldUpdateButton(final AlertDialog dialog, final MustUpdateDialogFragment mustUpdateDialogFragment, DialogInterface dialogInterface) {
        // The positive button opens the store without closing the dialog.
        dialog.getButton(-1).setOnClickListener(view -> onShouldUpdateClicked(mustUpdateDialogFragment, view));
    }

    public static final void onShouldUpdateClicked(MustUpdateDialogFragment mustUpdateDialogFragment, View view) {
        mustUpdateDialogFragment.openPlayStore();
    }

    public static final void bindUpdateButton(final AlertDialog dialog, final MustUpdateDialogFragment mustUpdateDialogFragment, DialogInterface dialogInterface) {
        // The positive button opens the store without closing the dialog.
        dialog.getButton(-1).setOnClickListener(view -> onUpdateClicked(mustUpdateDialogFragment, view));
    }

    public static final void onUpdateClicked(MustUpdateDialogFragment mustUpdateDialogFragment, View view) {
        mustUpdateDialogFragment.openPlayStore();
    }

    public final Dialog createMustUpdateDialog() {
        // The message inserts the app display name after formatAppName; the positive button gets
        // no listener here and is bound later in the show listener.
        final AlertDialog create = new AlertDialog.Builder(requireContext()).setMessage(getString(R.string.must_update_version, new Object[]{StringPlaceholderData.quantityFormatter.formatAppName(getConfigDataManager().getAppDisplayName())})).setPositiveButton(R.string.update, null).setNegativeButton(R.string.later, (dialogInterface, i10) -> onExitClicked(this, dialogInterface, i10)).create();
        create.setOnShowListener(dialogInterface -> bindUpdateButton(create, this, dialogInterface));
        return create;
    }

    public final Dialog createShouldUpdateDialog() {
        // The neutral "later" button has no listener, so pressing it just closes the dialog, which
        // still reaches onDismiss.
        final AlertDialog create = new AlertDialog.Builder(requireContext()).setMessage(getString(R.string.should_update_version, new Object[]{StringPlaceholderData.quantityFormatter.formatAppName(getConfigDataManager().getAppDisplayName())})).setNeutralButton(R.string.later, null).setPositiveButton(R.string.update, null).create();
        create.setOnShowListener(dialogInterface -> bindShouldUpdateButton(create, this, dialogInterface));
        return create;
    }

    /**
     * Finishing the activity and then calling System.exit(0) ends the whole process, so the forced
     * prompt offers no way to keep using the app.
     */
    public static final void onExitClicked(MustUpdateDialogFragment mustUpdateDialogFragment, DialogInterface dialogInterface, int i10) {
        mustUpdateDialogFragment.requireActivity().finish();
        System.exit(0);
    }

    /**
     * Tries the store app's market URI first, and if no activity handles it, opens the store page
     * for the same package over https instead.
     */
    public final void openPlayStore() {
        String packageName = requireContext().getPackageName();
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public final void setDismissListener(UpdateDismissListener updateDismissListener) {
        this.dismissListener = updateDismissListener;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final MustUpdateDialogFragment newInstance(boolean mustUpdate, UpdateDismissListener listener) {
            MustUpdateDialogFragment mustUpdateDialogFragment = new MustUpdateDialogFragment();
            Bundle bundle = new Bundle(1);
            bundle.putBoolean("mustUpdate", mustUpdate);
            mustUpdateDialogFragment.setArguments(bundle);
            mustUpdateDialogFragment.setDismissListener(listener);
            // a forced update can't be put off by going back or tapping outside
            mustUpdateDialogFragment.setCancelable(!mustUpdate);
            return mustUpdateDialogFragment;
        }
    }

    /**
     * Throws an uninitialized-property exception if configDataManager was never set; this class
     * does not set it itself, so UpdateDialogFragmentKt.setConfigDataManager has to run before the
     * dialog is created.
     */
    public final TenantSettingsManager getConfigDataManager() {
        TenantSettingsManager tenantSettingsManager = this.configDataManager;
        if (tenantSettingsManager != null) {
            return tenantSettingsManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("configDataManager");
        throw null;
    }

    public final boolean isMustUpdate() {
        // A missing key reads as false, which selects the optional prompt; requireArguments throws
        // if no arguments were set.
        return requireArguments().getBoolean("mustUpdate", false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return isMustUpdate() ? createMustUpdateDialog() : createShouldUpdateDialog();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        UpdateDismissListener updateDismissListener = this.dismissListener;
        if (updateDismissListener != null) {
            updateDismissListener.onDismissed();
        }
        super.onDismiss(dialogInterface);
    }

    public interface UpdateDismissListener {
        void onDismissed();
    }
}
