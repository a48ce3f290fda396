/*
 * Callbacks the presenter invokes to show dialogs and errors. Only showUpdateDefaultTipError
 * accepts a null message, and the implementation supplies its own fallback text.
 */
package app.preferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.injection3.BaseView;

import com.dorvono.peppersdk.model.users.Tip;

public interface PreferencesView extends BaseView {

    void showUpdateDefaultTipError(@Nullable final String error);

    void showTipDialog();

    void showDefaultTipConfirmation(@NonNull final Tip updatedTip);

    void showMarketingPreferencesUpdatedSuccess();

    void showUserLoadError(@NonNull final String error);

}
