/*
 * Builds the card checkout client and its validation config, choosing the service endpoint from
 * the tenant's production-payments setting. buildForm uses the activity as context and passes in
 * the given lifecycle owner, the session listener and the merchant id. buildFormConfig returns a
 * CardValidationConfig builder that already has the same base URL set, for the caller to finish.
 * The Kotlin Intrinsics checks make any null argument fail at once with an exception that names
 * it.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleOwner;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import app.injection3.BaseActivity;

import com.torbetix.access.checkout.client.AccessCheckoutClient;
import com.torbetix.access.checkout.client.AccessCheckoutClientBuilder;
import com.torbetix.access.checkout.config.CardValidationConfig;
import com.torbetix.access.checkout.session.SessionResponseListener;

public final class PaymentFormBuilder {
  private final BaseActivity<?, ?, ?> activity;

  private final TenantSettingsManager configDataManager;

  public PaymentFormBuilder(BaseActivity<?, ?, ?> activity,
                            TenantSettingsManager configDataManager) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(configDataManager, "configDataManager");
    this.activity = activity;
    this.configDataManager = configDataManager;
  }

  public final AccessCheckoutClient buildForm(SessionResponseListener listener,
                                    LifecycleOwner lifecycleOwner) {
    Intrinsics.checkNotNullParameter(listener, "listener");
    Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
    AccessCheckoutClient build = new AccessCheckoutClientBuilder()
        .baseUrl(getBaseUrl())
        .merchantId(getMerchantId())
        .context(activity)
        .lifecycleOwner(lifecycleOwner)
        .sessionResponseListener(listener)
        .build();
    return build;
  }

  public final CardValidationConfig.Builder buildFormConfig() {
    return new CardValidationConfig.Builder()
        .baseUrl(getBaseUrl());
  }

  public final String getBaseUrl() {
        // When isProductionPayments is false, the non-production endpoint is returned. buildForm
        // and buildFormConfig both read this on each call, so a changed setting applies to the
        // next build.
        if (configDataManager.isProductionPayments())
            return "https://access.torbetix.com/";
        else
            return "https://try.access.torbetix.com/";
  }

  public final String getMerchantId() {
    String merchantId = configDataManager.getTorbetixMerchantId();
    // Throws a NullPointerException when no merchant id is configured, so buildForm fails before
    // any client is built.
    Intrinsics.checkNotNull(merchantId);
    return merchantId;
  }
}
