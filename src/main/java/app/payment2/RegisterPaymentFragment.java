/*
 * Shows a bottom sheet where the user types or scans a card, then reports the entered card through
 * resultSubject. Factory.create sets the UiDecorator, and onCreateView inflates the binding.
 * bindViews styles the views and wires the add, scan and cancel buttons, plus the card widget's
 * validity callback. Adding a card emits a CardParams and PaymentMethodCreateParams pair once both
 * are available; cancelling, dismissing or clearing ends the subject without a value. Scanning
 * starts a card.io activity, and its result fills the card number and CVC into the widget.
 */
package app.payment2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.payment.AnalyticsTracker;
import app.theme.UiDecorator;
import app.util2.DialogHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.stripe.android.R;
import com.stripe.android.model.CardParams;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.view.CardInputWidget;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;
import io.reactivex.subjects.MaybeSubject;

import java.util.Set;

import app.ui.binding.RegisterStripeCardBinding;

import kotlin.jvm.functions.Function3;

import kotlin.Pair;
import kotlin.TuplesKt;

public class RegisterPaymentFragment extends BottomSheetDialogFragment {
	/**
	 * Build the fragment through Companion.create so that uiDecorator is set before onCreate runs.
	 */
	public static final Factory Companion = new Factory();
	/**
	 * Screen name passed to AnalyticsTracker on each resume.
	 */
	public final String fragmentTag = "fragRegisterPaymentMethod";
	public RegisterStripeCardBinding binding;
	public UiDecorator uiDecorator;

	/**
	 * Emits at most one card pair. A MaybeSubject honours only its first terminal signal, so the
	 * later onComplete calls that follow a success have no effect on subscribers.
	 */
	public final MaybeSubject<Pair<CardParams, PaymentMethodCreateParams>> resultSubject;


	public RegisterPaymentFragment() {
		MaybeSubject<Pair<CardParams, PaymentMethodCreateParams>> s = MaybeSubject.create();
		Intrinsics.checkNotNullExpressionValue(s, "create<Pair<CardParams, PaymentMethodCreateParams>>()");
		this.resultSubject = s;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		Intrinsics.checkNotNullParameter(dialog, "dialog");
		super.onCancel(dialog);
		// hasComplete keeps completion from being signalled twice when both onCancel and onDismiss
		// fire for one close.
		if (!resultSubject.hasComplete()) {
			resultSubject.onComplete();
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		Intrinsics.checkNotNullParameter(dialog, "dialog");
		super.onDismiss(dialog);
		if (!resultSubject.hasComplete()) {
			resultSubject.onComplete();
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(0, com.elnono.tenants.blueowlcoffee.R.style.BottomSheetDialogStyle);
		// uiDecorator is set only through Factory.create. A fragment built with the no-argument
		// constructor alone, as when the fragment manager re-creates it, has no decorator and is
		// dismissed at once.
		if (uiDecorator == null) {
			dismissAllowingStateLoss();
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
		// Expanding the sheet and styling its background are deferred to onSheetShown, which runs
		// when the dialog appears.
		dialog.setOnShowListener((DialogInterface.OnShowListener) (DialogInterface d) ->
				onSheetShown(this, d));
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		RegisterStripeCardBinding inflate = bindingInflater().invoke(inflater, container, false);
		binding = inflate;
		// binding is stored before the null check so that bindViews and the card handlers can
		// reach the views; each of them skips its work while binding is null.
		return inflate == null ? null : inflate.getRoot();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Hides the soft keyboard the card widget may have opened, as the sheet's views go away.
		DialogHelper.hideKeyboard(getActivity());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		bindViews();
	}

	@Override
	public void onResume() {
		super.onResume();
		FragmentActivity activity = getActivity();
		if (activity != null) {
			AnalyticsTracker.INSTANCE.trackScreenView(activity, fragmentTag, getClass());
		}
	}

	/**
	 * Each decorate call is skipped when uiDecorator is null, but the click listeners and the
	 * validity callback are still attached. The add button is enabled only while the card widget
	 * reports valid input, through bindSaveEnabled.
	 */
	public final void bindViews() {
		RegisterPaymentFragment fragment;
		RegisterStripeCardBinding currentBinding = binding;
		if (currentBinding != null) {
			UiDecorator titleDecorator = uiDecorator;
			if (titleDecorator != null) {
				titleDecorator.decorateTitle(currentBinding.titleText);
			}
			UiDecorator explanationDecorator = uiDecorator;
			if (explanationDecorator != null) {
				explanationDecorator.decorateText(currentBinding.registerCardExplanation);
			}
			UiDecorator addButtonDecorator = uiDecorator;
			if (addButtonDecorator != null) {
				addButtonDecorator.decorateButton(currentBinding.addCardButton);
			}
			UiDecorator cancelButtonDecorator = uiDecorator;
			if (cancelButtonDecorator != null) {
				cancelButtonDecorator.decorateButton(currentBinding.cancelButton);
			}
			UiDecorator scanButtonDecorator = uiDecorator;
			if (scanButtonDecorator != null) {
				scanButtonDecorator.decorateButton(currentBinding.scanCardButton);
			}
			fragment = this;
			RegisterPaymentFragment target = fragment;
			currentBinding.addCardButton.setOnClickListener(
					(View.OnClickListener) (View view) -> onSubmitClicked(target, view));
			currentBinding.scanCardButton.setOnClickListener(
					(View.OnClickListener) (View view) -> onScanClicked(target, view));
			currentBinding.cancelButton.setOnClickListener(
					(View.OnClickListener) (View view) -> onClearClicked(target, view));
			RegisterStripeCardBinding boundViews = currentBinding;
			currentBinding.cardInputWidget.setCardValidCallback((valid, fields) ->
					bindSaveEnabled(boundViews, valid, fields));
		}
	}

	/**
	 * Reads both parameter forms from the card widget, which returns null while the entry is
	 * incomplete or invalid. Only when both are present does it emit the pair, complete the
	 * subject and close the sheet, so a tap on invalid input leaves the sheet open and emits
	 * nothing.
	 */
	public final void submitCard() {
		PaymentMethodCreateParams paramsOpt = null;
		CardParams cardOpt = null;

		CardInputWidget cardInputWidget;
		RegisterStripeCardBinding currentBinding = binding;
		if (currentBinding != null) {
			cardInputWidget = currentBinding.cardInputWidget;
			if (cardInputWidget != null) {
				paramsOpt = cardInputWidget.getPaymentMethodCreateParams();
			}
		}

		RegisterStripeCardBinding laterBinding = binding;
		if (laterBinding != null) {
			cardInputWidget = laterBinding.cardInputWidget;
			if (cardInputWidget != null) {
				cardOpt = cardInputWidget.getCardParams();
			}
		}

		PaymentMethodCreateParams params = paramsOpt;
		CardParams card = cardOpt;
		if (params != null && card != null) {
			resultSubject.onSuccess(TuplesKt.to(card, params));
			resultSubject.onComplete();
			dismissAllowingStateLoss();
		}
	}

	/**
	 * Clears the entered card before dismissing; the dismissal then completes the subject through
	 * onDismiss without a value.
	 */
	public final void clearAndDismiss() {
		DialogHelper.hideKeyboard(getActivity());
		RegisterStripeCardBinding binding = this.binding;
		if (binding != null) {
			CardInputWidget cardInputWidget = binding.cardInputWidget;
			if (cardInputWidget != null) {
				cardInputWidget.clear();
			}
		}
		dismissAllowingStateLoss();
	}

	public final void startScan() {
		launchCardScanner();
	}

	/**
	 * Request code 1 here must equal the one onActivityResult checks. The extras ask the scanner
	 * to skip manual entry, keep the app's theme and hide its logo.
	 */
	public final void launchCardScanner() {
		Intent scanIntent = new Intent(getContext(), CardIOActivity.class);
		scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true);
		scanIntent.putExtra(CardIOActivity.EXTRA_KEEP_APPLICATION_THEME, true);
		scanIntent.putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO, true);
		startActivityForResult(scanIntent, 1);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a result for request 1 that carries a scan result is handled here; anything else
		// goes to the superclass.
		if (requestCode == 1 && data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
			Parcelable parcelableExtra = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);
			Intrinsics.checkNotNull(parcelableExtra);
			Intrinsics.checkNotNullExpressionValue(parcelableExtra, "data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT)!!");
			fillCardDetails((CreditCard) parcelableExtra);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Only the card number and the CVV are written into the widget; the widget's validity callback
	 * then decides whether the add button is enabled.
	 */
	public final void fillCardDetails(CreditCard card) {
		CardInputWidget cardInputWidget;
		RegisterStripeCardBinding currentBinding = binding;
		if (currentBinding != null) {
			cardInputWidget = currentBinding.cardInputWidget;
			if (cardInputWidget != null) {
				cardInputWidget.setCardNumber(card.cardNumber);
			}
		}

		RegisterStripeCardBinding laterBinding = binding;
		if (laterBinding != null) {
			cardInputWidget = laterBinding.cardInputWidget;
			if (cardInputWidget != null) {
				cardInputWidget.setCvcCode(card.cvv);
			}
		}
	}

	/**
	 * Returns the shared InflaterFunction, which onCreateView invokes with attachToParent set to
	 * false.
	 */
	public final Function3<LayoutInflater, ViewGroup, Boolean, RegisterStripeCardBinding> bindingInflater() {
		return InflaterFunction.INSTANCE;
	}

	/**
	 * Called only by Factory.create in this file, to inject the decorator before the fragment is
	 * shown.
	 */
	public static final void setUiDecorator(RegisterPaymentFragment fragment, UiDecorator uiDecorator) {
		fragment.uiDecorator = uiDecorator;
	}

	public final MaybeSubject<Pair<CardParams, PaymentMethodCreateParams>> getResultSubject() {
		return resultSubject;
	}

	public static final void onSubmitClicked(RegisterPaymentFragment this$0, View view) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		this$0.submitCard();
	}

	public static final void onScanClicked(RegisterPaymentFragment this$0, View view) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		this$0.startScan();
	}

	public static final void onClearClicked(RegisterPaymentFragment this$0, View view) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		this$0.clearAndDismiss();
	}

	/**
	 * Mirrors the widget's validity flag onto the add button; the set argument is checked for null
	 * but otherwise ignored.
	 */
	public static final void bindSaveEnabled(RegisterStripeCardBinding this_withNotNull, boolean valid, Set $noName_1) {
		Intrinsics.checkNotNullParameter(this_withNotNull, "$this_withNotNull");
		Intrinsics.checkNotNullParameter($noName_1, "$noName_1");
		this_withNotNull.addCardButton.setEnabled(valid);
	}

	/**
	 * Looks up the design_bottom_sheet view, sets its behaviour state to 3, then asks the
	 * decorator for a rounded background. If the view is not found, nothing changes.
	 */
	public static final void onSheetShown(RegisterPaymentFragment this$0, DialogInterface d) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		Intrinsics.checkNotNullParameter(d, "d");
		int sheetId = R.id.design_bottom_sheet;
		// The cast holds because a BottomSheetDialogFragment's onCreateDialog returns a
		// BottomSheetDialog.
		BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) d;
		View sheetView = bottomSheetDialog.findViewById(sheetId);
		if (sheetView != null) {
			BottomSheetBehavior behavior = BottomSheetBehavior.from(sheetView);
			behavior.setState(3);
			UiDecorator uiDecorator = this$0.uiDecorator;
			if (uiDecorator != null) {
				uiDecorator.styleRoundedBackground(sheetView);
			}
		}
	}

	/**
	 * Function3 wrapper around RegisterStripeCardBinding.inflate, so that bindingInflater can hand
	 * out one shared instance.
	 */
	public static final class InflaterFunction extends FunctionReferenceImpl implements Function3 {
		public static final InflaterFunction INSTANCE = new InflaterFunction();

		public InflaterFunction() {
			super(3, RegisterStripeCardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/FragmentRegisterStripeCardBinding;", 0);
		}

		public final RegisterStripeCardBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
			Intrinsics.checkNotNullParameter(p0, "p0");
			return RegisterStripeCardBinding.inflate(p0, p1, p2);
		}

		@Override
		public Object invoke(Object obj, Object obj2, Object obj3) {
			return inflate((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
		}
	}

	/**
	 * Holds create, the only path in this file that sets uiDecorator; callers reach it through
	 * Companion.
	 */
	public static final class Factory {
		public Factory() {
		}

		public final RegisterPaymentFragment create(UiDecorator uiDecorator) {
			Intrinsics.checkNotNullParameter(uiDecorator, "uiDecorator");
			RegisterPaymentFragment fragment = new RegisterPaymentFragment();
			RegisterPaymentFragment.setUiDecorator(fragment, uiDecorator);
			return fragment;
		}
	}
}
