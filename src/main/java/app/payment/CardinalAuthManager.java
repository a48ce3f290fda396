/*
 * Wraps two asynchronous steps of the Cardinal mobile SDK as RxJava Singles. initDeviceData resets
 * and configures the shared SDK instance, then yields the consumer session id. createThreeDSResult
 * continues a challenge on the instance as last configured and yields the Payment, an empty
 * Optional on cancel, or a PepperError. Each Single stores a weak reference to its emitter in a
 * field, and the SDK callback objects read that field, so results reach only the most recently
 * subscribed emitter of each kind. Disposing a Single clears its field.
 */
package app.payment;

import android.content.Context;

import app.injection3.BaseActivity;
import app.util.AppExtensionsKt;
import app.util.Optional;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.dorvono.peppersdk.model.error.PepperError;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.json.JSONArray;

import com.cardinalcommerce.cardinalmobilesdk.Cardinal;
import com.cardinalcommerce.cardinalmobilesdk.enums.CardinalEnvironment;
import com.cardinalcommerce.cardinalmobilesdk.enums.CardinalRenderType;
import com.cardinalcommerce.cardinalmobilesdk.enums.CardinalUiType;
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalActionCode;
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalConfigurationParameters;
import com.cardinalcommerce.cardinalmobilesdk.models.Payment;
import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse;
import com.cardinalcommerce.cardinalmobilesdk.services.CardinalInitService;
import com.cardinalcommerce.cardinalmobilesdk.services.CardinalValidateReceiver;
import com.cardinalcommerce.shared.userinterfaces.UiCustomization;

public final class CardinalAuthManager {
    public final BaseActivity<?, ?, ?> activity;
    public final LocalizedResources resourceManager;
    public final TenantSettingsManager configDataManager;

    /**
     * Held weakly so the manager does not keep a subscriber's emitter alive. When the field is
     * null or the reference is cleared, SDK results for device data are dropped.
     */
    public Reference<SingleEmitter<String>> deviceDataResultEmitter;

    /**
     * Same pattern as deviceDataResultEmitter, for the challenge result. It is read only by
     * cardinalValidationCallback.
     */
    public Reference<SingleEmitter<Optional<Payment>>> threeDSResultEmitter;

    /**
     * Passed to cardinal.init in initDeviceData. A successful setup is delivered through
     * onSetupCompleted, so onValidated only has to handle failure.
     */
    public final CardinalInitService validationCallback = new CardinalInitService() {
        // Reports a failed setup to the device data emitter.
        @Override
        public void onValidated(ValidateResponse validateResponse, String serverJwt) {
            if (!validateResponse.isValidated()) {
                Reference<SingleEmitter<String>> emitterReference = CardinalAuthManager.this.deviceDataResultEmitter;
                if (emitterReference != null) {
                    SingleEmitter<String> emitter = emitterReference.get();
                    if (emitter != null) {
                        String message = validateResponse.getErrorDescription();
                        // Falls back to the generic error_abstract string when the SDK gives no
                        // description.
                        if (message == null) {
                            message = CardinalAuthManager.this.resourceManager.getString(R.string.error_abstract);
                        }
                        emitter.onError(new PepperError(message));
                    }
                }
            }

        }

        @Override
        public void onSetupCompleted(String consumerSessionId) {
            // Emits the session id as the success value of the Single returned by initDeviceData.
            Reference<SingleEmitter<String>> emitterReference = CardinalAuthManager.this.deviceDataResultEmitter;
            if (emitterReference != null) {
                SingleEmitter<String> emitter = emitterReference.get();
                if (emitter != null) {
                    emitter.onSuccess(consumerSessionId);
                }
            }

        }
    };
    /**
     * Passed to cca_continue. It is built in the constructor because the lambda needs this
     * manager's fields.
     */
    public final CardinalValidateReceiver cardinalValidationCallback;

    /**
     * Maps the challenge outcome onto the three-way result of createThreeDSResult. SUCCESS and
     * NOACTION both succeed with the payment wrapped by optionalOf.
     */
    public static final void cardinalValidationCallback$lambda$0(CardinalAuthManager this$0, Context context, ValidateResponse validateResponse, String serverJwt) {
        CardinalActionCode actionCode = validateResponse.getActionCode();
        if (actionCode == CardinalActionCode.SUCCESS || actionCode == CardinalActionCode.NOACTION) {
            Reference<SingleEmitter<Optional<Payment>>> emitterReference = this$0.threeDSResultEmitter;
            if (emitterReference != null) {
                SingleEmitter emitter = emitterReference.get();
                if (emitter != null) {
                    emitter.onSuccess(AppExtensionsKt.optionalOf(validateResponse.getPayment()));
                }
            }
        } else if (actionCode == CardinalActionCode.CANCEL) {
            // A user cancel also completes with success, but with an empty Optional, so callers
            // can tell it apart from a failure without handling onError.
            Reference<SingleEmitter<Optional<Payment>>> emitterReference = this$0.threeDSResultEmitter;
            if (emitterReference != null) {
                SingleEmitter emitter = emitterReference.get();
                if (emitter != null) {
                    emitter.onSuccess(Optional.Companion.empty());
                }
            }
        } else {
            // Every other action code becomes a PepperError, using the SDK's description or the
            // error_abstract fallback.
            Reference<SingleEmitter<Optional<Payment>>> emitterReference = this$0.threeDSResultEmitter;
            if (emitterReference != null) {
                SingleEmitter<Optional<Payment>> emitter = emitterReference.get();
                if (emitter != null) {
                    String message = validateResponse.getErrorDescription();
                    if (message == null) {
                        message = this$0.resourceManager.getString(R.string.error_abstract);
                    }

                    emitter.onError(new PepperError(message));
                }
            }
        }

    }

    public CardinalAuthManager(BaseActivity<?, ?, ?> activity, LocalizedResources resourceManager, TenantSettingsManager configDataManager) {
        this.activity = activity;
        this.resourceManager = resourceManager;
        this.configDataManager = configDataManager;
        this.cardinalValidationCallback = (context, validateResponse, serverJwt) -> cardinalValidationCallback$lambda$0(this, context, validateResponse, serverJwt);
    }

    /**
     * The Single does nothing until it is subscribed. Each subscription reinitialises the SDK and
     * starts a new init with the given JWT.
     */
    public final Single<String> initDeviceData(final String jwt) {
        // Runs when initDeviceData is called, not on subscribe. It drops any earlier emitter so
        // that a stale callback cannot complete it.
        this.cleanUpDeviceDataResultEmitter();
        Single<String> single = Single.create(emitter -> {
            deviceDataResultEmitter = new WeakReference<>(emitter);
            // Clears the field on dispose, so callbacks that arrive later find no emitter and are
            // ignored.
            emitter.setCancellable(() -> {
                cleanUpDeviceDataResultEmitter();
            });
            Cardinal cardinal = getCardinal(true);
            // The result comes back asynchronously through validationCallback, not as a return
            // value.
            cardinal.init(jwt, validationCallback);

        });

        return single;
    }

    /**
     * Uses getCardinal(false), so the SDK is not reset here. It runs with the configuration set by
     * the last initDeviceData.
     */
    public final Single<Optional<Payment>> createThreeDSResult(String transactionId, String payload) {
        Single<Optional<Payment>> single = Single.create(emitter -> {
            threeDSResultEmitter = new WeakReference<>(emitter);
            emitter.setCancellable(() -> {
                cleanUpThreeDSResultEmitter();
            });

            // Synchronous exceptions from the SDK call are turned into onError with a PepperError
            // that carries the exception's message and cause. Asynchronous results still arrive
            // through cardinalValidationCallback.
            try{
                Cardinal cardinal = getCardinal(false);
                cardinal.cca_continue(transactionId, payload, activity, cardinalValidationCallback);
            } catch (Exception ex){
                emitter.onError(new PepperError(ex.getMessage(), ex));
            }
        });

        return single;
    }

    /**
     * With true, the shared instance is cleaned up and configured with this manager's parameters.
     * With false, the shared instance is returned unchanged.
     */
    public final Cardinal getCardinal(boolean isReinitialize) {
        if (isReinitialize){
            // Cleans up the shared instance and configures it afresh.
            Cardinal instance = Cardinal.getInstance();
            instance.cleanup();

            // This fetches the instance again after cleanup() so the configuration below goes onto the
            // instance returned now.
            Cardinal cardinal = Cardinal.getInstance();
            CardinalConfigurationParameters params = new CardinalConfigurationParameters();
            params.setRequestTimeout(8000);
            params.setChallengeTimeout(5);
            CardinalEnvironment environment;

            // The tenant's production-payments flag selects the PRODUCTION or STAGING environment.
            if (this.configDataManager.isProductionPayments()) {
                environment = CardinalEnvironment.PRODUCTION;
            } else {
                environment = CardinalEnvironment.STAGING;
            }
            params.setEnvironment(environment);
            params.setEnableDFSync(false);
            // Offers every one of the five challenge render types to the SDK.
            JSONArray uiTypes = new JSONArray();
            CardinalRenderType otp = CardinalRenderType.OTP;
            uiTypes.put(otp);
            uiTypes.put(CardinalRenderType.SINGLE_SELECT);
            uiTypes.put(CardinalRenderType.MULTI_SELECT);
            uiTypes.put(CardinalRenderType.OOB);
            uiTypes.put(CardinalRenderType.HTML);
            params.setRenderType(uiTypes);
            params.setUiType(CardinalUiType.BOTH);
            params.setUICustomization(new UiCustomization());
            // Configured with the application context, not the activity itself.
            cardinal.configure(this.activity.getApplicationContext(), params);
            return cardinal;
        }

        Cardinal cardinal = Cardinal.getInstance();
        return cardinal;
    }

    /**
     * Clears both the weak reference and the field. Calling it again when the field is already
     * null does nothing.
     */
    public final void cleanUpDeviceDataResultEmitter() {
        Reference<SingleEmitter<String>> emitterReference = this.deviceDataResultEmitter;
        if (emitterReference != null) {
            emitterReference.clear();
        }

        this.deviceDataResultEmitter = null;
    }

    /**
     * Counterpart of cleanUpDeviceDataResultEmitter for the challenge emitter, called when the
     * challenge Single is disposed.
     */
    public final void cleanUpThreeDSResultEmitter() {
        Reference<SingleEmitter<Optional<Payment>>> emitterReference = this.threeDSResultEmitter;
        if (emitterReference != null) {
            emitterReference.clear();
        }

        this.threeDSResultEmitter = null;
    }
}
