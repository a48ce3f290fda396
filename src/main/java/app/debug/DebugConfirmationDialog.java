/*
 * A DialogFragment that gates the debug screen. The static show() creates it, stores both
 * callbacks in plain fields and attaches it under TAG. onCreateView inflates the binding and wires
 * the two buttons.
 */
package app.debug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.ui.binding.ConfirmDebugDialogBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Asks for the debug password before the debug screen opens. No file of the app holds that
 * password, so no entry unlocks it: Unlock clears the field and the dialog stays open.
 */
public final class DebugConfirmationDialog extends DialogFragment {
    public static final String TAG = "DebugConfirmationDialog";

    public Function0<Unit> onUnlocked;
    public Function0<Unit> onCancelled;
    public ConfirmDebugDialogBinding binding;

    /**
     * The callbacks live in fields rather than in the arguments bundle, so a dialog that the
     * framework recreates after a configuration change or process death has them null.
     */
    public static void show(FragmentManager fragmentManager, Function0<Unit> onUnlocked, Function0<Unit> onCancelled) {
        DebugConfirmationDialog dialog = new DebugConfirmationDialog();
        dialog.onUnlocked = onUnlocked;
        dialog.onCancelled = onCancelled;
        dialog.show(fragmentManager, TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ConfirmDebugDialogBinding.inflate(inflater, container, false);
        binding.cancelButton.setOnClickListener(view -> {
            // Dismissal is allowed even after state is saved, so a late tap does not throw.
            // onCancelled runs only when it is set.
            dismissAllowingStateLoss();
            if (onCancelled != null) {
                onCancelled.invoke();
            }
        });
        // The entered password is refused: the app has none to compare it with.
        binding.unlockButton.setOnClickListener(view -> binding.password.setText(null));
        return binding.getRoot();
    }
}
