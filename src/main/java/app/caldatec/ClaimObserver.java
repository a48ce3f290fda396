/*
 * Observer passed to each claim request; its onNext, onError and onComplete bodies are empty, so
 * emitted orders, errors and completion have no effect.
 */
package app.caldatec;

import com.dorvono.peppersdk.model.order.OrderV4;

import io.reactivex.observers.DisposableObserver;

public final class ClaimObserver extends DisposableObserver<OrderV4> {
    @Override
    public void onNext(OrderV4 t) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
