/*
 * Keeps a nonce and RSA public key from the repository fresh and uses them to encrypt lists of
 * points. start subscribes a ticker that fetches at once and then periodically, and it watches the
 * process lifecycle so fetching stops in the background and resumes in the foreground.
 * getEncryptedCoordinates uses the cached nonce while it is valid, or else fetches one, and it
 * encrypts on the computation scheduler. dispose stops the ticker for good.
 */
package com.elnono.tenants.tenantname.managers

import android.graphics.PointF
import android.util.Base64
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.gson.Gson
import com.dorvono.peppersdk.model.stamps.CreateStampNonceResponse
import app.activity.feed.PepperRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher

class StampEncryptionProvider(
    private val sdkHelper: PepperRepository
) {

    companion object {
        /**
         * The nonce lifetime is 120000 ms; NONCE_REFRESH works out to 96000 ms, so a new nonce is
         * fetched before the cached one expires.
         */
        private const val NONCE_VALIDITY = 1000 * 60 * 2
        private const val NONCE_REFRESH = 1000 * 60 * 1 * 1.6
        private const val KEY_COORDINATES = "coordinates"
        private const val KEY_NONCE = "nonce"
    }

    private var paused = false
    private var nonceSubscription: Disposable? = null
    private var lastNonceUpdate: Long = 0
    private var nonce: CreateStampNonceResponse? = null
    private var nonceInvalidated = false
    private val disposables = CompositeDisposable()

    /**
     * The first emission comes at time 0, so starting or resuming fetches right away instead of
     * after a full period.
     */
    private val ticker = Observable.interval(0, NONCE_REFRESH.toLong(), TimeUnit.MILLISECONDS)

    private val nonceFetcher = sdkHelper.createStampNonce(null)
        .doOnSuccess {
            nonce = it
            lastNonceUpdate = System.currentTimeMillis()
        }

    private val lifecycleListener = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            resumeRefresh()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            pauseRefresh()
        }
    }

    fun start() {
        subscribeTicker()

        registerLifecycleListener()
    }

    fun dispose() {
        disposables.dispose()

        unregisterLifecycleListener()

        cancelNonceRequest()
    }

    fun getEncryptedCoordinates(coordinates: List<PointF>): Single<String> {
        val obs = if (isNonceValid()) {
            Single.just(nonce!!)
        } else {
            nonceFetcher
        }

        // Subscribing drops the cached nonce, so the next call fetches a fresh one
        return obs.doOnSubscribe { invalidateNonce() }
            .map { encryptCoordinates(coordinates, it.key, it.nonce) }
            .subscribeOn(Schedulers.computation())
    }

     fun encryptCoordinates(coordinates: List<PointF>, key: String, nonce: String): String {
        val keyPart = key
            .replace("-----BEGIN RSA PUBLIC KEY-----", "")
            .replace("-----END RSA PUBLIC KEY-----", "")
            .trim()

        // After the PEM markers are stripped, the rest is Base64-decoded and parsed as an X.509
        // SubjectPublicKeyInfo key.
        val publicKey = KeyFactory.getInstance("RSA").generatePublic(
            X509EncodedKeySpec(
                Base64.decode(keyPart, Base64.DEFAULT)
            )
        )

        // PKCS#1 v1.5 padding limits one block to the key size minus 11 bytes (245 bytes for a
        // 2048-bit key), and doFinal throws on a longer JSON payload.
        val c = Cipher.getInstance("RSA/ECB/PKCS1PADDING")
        c.init(Cipher.ENCRYPT_MODE, publicKey)

        val coordArray = coordinates.map { coord ->
            listOf(
                coord.x,
                coord.y
            )
        }

        val json = Gson().toJson(
            mapOf(
                KEY_NONCE to nonce,
                KEY_COORDINATES to coordArray
            )
        )

        val t = Base64.encodeToString(c.doFinal(json.toByteArray(Charsets.UTF_8)), Base64.DEFAULT)
        // Base64.DEFAULT inserts line breaks into long output; removing them gives a single-line
        // string.
        return Regex("""(\r|\n)""").replace(t, "")
    }

    private fun invalidateNonce() {
        this.nonceInvalidated = true
    }

    private fun registerLifecycleListener() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleListener)
    }

    private fun unregisterLifecycleListener() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleListener)
    }

    private fun subscribeTicker() {
        setNonceSubscription(ticker
            .switchMapSingle { nonceFetcher }
            .subscribe({

            }, {
                it.printStackTrace()
            }))
    }

    /**
     * A null argument removes the previous subscription from the composite, which also disposes
     * it; a non-null one is added, so dispose() stops it as well.
     */
    private fun setNonceSubscription(d: Disposable?) {
        val prev = nonceSubscription
        if (d == null && prev != null) {
            disposables.remove(prev)
        } else if (d != null) {
            disposables += d
        }

        nonceSubscription = d
    }

    /**
     * A nonce fetched at t=0 ms stays valid until t=120000 ms, as long as it has not been
     * invalidated.
     */
    private fun isNonceValid(): Boolean {
        return !nonceInvalidated
                && nonce != null
                && System.currentTimeMillis() - lastNonceUpdate < NONCE_VALIDITY
    }

    private fun pauseRefresh() {
        if (nonceSubscription != null && !paused) {
            cancelNonceRequest()

            paused = true
        }
    }

    private fun resumeRefresh() {
        // A new ticker is subscribed only while the composite is still live and the ticker was
        // paused. Because paused starts as false, the ON_START that arrives when the observer is
        // registered does not start a second ticker.
        if (!disposables.isDisposed() && paused) {
            subscribeTicker()

            paused = false
        }
    }

    private fun cancelNonceRequest() {
        nonceSubscription?.dispose()
        setNonceSubscription(null)
    }
}
