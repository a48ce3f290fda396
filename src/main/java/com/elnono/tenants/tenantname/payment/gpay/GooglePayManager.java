/*
 * Runs a Google Pay checkout as an RxJava Single and hands the returned PaymentData to a gateway
 * handler. startPayment builds the payment request, opens the Google Pay sheet through
 * AutoResolveHelper with request code 401, and parks the Single's emitter in
 * resultEmitterReference. The outcome comes back as an ActivityResultEvent on the EventBus.
 * onActivityResult turns it into success or error on that emitter, then clears the reference.
 * EventBus registration follows the activity lifecycle from ON_CREATE to ON_DESTROY. While an
 * emitter reference is held, startPayment fails at once, so only one payment can be pending.
 */
package com.elnono.tenants.tenantname.payment.gpay;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import events.AppEvents;

import java.text.NumberFormat;

import googlepay.GooglePayHandler;
import googlepay.PaymentHandlerProvider;

import payment.googlepay.GooglePayRequests;

import app.activity.feed.PepperRepository;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Function;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import org.json.JSONException;
import org.json.JSONObject;

import tasks.TaskExtensionsKt;

import app.injection3.BaseActivity;
import app.payment.LocalizedResources;

import app.util.AppExtensionsKt;

/** Main Google Pay manager, that will contain a method to request pay for completing a payment. */
public final class GooglePayManager {
	static {
		new Companion();
	}

	public final TenantSettingsManager configDataManager;
	public final BaseActivity<?, ?, ?> activity;
	public final EventBus eventBus;
	public final LocalizedResources resourceManager;
	public final PaymentHandlerProvider mapperFactory;
	/**
	 * The handler is fetched from the provider the first time a payment result needs it, not at
	 * construction.
	 */
	public final Lazy<GooglePayHandler> cardMapperLazy;
	/**
	 * Holds the emitter of the pending payment Single; non-null means a payment is in progress.
	 * Because it is held weakly, an emitter that has been collected is skipped when the result
	 * arrives.
	 */
	public @Nullable WeakReference<SingleEmitter<PaymentData>> resultEmitterReference;
	public final PaymentsClient paymentsClient;

	public GooglePayManager(@NonNull TenantSettingsManager configDataManager, @NonNull BaseActivity<?, ?, ?> activity, @NonNull EventBus eventBus, @NonNull LocalizedResources resourceManager, @NonNull PaymentHandlerProvider googleToGatewayMapperFactory, @NonNull PepperRepository sdkHelper) {
		this.configDataManager = configDataManager;
		this.activity = activity;
		this.eventBus = eventBus;
		this.resourceManager = resourceManager;
		this.mapperFactory = googleToGatewayMapperFactory;
		this.cardMapperLazy = LazyKt.lazy(new Function0<GooglePayHandler>() {
			@Override
			public GooglePayHandler invoke() {
				return mapperFactory.getPaymentHandler();
			}
		});
		// The Wallet environment is fixed here, so a later change to isProductionPayments only
		// takes effect in a new manager.
		Wallet.WalletOptions walletOptions = (new Wallet.WalletOptions.Builder()).setEnvironment(!this.configDataManager.isProductionPayments() ? 3 :
				1).build();
		PaymentsClient client = Wallet.getPaymentsClient(this.activity, walletOptions);
		this.paymentsClient = client;
		// Registration lasts from ON_CREATE to ON_DESTROY; while unregistered, results from the
		// Google Pay sheet do not reach onActivityResult and the pending Single gets no outcome.
		LifecycleObserver observer = new LifecycleObserver() {
			@OnLifecycleEvent(
					value = Lifecycle.Event.ON_CREATE
			)
			public final void subscribe() {
				eventBus.register(GooglePayManager.this);
			}

			@OnLifecycleEvent(
					value = Lifecycle.Event.ON_DESTROY
			)
			public final void unsubscribe() {
				eventBus.unregister(GooglePayManager.this);
				// Detaching the observer after destroy removes the lifecycle's reference to it and
				// to this manager.
				activity.getLifecycle().removeObserver(this);
			}
		};
		this.activity.getLifecycle().addObserver(observer);
	}

	public final GooglePayHandler getCardMapper() {
		return this.cardMapperLazy.getValue();
	}

	public final Single<GooglePayPaymentResult> handlePaymentDataObtained(String id, long price, PaymentData paymentData) {
		// Sends the payment id, the amount in cents and the wallet data to the gateway handler,
		// whose Single becomes the payment result.
		return this.getCardMapper().requestPayment(id, price, paymentData);
	}

	public final Single<Boolean> isReadyToPay() {
		// The readiness request JSON comes from the tenant settings, and the Play services Task is
		// adapted into a Single.
		JSONObject readyToPayJson = GooglePayRequests.INSTANCE.getIsReadyToPayRequest(this.configDataManager);
		IsReadyToPayRequest request = IsReadyToPayRequest.fromJson(readyToPayJson.toString());
		Task<Boolean> task = this.paymentsClient.isReadyToPay(request);
		return TaskExtensionsKt.toSingle(task);
	}

	public final Single<GooglePayPaymentResult> requestPayment(double price) {
		// The double amount is converted by toCents into the long that startPayment and the
		// request builder use.
		return this.startPayment(AppExtensionsKt.toCents(price));
	}

	public final Single<GooglePayPaymentResult> startPayment(long price) {
		Single<GooglePayPaymentResult> result;
		// An earlier payment's emitter is still held, so this call fails at once with the
		// in-progress message instead of opening a second sheet.
		if (this.resultEmitterReference != null) {
			result = Single.error(new RuntimeException(this.resourceManager.getString(R.string.error_google_payment_in_progress)));
			return result;
		} else {
			// One random id per payment attempt; it travels with the price to
			// handlePaymentDataObtained.
			String id = UUID.randomUUID().toString();
			// Nothing runs until subscription. The request JSON is built inside fromCallable, so a
			// JSONException becomes an error on the Single rather than a throw here.
			result =
					Single.fromCallable(new Callable<JSONObject>() {
						@Override
						public JSONObject call() throws JSONException {
							return GooglePayRequests.INSTANCE.getPaymentDataRequest(price, configDataManager);
						}
					}).map(new Function<JSONObject, PaymentDataRequest>() {
						@Override
						public PaymentDataRequest apply(@NonNull JSONObject it) {
							return PaymentDataRequest.fromJson(it.toString());
						}
					})
							.flatMap(new Function<PaymentDataRequest, SingleSource<PaymentData>>() {
								@Override
								public SingleSource<PaymentData> apply(@NonNull PaymentDataRequest request) {
									return Single.create(new SingleOnSubscribe<PaymentData>() {
										@Override
										public void subscribe(@NonNull SingleEmitter<PaymentData> it) {
											// The emitter is stored before the sheet opens, so the
											// result event can find it. Disposing the Single runs
											// the cancellable and clears it, which lets a new
											// payment start.
											resultEmitterReference = new WeakReference<>(it);
											// Request code 401 must match the check in
											// onActivityResult, or the result is never delivered
											// to this emitter.
											AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(request), activity, 401);
											it.setCancellable(new Cancellable() {
												@Override
												public void cancel() {
													clearEmitterReference();
												}
											});
										}
									});
								}
							}).flatMap(new Function<PaymentData, SingleSource<GooglePayPaymentResult>>() {
								@Override
								public SingleSource<GooglePayPaymentResult> apply(@NonNull PaymentData it) {
									// Runs only after onActivityResult emits the PaymentData, and
									// reuses this attempt's id and price.
									return handlePaymentDataObtained(id, price, it);
								}
							});
			return result;
		}
	}

	@Subscribe
	public final void onActivityResult(@NonNull AppEvents.ActivityResultEvent event) {
		// Results for other request codes are ignored and leave the pending emitter untouched.
		if (event.requestCode != 401) {
			return;
		}
		switch (event.resultCode) {
			// Delivers the PaymentData read from the result intent to the waiting Single.
			case -1: {
				WeakReference<SingleEmitter<PaymentData>> reference = this.resultEmitterReference;
				if (reference != null) {
					SingleEmitter<PaymentData> emitter = reference.get();
					if (emitter != null) {
						PaymentData paymentData = PaymentData.getFromIntent(event.data);
						emitter.onSuccess(Objects.requireNonNull(paymentData));
					}
				}
				break;
			}
			// Fails the Single with PaymentCanceledException, so callers can tell a cancelled
			// sheet from other errors by its type.
			case 0: {
				WeakReference<SingleEmitter<PaymentData>> reference = this.resultEmitterReference;
				if (reference != null) {
					SingleEmitter<PaymentData> emitter = reference.get();
					if (emitter != null) {
						emitter.onError(new PaymentCanceledException());
					}
				}
				break;
			}
			case 1: {
				// The status code, or -1 when the intent carries no status, is recorded in
				// Crashlytics and also formatted into the localized error message.
				Status status = AutoResolveHelper.getStatusFromIntent(event.data);
				FirebaseCrashlytics.getInstance().recordException(
						new RuntimeException("Google Pay Error: Code " + (status == null ? -1 : status.getStatusCode())));
				WeakReference<SingleEmitter<PaymentData>> reference = this.resultEmitterReference;
				if (reference != null) {
					SingleEmitter<PaymentData> emitter = reference.get();
					if (emitter != null) {
						emitter.onError(new RuntimeException(this.resourceManager.getString(R.string.error_google_payment_error,
								NumberFormat.getInstance().format(Integer.valueOf(status != null ? status.getStatusCode() : -1)))));
					}
				}
				break;
			}
			// Any other result code fails the Single with the generic error string.
			default: {
				WeakReference<SingleEmitter<PaymentData>> reference = this.resultEmitterReference;
				if (reference != null) {
					SingleEmitter<PaymentData> emitter = reference.get();
					if (emitter != null) {
						emitter.onError(new RuntimeException(this.resourceManager.getString(R.string.error_abstract)));
					}
				}
				break;
			}
		}

		// Runs after every result with request code 401, even when the emitter is missing or
		// collected, so the next startPayment is allowed.
		this.clearEmitterReference();
	}

	/**
	 * Called both here and from the Single's cancellable on disposal; synchronized keeps the
	 * clear-and-null pair from interleaving.
	 */
	public final synchronized void clearEmitterReference() {
		WeakReference<SingleEmitter<PaymentData>> reference = this.resultEmitterReference;
		if (reference != null) {
			reference.clear();
		}

		this.resultEmitterReference = null;
	}

	/**
	 * Distinct type for a payment the user cancelled in the Google Pay sheet.
	 */
	public static final class PaymentCanceledException extends RuntimeException {
		public PaymentCanceledException() {
			super("Payment Canceled");
		}
	}

    public static final class Companion {
        public Companion() {

        }
    }

	/**
	 * Value holder for a payment token and wallet map. Equality and hash cover both fields, and a
	 * null field equals only a null field.
	 */
	public static final class GooglePayResultData {
		public final @Nullable String token;
		public final @Nullable Map<String, Object> wallet;

		public GooglePayResultData(@Nullable String token, @Nullable Map<String, ? extends Object> wallet) {
			super();
			this.token = token;
			// The caller's map is stored as is, so later changes to it show through getWallet.
			this.wallet = (Map<String, Object>) wallet;
		}

		public final @Nullable String getToken() {
			return this.token;
		}

		public final @Nullable Map<String, Object> getWallet() {
			return this.wallet;
		}

		@NonNull
		@Override
		public String toString() {
			return "GooglePayResultData(token=" + this.token + ", wallet=" + this.wallet + ')';
		}

		@Override
		public int hashCode() {
			String tokenValue = this.token;
			// Hash is tokenHash * 31 + walletHash, with 0 for a null field.
			int result = (tokenValue != null ? tokenValue.hashCode() : 0) * 31;
			Map<String, Object> walletValue = this.wallet;
			return result + (walletValue != null ? walletValue.hashCode() : 0);
		}

		@Override
		public boolean equals(@Nullable Object other) {
			if (this == other) {
				return true;
			} else if (!(other instanceof GooglePayResultData)) {
				return false;
			} else {
				GooglePayResultData otherData = (GooglePayResultData) other;
				return Objects.equals(this.token, otherData.token) &&
						Objects.equals(this.wallet, otherData.wallet);
			}
		}
	}

    /**
     * Outcome of a completed payment: its id, result data, card network and card details. All four
     * fields take part in equality and hash.
     */
    public static final class GooglePayPaymentResult {
		public final @NonNull String id;
		public final @NonNull GooglePayManager.GooglePayResultData data;
		public final @NonNull String cardNetwork;
		public final @NonNull String cardDetails;

		public GooglePayPaymentResult(@NonNull String id, @NonNull GooglePayResultData data, @NonNull String cardNetwork, @NonNull String cardDetails) {
			super();
			this.id = id;
			this.data = data;
			this.cardNetwork = cardNetwork;
			this.cardDetails = cardDetails;
		}

		public final @NonNull String getCardDetails() {
			return this.cardDetails;
		}

		public final @NonNull String getCardNetwork() {
			return this.cardNetwork;
		}

		public final @NonNull GooglePayResultData getData() {
			return this.data;
		}

		@NonNull
		@Override
		public String toString() {
			return "GooglePayPaymentResult(id=" + this.id + ", data=" + this.data + ", cardNetwork=" +
					this.cardNetwork + ", cardDetails=" + this.cardDetails + ')';
		}

		@Override
		public int hashCode() {
			// All four fields are non-null, so their hashes are combined directly with the usual
			// 31 multiplier.
			return (((this.id.hashCode() * 31 + this.data.hashCode()) * 31 + this.cardNetwork.hashCode()) * 31 + this.cardDetails.hashCode());
		}

		@Override
		public boolean equals(@Nullable Object other) {
			if (this == other) {
				return true;
			} else if (!(other instanceof GooglePayPaymentResult)) {
				return false;
			} else {
				GooglePayPaymentResult otherResult = (GooglePayPaymentResult) other;
				return Objects.equals(this.id, otherResult.id) && Objects.equals(this.data, otherResult.data) && Objects.equals(this.cardNetwork, otherResult.cardNetwork) && Objects.equals(this.cardDetails, otherResult.cardDetails);
			}
		}
	}

}
