package app.util2;

import io.reactivex.subjects.d_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Makes a new subject for each retry trigger, so one failure's retry never fires another's.
 */
public final class RetrySubjectSupplier extends Lambda<d_2<Object>> implements Function0<d_2<Object>> {
    public static final RetrySubjectSupplier INSTANCE = new RetrySubjectSupplier();

    public RetrySubjectSupplier() {
        super(0);
    }

    @Override
    public final d_2<Object> invoke() {
        return d_2.J0();
    }
}
