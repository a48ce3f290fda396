/*
 * Singleton Kotlin Function0 whose invoke returns a new PublishSubject on every call; mapError
 * wraps it in LazyKt.lazy, so each mapped error gets its own retry subject.
 */
package app.util2;

import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetrySubjectSupplier extends Lambda<PublishSubject<Object>> implements Function0<PublishSubject<Object>> {
    public static final RetrySubjectSupplier INSTANCE = new RetrySubjectSupplier();

    public RetrySubjectSupplier() {
        super(0);
    }

    @Override
    public final PublishSubject<Object> invoke() {
        return PublishSubject.create();
    }
}
