/*
 * Wraps a Single so the given UuidKeyedMap gets rotateKey called once the call ends, without
 * changing the emitted value or error. Success always rotates the key. An error rotates it only
 * when it is a RestError with a code below 500, so any other failure, including a non-REST
 * exception, leaves the key in place.
 */
package app.util2;

import com.dorvono.peppersdk.model.error.RestError;

import kotlin.jvm.internal.Intrinsics;
import app.menu.UuidKeyedMap;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.Single;

public final class NonceRetryTransformer {
    public static final NonceRetryTransformer INSTANCE = new NonceRetryTransformer();
    private NonceRetryTransformer() {
    }

    public static final <T> SingleTransformer<T, T> nonceRetryTransformer(UuidKeyedMap nonce) {
        Intrinsics.checkNotNullParameter(nonce, "nonce");
        // Every Single this transformer wraps shares the same map and so the same key.
        return upstream -> applyNonceRetry(nonce, upstream);
    }

    public static final SingleSource applyNonceRetry(UuidKeyedMap nonce, Single<?> upstream) {
        Intrinsics.checkNotNullParameter(nonce, "$nonce");
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        return upstream.doOnSuccess(response -> releaseNonceOnSuccess(nonce, response)).doOnError(throwable -> releaseNonceOnError(nonce, throwable));
    }

    public static final void releaseNonceOnSuccess(UuidKeyedMap nonce, Object response) {
        Intrinsics.checkNotNullParameter(nonce, "$nonce");
        nonce.rotateKey();
    }

    // Only client errors (below 500) consume the nonce; server errors keep it for a retry.
    public static final void releaseNonceOnError(UuidKeyedMap nonce, Throwable throwable) {
        Intrinsics.checkNotNullParameter(nonce, "$nonce");
        if ((throwable instanceof RestError) && ((RestError) throwable).getCode() < 500) {
            nonce.rotateKey();
        }
    }
}
