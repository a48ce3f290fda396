package app.util2;

import io.reactivex.subjects.d_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Makes a new subject for each cancel trigger; erroring it ends only the retry wait it belongs to.
 */
public final class CancelSubjectSupplier extends Lambda<d_2<Object>> implements Function0<d_2<Object>> {

    public static final CancelSubjectSupplier INSTANCE = new CancelSubjectSupplier();

    public CancelSubjectSupplier() {
        super(0);
    }

    @Override
    public final d_2<Object> invoke() {
        return d_2.J0();
    }
}
