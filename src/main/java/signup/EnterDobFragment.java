/*
 * Shows a date-of-birth picker and a submit button backed by a DateValidator presenter. initViews
 * styles the views, sets the picker to 18 years before today with today as its maximum, and
 * computes the first button state. Every date change asks the presenter's isValidDate about the
 * picker's current day, month and year to enable or disable submit. A tap passes the same values
 * to onValidDate. The picker's month is zero-based and is passed on unchanged.
 */
package signup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import app.injection3.BaseFragment;
import app.injection3.BaseView;

import app.ui.binding.EnterDobFragmentBinding;

import com.elnono.tenants.blueowlcoffee.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import java.util.Calendar;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class EnterDobFragment extends BaseFragment<Object, DateValidator, EnterDobFragmentBinding> implements BaseView {
    /**
     * Shared factory object whose create returns a new fragment on each call.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * The same factory under the name the sign-up host uses.
     */
    public static final Companion FACTORY = Companion;
    public final String screenName = "EnterDOBFragment";
    /**
     * Resolves the title string on the first getToolbarTitle call and reuses it after that.
     */
    public final Lazy<String> title$delegate = LazyKt.lazy(new TitleFunction());
    public final EnterDobFragment baseView = this;
    /**
     * Ignores the values it is given, because updateSubmitState re-reads the picker.
     */
    public final DatePicker.OnDateChangedListener dateChangedListener = (picker, year, month, day) -> onDateChanged(this, picker, year, month, day);
    public final class TitleFunction extends Lambda<String> implements Function0<String> {
        @Override
        public final String invoke() {
            return EnterDobFragment.this.getString(R.string.sign_up_dob_screen_title);
        }

        public TitleFunction() {
            super(0);
        }
    }

    /**
     * Static target for the listener, which throws if the fragment reference is null.
     */
    public static final void onDateChanged(EnterDobFragment enterDobFragment, DatePicker datePicker, int year, int month, int day) {
        Intrinsics.checkNotNull(enterDobFragment, "this$0");
        enterDobFragment.updateSubmitState();
    }

    public static final void onSubmitClicked(EnterDobFragment enterDobFragment, View it) {
        Intrinsics.checkNotNull(enterDobFragment, "this$0");
        enterDobFragment.submitDate();
    }

    @Override
    public String getToolbarTitle() {
        return (String) title$delegate.getValue();
    }

    @Override
    public void initViews() {
        EnterDobFragmentBinding binding = getBinding();
        binding.datePickerTitle.setTextColor(getUiDecorator().getPalette().getTextColor());
        binding.datePickerBody.setTextColor(getUiDecorator().getPalette().getTextColor());
        getUiDecorator().styleButton((binding.submit));
        binding.submit.setOnClickListener(view -> onSubmitClicked(this, view));
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. The month stays zero-based,
        // matching the picker.
        Calendar calendar = Calendar.getInstance();
        // Defaults the picker to 18 years ago and forbids future dates.
        binding.datePicker.init(calendar.get(1) - 18, calendar.get(2), calendar.get(5), dateChangedListener);
        // init does not change the calendar, so the maximum is the current moment.
        binding.datePicker.setMaxDate(calendar.getTimeInMillis());
        // Sets the button state for the default date before any change event arrives.
        updateSubmitState();
    }

    @Override
    public EnterDobFragment getView2() {
        // Returns this fragment as its own view.
        return baseView;
    }

    @Override
    public String getScreenName() {
        return this.screenName;
    }

    public final void updateSubmitState() {
        EnterDobFragmentBinding binding = getBinding();
        // Passes the arguments in the order day, month, year, as DateValidator declares, and the
        // month goes through zero-based.
        binding.submit.setEnabled(getPresenter().isValidDate(binding.datePicker.getDayOfMonth(), binding.datePicker.getMonth(), binding.datePicker.getYear()));
    }

    public final void submitDate() {
        EnterDobFragmentBinding binding = getBinding();
        // The button's enabled state is the only check on this path.
        getPresenter().onValidDate(binding.datePicker.getDayOfMonth(), binding.datePicker.getMonth(), binding.datePicker.getYear());
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, EnterDobFragmentBinding> getBindingInflater() {
        // Returns the shared InflaterFunction instance that creates the view binding.
        return InflaterFunction.INSTANCE;
    }

    public static final class Companion {
            public Companion() {
        }

        public final EnterDobFragment create() {
            return new EnterDobFragment();
        }

        /**
         * Delegates to the no-argument constructor and ignores the marker.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
