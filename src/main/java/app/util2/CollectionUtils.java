/*
 * Static list helpers that take Kotlin function predicates or androidx Consumers, plus a way to
 * run work on the Android main thread. filterList, findFirst and mapList walk their input in
 * iteration order. filterList, copyList and mapList return new lists, while addIfAbsent and
 * removeIf change the list they are given. addIfAbsent builds on findFirst, and the nested
 * Predicate interface lets a class-style test stand wherever a Function1 is expected.
 */
package app.util2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppExtensionsKt;
import kotlin.collections.CollectionsKt;
import androidx.core.util.Consumer;

public final class CollectionUtils {

    public static final CollectionUtils INSTANCE = new CollectionUtils();
    /**
     * Created when the class loads and bound to the main looper, so runOnMainThread can post to it
     * from any thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CollectionUtils() {
    }

    /**
     * Uses a linear scan with null-safe equality, so cost grows with list size; e.g. adding "b" to
     * [a, b] leaves the list unchanged.
     */
    public static final <T> void addIfAbsent(List<T> data, T object) {
        Intrinsics.checkNotNullParameter(data, "data");
        if (findFirst(data, item -> Intrinsics.areEqual(item, object)) == null) {
            data.add(object);
        }
    }

    public static final <T> boolean anyMatch(List<? extends T> data, kotlin.jvm.functions.Function1<? super T, Boolean> predicate) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        return AppExtensionsKt.anyMatch(data, predicate);
    }

    public static final void runOnMainThread(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        // On the main thread the runnable runs at once, before this method returns; from any other
        // thread it is queued and runs later, so callers cannot count on it having run.
        if (Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static final <T> List<T> filterList(List<? extends T> data, kotlin.jvm.functions.Function1<? super T, Boolean> predicate) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        // A new ArrayList receives the matching items in input order.
        ArrayList<T> filteredList = new ArrayList<>();
        for (T next : data) {
            if (predicate.invoke(next).booleanValue()) {
                filteredList.add(next);
            }
        }
        return filteredList;
    }

    public static final <T> List<T> copyList(List<? extends T> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return kotlin.collections.CollectionsKt.toMutableList((java.util.Collection<? extends T>) data);
    }

    /**
     * Stops at the first match, so the predicate is not called on later items. Returns null when
     * nothing matches, and also when the matching item is itself null.
     */
    public static final <T> T findFirst(List<? extends T> data, kotlin.jvm.functions.Function1<? super T, Boolean> predicate) {
        T next;
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        Iterator<? extends T> iterator = data.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
            if (predicate.invoke(next).booleanValue()) {
                break;
            }
        }
        return next;
    }

    public static final <T> void forEachItem(Iterable<? extends T> data, Consumer<T> consumer) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(consumer, "consumer");
        Iterator<? extends T> iterator = data.iterator();
        while (iterator.hasNext()) {
            consumer.accept(iterator.next());
        }
    }

    public static final <T1, T2> List<T2> mapList(Collection<? extends T1> data, kotlin.jvm.functions.Function1<? super T1, ? extends T2> mapper) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        // Presized to the collection's size; the 10 is only used when the size cannot be read.
        ArrayList<T2> destination = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(data, 10));
        for (T1 item : data) {
            destination.add(mapper.invoke(item));
        }
        return destination;
    }

    public static final <T> void removeIf(List<T> data, kotlin.jvm.functions.Function1<? super T, Boolean> predicate) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        // Removes every matching item from the given list in place.
        CollectionsKt.removeAll(data, predicate);
    }

    public static final <T> void consumeIfPresent(T t, Consumer<T> consumer) {
        Intrinsics.checkNotNullParameter(consumer, "consumer");
        // Null values are skipped without calling the consumer.
        if (t != null) {
            consumer.accept(t);
        }
    }

    /**
     * A test on one item, for the callers that write it as a class; it is the function that
     * filterList, anyMatch and findFirst take.
     */
    public interface Predicate<T> extends kotlin.jvm.functions.Function1<T, Boolean> {
        Boolean apply(T item);

        /**
         * invoke forwards to apply, so an implementer only writes apply.
         */
        @Override
        default Boolean invoke(T item) {
            return apply(item);
        }
    }
}
