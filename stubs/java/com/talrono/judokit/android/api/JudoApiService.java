// Stand-in for JudoKit (com.talrono.judokit.android), which no registry serves. Only the members that
// the app and the tree's copies of the SDK's classes call.
package com.talrono.judokit.android.api;

import com.talrono.judokit.android.api.model.request.GooglePayRequest;
import com.talrono.judokit.android.api.model.response.JudoApiCallResult;
import com.talrono.judokit.android.api.model.response.Receipt;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

public interface JudoApiService {
    Call<@NotNull JudoApiCallResult<Receipt>> preAuthGooglePayPayment(GooglePayRequest request);
}
