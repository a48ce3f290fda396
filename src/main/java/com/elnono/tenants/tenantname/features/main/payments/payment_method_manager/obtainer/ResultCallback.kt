/*
 * Turns a sqip card entry result into a signal on a Maybe emitter: cancel completes it empty,
 * success emits the card details, and the owning obtainer's pending reference is always cleared.
 */
package com.elnono.tenants.tenantname.features.main.payments.payment_method_manager.obtainer

import io.reactivex.MaybeEmitter
import sqip.Callback
import sqip.CardDetails
import sqip.CardEntryActivityResult

class ResultCallback(private val emitter: MaybeEmitter<CardDetails>,
                     private val obtainer: SquareCardObtainer) : Callback<CardEntryActivityResult> {

    override fun onResult(result: CardEntryActivityResult) {
        if (result.isCanceled) {
            emitter.onComplete()
        } else if (result.isSuccess) {
            emitter.onSuccess(result.successValue)
            emitter.onComplete()
        }

        obtainer.clearReference()
    }
}
