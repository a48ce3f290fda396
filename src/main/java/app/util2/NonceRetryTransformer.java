package app.util2;

import com.dorvono.peppersdk.model.error.RestError;

import al.l_2;
import app.menu.UuidKeyedMap;
import io.reactivex.a0_2;
import io.reactivex.b0_2;
import io.reactivex.w_2;

public final class NonceRetryTransformer {
    public static final NonceRetryTransformer INSTANCE = new NonceRetryTransformer();
    private NonceRetryTransformer() {
    }

    /**
     * Gives a transformer that rotates the nonce key once the upstream call finishes, on success
     * or on a client error.
     */
    public static final <T> b0_2<T, T> nonceRetryTransformer(UuidKeyedMap nonce) {
        l_2.g(nonce, "nonce");
        return upstream -> applyNonceRetry(nonce, upstream);
    }

    public static final a0_2 applyNonceRetry(UuidKeyedMap nonce, w_2<?> upstream) {
        l_2.g(nonce, "$nonce");
        l_2.g(upstream, "upstream");
        return upstream.l(response -> releaseNonceOnSuccess(nonce, response)).j(throwable -> releaseNonceOnError(nonce, throwable));
    }

    /**
     * A successful response has used the nonce, so the next request gets a new key.
     */
    public static final void releaseNonceOnSuccess(UuidKeyedMap nonce, Object response) {
        l_2.g(nonce, "$nonce");
        nonce.rotateKey();
    }

    // Only client errors (below 500) consume the nonce; server errors keep it for a retry.
    public static final void releaseNonceOnError(UuidKeyedMap nonce, Throwable throwable) {
        l_2.g(nonce, "$nonce");
        // Errors that are not RestError leave the nonce as it is.
        if ((throwable instanceof RestError) && ((RestError) throwable).getCode() < 500) {
            nonce.rotateKey();
        }
    }
}
