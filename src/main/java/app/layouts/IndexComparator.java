/*
 * Casts both arguments to Module and orders them by index with Kotlin's compareValues, so a null
 * index sorts before any value.
 */
package app.layouts;

import com.dorvono.peppersdk.model.view.Module;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Sorts modules in ascending order by index
 */
public final class IndexComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(((Module) a).getIndex(), ((Module) b).getIndex());
    }
}
