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

import y2.e_2;
import y2.f_2;

/**
 * Bridges two one-shot flows to Rx Singles: device data setup and 3-D Secure validation. Each flow
 * keeps its pending emitter only through a weak reference, so a callback that arrives after the
 * subscriber is gone does nothing.
 */
public final class CardinalAuthManager {
    public final BaseActivity<?, ?, ?> activity;
    public final LocalizedResources resourceManager;
    public final TenantSettingsManager configDataManager;

    public Reference<SingleEmitter<String>> deviceDataResultEmitter;

    public Reference<SingleEmitter<Optional<e_2>>> threeDSResultEmitter;

    public final z2.a_2 validationCallback = new z2.a_2() {
        // Reports a failed setup to the device data emitter.
        @Override
        public void a(f_2 validateResponse, String serverJwt) {
            // A successful setup reports nothing here; only a failure reaches the emitter, and the
            // session id arrives through b instead.
            if (!validateResponse.g()) {
                Reference<SingleEmitter<String>> emitterReference = CardinalAuthManager.this.deviceDataResultEmitter;
                if (emitterReference != null) {
                    SingleEmitter<String> emitter = emitterReference.get();
                    if (emitter != null) {
                        String message = validateResponse.e();
                        if (message == null) {
                            // A null message falls back to the generic localized error, so the
                            // subscriber always receives some text.
                            message = CardinalAuthManager.this.resourceManager.getString(R.string.error_abstract);
                        }
                        emitter.onError(new PepperError(message));
                    }
                }
            }

        }

        @Override
        public void b(String consumerSessionId) {
            Reference<SingleEmitter<String>> emitterReference = CardinalAuthManager.this.deviceDataResultEmitter;
            if (emitterReference != null) {
                SingleEmitter<String> emitter = emitterReference.get();
                if (emitter != null) {
                    emitter.onSuccess(consumerSessionId);
                }
            }

        }
    };
    public final z2.b_2 cardinalValidationCallback;

    /**
     * SUCCESS and NOACTION both succeed with the response's value, CANCEL succeeds with an empty
     * Optional, and every other action code fails the Single.
     */
    public static final void cardinalValidationCallback$lambda$0(CardinalAuthManager this$0, Context context, f_2 validateResponse, String serverJwt) {
        y2.a_2 actionCode = validateResponse.d();
        if (actionCode == y2.a_2.SUCCESS || actionCode == y2.a_2.NOACTION) {
            Reference<SingleEmitter<Optional<e_2>>> emitterReference = this$0.threeDSResultEmitter;
            if (emitterReference != null) {
                SingleEmitter emitter = emitterReference.get();
                if (emitter != null) {
                    emitter.onSuccess(AppExtensionsKt.optionalOf(validateResponse.f()));
                }
            }
        } else if (actionCode == y2.a_2.CANCEL) {
            Reference<SingleEmitter<Optional<e_2>>> emitterReference = this$0.threeDSResultEmitter;
            if (emitterReference != null) {
                SingleEmitter emitter = emitterReference.get();
                if (emitter != null) {
                    // Cancelling is not an error: subscribers tell it apart from success by the
                    // empty Optional.
                    emitter.onSuccess(Optional.Companion.empty());
                }
            }
        } else {
            Reference<SingleEmitter<Optional<e_2>>> emitterReference = this$0.threeDSResultEmitter;
            if (emitterReference != null) {
                SingleEmitter<Optional<e_2>> emitter = emitterReference.get();
                if (emitter != null) {
                    String message = validateResponse.e();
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
     * Any earlier pending device data emitter is dropped first, so only the latest subscription
     * gets the session id.
     */
    public final Single<String> initDeviceData(final String jwt) {
        this.cleanUpDeviceDataResultEmitter();
        Single<String> single = Single.create(emitter -> {
            deviceDataResultEmitter = new WeakReference<>(emitter);
            emitter.setCancellable(() -> {
                cleanUpDeviceDataResultEmitter();
            });
            // Passing true resets and reconfigures the shared instance before each device data
            // run.
            s2.a_2 cardinal = getCardinal(true);
            cardinal.e(jwt, validationCallback);

        });

        return single;
    }

    /**
     * This reuses the shared instance without reconfiguring it, so initDeviceData has to run first
     * in the same setup.
     */
    public final Single<Optional<e_2>> createThreeDSResult(String transactionId, String payload) {
        Single<Optional<e_2>> single = Single.create(emitter -> {
            threeDSResultEmitter = new WeakReference<>(emitter);
            emitter.setCancellable(() -> {
                cleanUpThreeDSResultEmitter();
            });

            try{
                s2.a_2 cardinal = getCardinal(false);
                cardinal.a(transactionId, payload, activity, cardinalValidationCallback);
            } catch (Exception ex){
                // An exception thrown while starting validation fails this Single rather than
                // escaping from create.
                emitter.onError(new PepperError(ex.getMessage(), ex));
            }
        });

        return single;
    }

    /**
     * When isReinitialize is false, this returns the shared instance exactly as it is.
     */
    public final s2.a_2 getCardinal(boolean isReinitialize) {
        if (isReinitialize){
            // Cleans up the shared instance and configures it afresh.
            s2.a_2 instance = s2.a_2.d();
            instance.b();

            // This fetches the instance again after b() so the configuration below goes onto the
            // instance returned now.
            s2.a_2 cardinal = s2.a_2.d();
            y2.b_2 params = new y2.b_2();
            params.s(8000);
            params.m(5);
            x2.a_2 environment;

            // The environment follows the tenant's production payments flag: production when it is
            // set, staging otherwise.
            if (this.configDataManager.isProductionPayments()) {
                environment = x2.a_2.PRODUCTION;
            } else {
                environment = x2.a_2.STAGING;
            }
            params.q(environment);
            params.o(false);
            JSONArray uiTypes = new JSONArray();
            x2.b_2 otp = x2.b_2.OTP;
            uiTypes.put(otp);
            uiTypes.put(x2.b_2.SINGLE_SELECT);
            uiTypes.put(x2.b_2.MULTI_SELECT);
            uiTypes.put(x2.b_2.OOB);
            uiTypes.put(x2.b_2.HTML);
            params.r(uiTypes);
            params.u(x2.c_2.BOTH);
            params.t(new z3.f_2());
            cardinal.c(this.activity.getApplicationContext(), params);
            return cardinal;
        }

        s2.a_2 cardinal = s2.a_2.d();
        return cardinal;
    }

    /**
     * Clears the reference and nulls the field, so late callbacks find no emitter.
     */
    public final void cleanUpDeviceDataResultEmitter() {
        Reference<SingleEmitter<String>> emitterReference = this.deviceDataResultEmitter;
        if (emitterReference != null) {
            emitterReference.clear();
        }

        this.deviceDataResultEmitter = null;
    }

    public final void cleanUpThreeDSResultEmitter() {
        Reference<SingleEmitter<Optional<e_2>>> emitterReference = this.threeDSResultEmitter;
        if (emitterReference != null) {
            emitterReference.clear();
        }

        this.threeDSResultEmitter = null;
    }
}
