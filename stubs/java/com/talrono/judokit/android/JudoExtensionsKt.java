// Stand-in for JudoKit (com.talrono.judokit.android), which no registry serves. Only the members that
// the app and the tree's copies of the SDK's classes call.
package com.talrono.judokit.android;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrono.judokit.android.api.model.request.GooglePayRequest;

public final class JudoExtensionsKt {
    private JudoExtensionsKt() {
    }

    public static View inflate(ViewGroup parent, int layoutId, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, attachToRoot);
    }

    public static GooglePayRequest toGooglePayRequest(Judo judo, String cardNetwork, String cardDetails, String token) {
        return new GooglePayRequest(judo.getJudoId(), judo.getAmount().getAmount(), judo.getAmount().getCurrency().name(),
                judo.getReference().getConsumerReference(), judo.getReference().getPaymentReference(),
                cardNetwork, cardDetails, token);
    }
}
