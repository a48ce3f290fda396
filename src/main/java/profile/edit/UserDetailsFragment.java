/*
 * Edits the user's first name, last name and birthdate, and keeps the presenter told of every
 * change. initViews styles the views, wires text, click and date-picker callbacks into the
 * presenter, and calls onInitialize before subscribing to the presenter's streams. Those streams
 * fill the form, gate the submit button and drive the secondary-credential button. The birthdate
 * path goes from the date picker to updateBirthdateViews, which stores the date in the presenter.
 * Confirming the birthdate dialog calls saveDetails. Events about user updates are handed to the
 * presenter.
 */
package profile.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.injection3.BaseFragment;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.elnono.tenants.blueowlcoffee.R;
import com.dorvono.peppersdk.model.users.User;

import app.ui.binding.FragmentUserDetailsBinding;

import app.dialog.CustomDialog;
import app.dialog.DialogType;

import events.AppEvents;

import app.util2.DateFormatter;
import app.util2.DialogHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import app.strings.StringPlaceholderData;

import app.util.AppExtensionsKt;
import app.util.BeforeDateValidator;

import kotlin.jvm.functions.Function3;

public final class UserDetailsFragment extends BaseFragment<ProfileEditView, ProfileEditPresenterBase, FragmentUserDetailsBinding>
        implements ProfileEditView {
    public static final Companion Companion = new Companion();
    public final UserDetailsFragment self = this;
    public final String fragmentTag;
    /**
     * The title is lazy because getString needs an attached context, which the fragment does not
     * have yet in its constructor.
     */
    public final Lazy<String> title;

    public UserDetailsFragment() {
        fragmentTag = "fragUserDetails";
        title = LazyKt.lazy(() -> getString(R.string.user_details_screen_title));
    }

    /**
     * Nothing is filled in while the fragment is detached, so an emission that arrives after
     * leaving the screen is dropped. A stored birthdate is shown read-only and the editable field
     * is hidden; with no birthdate, only the editable field is shown.
     */
    public final void showUserDetails(User user) {
        FragmentUserDetailsBinding binding = getBinding();
        if (isAdded()) {
            binding.firstName.setText(user.getFirstName());
            binding.lastName.setText(user.getLastName());
            if (user.hasBirthdate()) {
                Date userBirthdate = user.getBirthdate();
                updateBirthdateViews(userBirthdate);
                binding.birthday.setVisibility(View.VISIBLE);
                binding.birthdayEditable.setVisibility(View.GONE);
            } else {
                binding.birthday.setVisibility(View.GONE);
                binding.birthdayEditable.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * True selects the "second" credential label and false selects the "first" one.
     */
    public final void validateAddAdditionalCredentialsButtonText(boolean hasAdditionalCredentials) {
        getBinding().addSecondaryCredentialBtn.setText(hasAdditionalCredentials
                ? getResourceManager().getString(R.string.user_details_add_credential_second)
                : getResourceManager().getString(R.string.user_details_add_credential_first));
    }

    @Override
    public String getToolbarTitle() {
        return title.getValue();
    }

    @Override
    public void showDetailsUpdateSuccessDialog() {
        CustomDialog dialog = CustomDialog.factory.create(DialogType.DIALOG_USER_UPDATE_SUCCESS,
                getString(R.string.dialog_user_update_success_text));
        DialogHelper.show(dialog, getChildFragmentManager());
    }

    @Override
    public void showBirthdate(Date date) {
        String personalizedDate = getString(R.string.dialog_birthdate_confirmation_text,
                StringPlaceholderData.Companion.withDate(DateFormatter.formatDateWithSuffix(date, false, getResourceManager())));
        CustomDialog dialog = CustomDialog.factory.create(DialogType.DIALOG_CONFIRM_BIRTHDATE, personalizedDate);
        // Only the second button saves, so dismissing the dialog any other way leaves the details
        // unsaved.
        dialog.setButtonTwoClickListener(view -> getPresenter().saveDetails());
        DialogHelper.show(dialog, getChildFragmentManager());
    }

    @Override
    public void initViews() {
        FragmentUserDetailsBinding binding = getBinding();
        // Submit starts disabled, because the combined stream below enables it only once both of
        // its sources have emitted.
        binding.submit.setEnabled(false);

        getUiDecorator().decorateRoot(getView());
        getUiDecorator().decorateField(binding.firstName);
        getUiDecorator().decorateField(binding.lastName);
        getUiDecorator().decorateTextView(binding.birthday);
        getUiDecorator().decorateField(binding.birthdayEditable);
        getUiDecorator().decorateButton(binding.submit);
        getUiDecorator().decorateButton(binding.addSecondaryCredentialBtn);

        // Each text change goes straight to the presenter, which can then update its change and
        // name-validity streams.
        AppExtensionsKt.addTextChangedCallback(binding.firstName, it -> {
            getPresenter().setFirstName(it);
            return Unit.INSTANCE;
        });
        AppExtensionsKt.addTextChangedCallback(binding.lastName, it -> {
            getPresenter().setLastName(it);
            return Unit.INSTANCE;
        });
        binding.submit.setOnClickListener(view -> getPresenter().submitDetails());
        binding.birthdayEditable.setOnClickListener(view -> birthdayClick());
        binding.addSecondaryCredentialBtn.setOnClickListener(view -> getPresenter().startAddEmailCredentialFlow());
        // A birthday hint of "DISABLE" turns off birthday entry
        if (Objects.equals(getResourceManager().getString(R.string.birthday_hint), "DISABLE")) {
            AppExtensionsKt.setVisibleOrGone(binding.birthdayContainer, false);
        }

        // onInitialize runs before the subscriptions below, so the presenter is set up before its
        // streams are read.
        getPresenter().onInitialize();
        Disposable userDisposable = getPresenter().getUser()
                .subscribe(
                        user -> showUserDetails(user),
                        e -> e.printStackTrace());
        addDisposable(userDisposable);

        // combineLatest re-evaluates whenever either flag emits. For example, with changes true
        // and a name that is not valid, submit stays disabled until the name becomes valid.
        Disposable submitDisposable = Observable.combineLatest(getPresenter().getHasChanges(), getPresenter().getNameValid(),
                (Boolean changed, Boolean valid) -> changed && valid)
                .subscribe(
                        enabled -> setSubmitButtonEnabled(enabled),
                        e -> e.printStackTrace());
        addDisposable(submitDisposable);

        Disposable studentEmailDisposable = getPresenter().getSecondaryCredentialEnabled()
                .subscribe(
                        show -> AppExtensionsKt.setVisibleOrGone(getBinding().addSecondaryCredentialBtn, show),
                        e -> e.printStackTrace());
        addDisposable(studentEmailDisposable);

        Disposable credentialsDisposable = getPresenter().getVerifiedSecondaryCredential()
                .subscribe(
                        has -> validateAddAdditionalCredentialsButtonText(has),
                        e -> e.printStackTrace());
        addDisposable(credentialsDisposable);
    }

    @Override
    public String getScreenName() {
        return fragmentTag;
    }

    @Override
    public UserDetailsFragment getView2() {
        return self;
    }

    @Override
    public void showDetailsUpdateErrorDialog(String error) {
        showErrorDialog(error, null, true);
    }

    @Subscribe
    public final void onUserDataChangedEvent(AppEvents.UserUpdatedEvent userUpdatedEvent) {
        // The fragment keeps no state of its own for this event; the presenter decides how the
        // updated user is handled.
        getPresenter().onUserUpdated(userUpdatedEvent);
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentUserDetailsBinding> getBindingInflater() {
        return UserDetailsInflater.INSTANCE;
    }

    @Override
    public void showUserLoadError(String error) {
        showErrorDialog(error, null, true);
    }

    /**
     * Both birthday views get the same text, so whichever one is visible shows the chosen date,
     * and the presenter holds the value that will be saved.
     */
    public final void updateBirthdateViews(Date date) {
        getPresenter().setBirthdate(date);
        String formattedDate = DateFormatter.formatDateWithSuffix(date, false, getResourceManager());
        getBinding().birthday.setText(formattedDate);
        getBinding().birthdayEditable.setText(formattedDate);
    }

    public final void setSubmitButtonEnabled(boolean enabled) {
        Button submit = getBinding().submit;
        // The null check skips the update if the binding has no submit button at the moment the
        // stream emits.
        if (submit != null) {
            submit.setEnabled(enabled);
        }
    }

    public final void birthdayClick() {
        // Dates after today are blocked in two ways: by the validator and by the calendar's end
        // bound set to the current time.
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker()
                .setTitleText(R.string.birthday_hint)
                .setCalendarConstraints(
                        new CalendarConstraints.Builder().setValidator(BeforeDateValidator.Companion.today())
                                .setEnd(Calendar.getInstance().getTimeInMillis())
                                .build())
                .setTheme(R.style.CalendarDialog);

        MaterialDatePicker<Long> datePicker = builder.build();
        // The selection is epoch milliseconds from the picker, so it turns straight into a Date
        // without any calendar arithmetic.
        datePicker.addOnPositiveButtonClickListener(selection -> {
            Date date = new Date();
            date.setTime(selection);

            updateBirthdateViews(date);
        });
        datePicker.show(getParentFragmentManager(), "DatePicker");
    }

    public static final class Companion {
        public Companion() {}

        public final UserDetailsFragment create() {
            return new UserDetailsFragment();
        }
    }
}
