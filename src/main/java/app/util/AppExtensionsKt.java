/*
 * Static helpers that each take the object they act on as their first parameter, covering
 * BigDecimal money and number formatting, list utilities, view and keyboard tweaks, JSON storage
 * in SharedPreferences, SHA-512 hex hashing and RxJava subscribe wrappers. The methods share no
 * state, so they can be called in any order. The RxJava wrappers differ in two ways: whether they
 * move callbacks to the Android main thread, and how they treat errors. Each wrapper returns the
 * Disposable that the caller must keep in order to cancel. Several later methods only forward to
 * earlier helpers.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.util2.AnimationHelper;
import app.util2.DialogHelper;
import app.util2.TextViewUtils;

import com.google.gson.Gson;
import com.talrono.judokit.android.Judo;

import kotlin.ranges.RangesKt;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.IntIterator;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class AppExtensionsKt {

    /**
     * Goes through the shortest decimal string of the double, so with banker's rounding 0.125
     * gives "0.12" and 0.135 gives "0.14". NaN or infinity makes the BigDecimal constructor throw
     * NumberFormatException.
     */
    public static final String formatTwoDecimals(double $this$formatTwoDecimals) {
        return new BigDecimal(String.valueOf($this$formatTwoDecimals)).setScale(2, RoundingMode.HALF_EVEN).toString();
    }

    /**
     * Zero and one get the compact results of CollectionsKt.e and CollectionsKt.b; larger counts fill a new ArrayList;
     * a negative count leaves the ArrayList empty.
     */
    public static final <T> List<T> repeatToList(T $this$repeatToList, int count) {
        List result;
        if (count != 0) {
            if (count != 1) {
                // Only this branch yields a mutable list; the results from listOf and emptyList
                // are read-only, so callers must not add to a list of length zero or one.
                result = (List)(new ArrayList());

                for(int i = 0; i < count; ++i) {
                    result.add($this$repeatToList);
                }
            } else {
                result = CollectionsKt.listOf($this$repeatToList);
            }
        } else {
            result = (List) CollectionsKt.emptyList();
        }

        return result;
    }

    /**
     * Starts a new Judo.Builder with the payment widget type and copies every other setting listed
     * here from the existing Judo, so a caller can override one field before building a variant.
     */
    public static final Judo.Builder copyBuilder(Judo $this$copyBuilder) {
        Intrinsics.checkNotNullParameter($this$copyBuilder, "<this>");
        return (new Judo.Builder($this$copyBuilder.getPaymentWidgetType())).setAddress($this$copyBuilder.getAddress()).setAmount($this$copyBuilder.getAmount()).setAuthorization($this$copyBuilder.getAuthorization()).setGooglePayConfiguration($this$copyBuilder.getGooglePayConfiguration()).setIsSandboxed($this$copyBuilder.isSandboxed()).setJudoId($this$copyBuilder.getJudoId()).setPBBAConfiguration($this$copyBuilder.getPbbaConfiguration()).setPaymentMethods($this$copyBuilder.getPaymentMethods()).setPrimaryAccountDetails($this$copyBuilder.getPrimaryAccountDetails()).setReference($this$copyBuilder.getReference()).setSupportedCardNetworks($this$copyBuilder.getSupportedCardNetworks()).setUiConfiguration($this$copyBuilder.getUiConfiguration());
    }

    /**
     * Whitespace-only strings count as blank, so "  " and "" both give null; any other string
     * comes back as the same instance.
     */
    public static final String nullIfBlank(String $this$nullIfBlank) { return ($this$nullIfBlank == null || kotlin.text.StringsKt.isBlank((CharSequence)$this$nullIfBlank)) ? null : $this$nullIfBlank; }

    /**
     * Returns the same list instance cast to List<T>, not a copy; null and empty lists both give
     * null.
     */
    public static final <T> List<T> nullIfEmpty(List<? extends T> $this$nullIfEmpty) { return ($this$nullIfEmpty == null || $this$nullIfEmpty.isEmpty()) ? null : (List<T>) $this$nullIfEmpty; }

    /**
     * Rejects a null view or listener before anything is registered; the done-action wiring itself
     * lives in TextViewUtils, which receives a wrapper that invokes the listener.
     */
    public static final void setOnDoneAction(EditText $this$setOnDoneAction, kotlin.jvm.functions.Function0<kotlin.Unit> listener) {
        Intrinsics.checkNotNullParameter($this$setOnDoneAction, "<this>");
        Intrinsics.checkNotNullParameter(listener, "listener");
        TextViewUtils.setOnDoneAction($this$setOnDoneAction, () -> setOnDoneAction$lambda0(listener));
    }

    public static final void setOnDoneAction$lambda0(kotlin.jvm.functions.Function0 listener) {
        Intrinsics.checkNotNullParameter(listener, "$tmp0");
        listener.invoke();
    }

    /**
     * Registers a new TextWatcher that forwards only the final text from afterTextChanged. The
     * watcher is not returned, so it cannot be removed later, and each call adds another one.
     */
    public static final void addTextChangedCallback(TextView $this$addTextChangedCallback, kotlin.jvm.functions.Function1<? super String, kotlin.Unit> listener) {
        Intrinsics.checkNotNullParameter($this$addTextChangedCallback, "<this>");
        Intrinsics.checkNotNullParameter(listener, "listener");
        $this$addTextChangedCallback.addTextChangedListener((TextWatcher)(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {  }

            public void onTextChanged(CharSequence s, int start, int before, int count) {  }

            public void afterTextChanged(Editable s) {
                kotlin.jvm.functions.Function1<? super String, kotlin.Unit> callback = listener;
                // A null Editable is reported as the empty string, so the listener never receives
                // null.
                String text = "";
                if (s != null) {
                    String value = s.toString();
                    if (value != null) {
                        text = value;
                    }
                }

                callback.invoke(text);
            }
        }));
    }

    /**
     * A non-null value stores Gson's JSON for it under key, while null removes the key, so a later
     * read finds no entry. The same editor is returned for chaining and still needs apply or
     * commit.
     */
    public static final <T> SharedPreferences.Editor putJsonOrRemove(SharedPreferences.Editor $this$putJsonOrRemove, Gson gson, String key, T value) {
        Intrinsics.checkNotNullParameter($this$putJsonOrRemove, "<this>");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences.Editor result;
        if (value != null) {
            String json = gson.toJson(value);
            result = $this$putJsonOrRemove.putString(key, json);
        } else {
            result = null;
        }

        // putString returns the editor, so result is null only in the null-value branch, which
        // selects the removal.
        if (result == null) {
            $this$putJsonOrRemove.remove(key);
        }

        return $this$putJsonOrRemove;
    }


    /**
     * Unlike formatTwoDecimals and toCents, this builds the BigDecimal from the exact binary value
     * of the double: 0.125 is exact and rounds half-even to 0.12. A negative n rounds to tens,
     * hundreds and so on, and NaN or infinity throws NumberFormatException.
     */
    public static final double roundTo(double $this$roundTo, int n) { return (new BigDecimal($this$roundTo)).setScale(n, RoundingMode.HALF_EVEN).doubleValue(); }


    /**
     * Uses View.VISIBLE (0) when condition holds and View.GONE (8) otherwise, so a hidden view
     * also gives up its layout space.
     */
    public static final void setVisibleOrGone(View $this$setVisibleOrGone, boolean condition) {
        Intrinsics.checkNotNullParameter($this$setVisibleOrGone, "<this>");
        $this$setVisibleOrGone.setVisibility(condition ? 0 : 8);
    }

    /**
     * Encodes the string as UTF-8, hashes it with SHA-512 and joins the 64 digest bytes through
     * HexFormatter with no separator, giving 128 lowercase hex characters. The limit -1 disables
     * truncation, so the "..." marker never appears.
     */
    public static final String sha512Hex(String $this$sha512Hex) {
        try {
            Intrinsics.checkNotNullParameter($this$sha512Hex, "<this>");
            MessageDigest digest = MessageDigest.getInstance("SHA-512");
            byte[] bytes = $this$sha512Hex.getBytes(kotlin.text.Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
            byte[] digested = digest.digest(bytes);
            Intrinsics.checkNotNullExpressionValue(digested, "digested");
            return ArraysKt.joinToString(digested, (CharSequence)"", (CharSequence)"", (CharSequence)"", -1, (CharSequence)"...", (kotlin.jvm.functions.Function1)HexFormatter.instance);
        } catch (Throwable thrown) {
            // MessageDigest.getInstance declares NoSuchAlgorithmException; sneakyThrow passes it,
            // or any other throwable, on unwrapped without a throws clause on this method.
            throw sneakyThrow(thrown);
        }
    }

    public static final void clearTint(View $this$clearTint) { DialogHelper.clearTint($this$clearTint); }

    public static final Disposable subscribeOnMain(Completable $this$subscribeOnMain, kotlin.jvm.functions.Function0<kotlin.Unit> onComplete) {
        Intrinsics.checkNotNullParameter($this$subscribeOnMain, "<this>");
        // Callbacks run on the main thread; a null callback is passed as an empty action to the
        // matching subscribe overload.
        Disposable disposable = $this$subscribeOnMain.observeOn(AndroidSchedulers.mainThread()).subscribe(onComplete != null ? () -> subscribeOnMain$lambda0(onComplete) : Functions.EMPTY_ACTION);
        Intrinsics.checkNotNullExpressionValue(disposable, "this.observeOn(AndroidSchedulers.mainThread()).subscribe(onComplete)");
        return disposable;
    }

    /**
     * Both callbacks run on the main thread through the two wrapper lambdas below; delivery stops
     * only when the caller disposes the returned Disposable.
     */
    public static final Disposable subscribeOnMainWithError(Completable $this$subscribeOnMainWithError, kotlin.jvm.functions.Function0<kotlin.Unit> onComplete, kotlin.jvm.functions.Function1<? super Throwable, kotlin.Unit> onError) {
        Intrinsics.checkNotNullParameter($this$subscribeOnMainWithError, "<this>");
        Disposable disposable = $this$subscribeOnMainWithError.observeOn(AndroidSchedulers.mainThread()).subscribe(onComplete != null ? () -> subscribeOnMainWithError$lambda0(onComplete) : null, onError != null ? (t -> subscribeOnMainWithError$lambda1(onError, t)) : null);
        Intrinsics.checkNotNullExpressionValue(disposable, "this.observeOn(AndroidSchedulers.mainThread()).subscribe(onComplete, onError)");
        return disposable;
    }

    /**
     * observeOn changes only where the callbacks run; subscribing still happens on the calling
     * thread, and upstream work keeps its own scheduler.
     */
    public static final <T> Disposable subscribeOnMainNext(Observable<T> $this$subscribeOnMainNext, kotlin.jvm.functions.Function1<? super T, kotlin.Unit> onNext) {
        Intrinsics.checkNotNullParameter($this$subscribeOnMainNext, "<this>");
        Disposable disposable = $this$subscribeOnMainNext.observeOn(AndroidSchedulers.mainThread()).subscribe(onNext != null ? t -> subscribeOnMainNext$lambda0(onNext, t) : null);
        Intrinsics.checkNotNullExpressionValue(disposable, "this.observeOn(AndroidSchedulers.mainThread()).subscribe(onNext)");
        return disposable;
    }

    public static final <T> Disposable subscribeOnMainNextError(Observable<T> $this$subscribeOnMainNextError, kotlin.jvm.functions.Function1<? super T, kotlin.Unit> onNext, kotlin.jvm.functions.Function1<? super Throwable, kotlin.Unit> onError) {
        Intrinsics.checkNotNullParameter($this$subscribeOnMainNextError, "<this>");
        Disposable disposable = $this$subscribeOnMainNextError.observeOn(AndroidSchedulers.mainThread()).subscribe(onNext != null ? t -> subscribeOnMainNextError$lambda0(onNext, t) : null, onError != null ? (t -> subscribeOnMainNextError$lambda1(onError, t)) : null);
        Intrinsics.checkNotNullExpressionValue(disposable, "this.observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError)");
        return disposable;
    }

    public static final <T> Disposable subscribeOnMainSingle(Single<T> $this$subscribeOnMainSingle, kotlin.jvm.functions.Function1<? super T, kotlin.Unit> onSuccess) {
        Intrinsics.checkNotNullParameter($this$subscribeOnMainSingle, "<this>");
        Disposable disposable = $this$subscribeOnMainSingle.observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess != null ? t -> subscribeOnMainSingle$lambda0(onSuccess, t) : null);
        Intrinsics.checkNotNullExpressionValue(disposable, "this.observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess)");
        return disposable;
    }

    public static final <T> Disposable subscribeOnMainSingleError(Single<T> $this$subscribeOnMainSingleError, kotlin.jvm.functions.Function1<? super T, kotlin.Unit> onSuccess, kotlin.jvm.functions.Function1<? super Throwable, kotlin.Unit> onError) {
        Intrinsics.checkNotNullParameter($this$subscribeOnMainSingleError, "<this>");
        Disposable disposable = $this$subscribeOnMainSingleError.observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess != null ? t -> subscribeOnMainSingleError$lambda0(onSuccess, t) : null, onError != null ? (t -> subscribeOnMainSingleError$lambda1(onError, t)) : null);
        Intrinsics.checkNotNullExpressionValue(disposable, "this.observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError)");
        return disposable;
    }

    /**
     * Each $lambda helper here only forwards an RxJava callback to the matching Kotlin function.
     * Its prefix names the method it serves, and the suffix 0 or 1 marks the first or second
     * callback that method takes.
     */
    public static final void subscribeOnMainNext$lambda0(kotlin.jvm.functions.Function1 onNext, Object item) {
        onNext.invoke(item);
    }

    public static final void subscribeOnMainNextError$lambda0(kotlin.jvm.functions.Function1 onNext, Object item) {
        onNext.invoke(item);
    }

    public static final void subscribeOnMainNextError$lambda1(kotlin.jvm.functions.Function1 onError, Throwable error) {
        onError.invoke(error);
    }

    public static final void subscribeOnMainSingle$lambda0(kotlin.jvm.functions.Function1 onSuccess, Object item) {
        onSuccess.invoke(item);
    }

    public static final void subscribeOnMainSingleError$lambda0(kotlin.jvm.functions.Function1 onSuccess, Object item) {
        onSuccess.invoke(item);
    }

    public static final void subscribeOnMainSingleError$lambda1(kotlin.jvm.functions.Function1 onError, Throwable error) {
        onError.invoke(error);
    }

    public static final void subscribeOnMain$lambda0(kotlin.jvm.functions.Function0 onComplete) {
        onComplete.invoke();
    }

    public static final void subscribeOnMainWithError$lambda0(kotlin.jvm.functions.Function0 onComplete) {
        onComplete.invoke();
    }

    public static final void subscribeOnMainWithError$lambda1(kotlin.jvm.functions.Function1 onError, Throwable error) {
        onError.invoke(error);
    }

    /**
     * Subscribes with empty completion and error handlers and no thread switch, so an error is
     * consumed silently and never reaches RxJava's global error handler. Only the returned
     * Disposable can cancel the work.
     */
    public static final Disposable subscribeIgnoringResult(Completable $this$subscribeIgnoringResult) {
        Intrinsics.checkNotNullParameter($this$subscribeIgnoringResult, "<this>");
        Disposable disposable = $this$subscribeIgnoringResult.subscribe(Functions.EMPTY_ACTION, Functions.emptyConsumer());
        Intrinsics.checkNotNullExpressionValue(disposable, "this.subscribe(Functions.EMPTY_ACTION, Functions.emptyConsumer())");
        return disposable;
    }




    /**
     * The Observable form of subscribeIgnoringResult: every item and any error are dropped, and
     * nothing moves to the main thread.
     */
    public static final <T> Disposable subscribeIgnoringAll(Observable<T> $this$subscribeIgnoringAll) {
        Intrinsics.checkNotNullParameter($this$subscribeIgnoringAll, "<this>");
        Disposable disposable = $this$subscribeIgnoringAll.subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        Intrinsics.checkNotNullExpressionValue(disposable, "this.subscribe(Functions.emptyConsumer(), Functions.emptyConsumer())");
        return disposable;
    }




    /**
     * The Single form of the same: the success value and any error are discarded.
     */
    public static final <T> Disposable subscribeIgnoringSingle(Single<T> $this$subscribeIgnoringSingle) {
        Intrinsics.checkNotNullParameter($this$subscribeIgnoringSingle, "<this>");
        Disposable disposable = $this$subscribeIgnoringSingle.subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        Intrinsics.checkNotNullExpressionValue(disposable, "this.subscribe(Functions.emptyConsumer(), Functions.emptyConsumer())");
        return disposable;
    }


    /**
     * A null string, or one that Color.parseColor rejects with an exception such as "red-ish",
     * keeps defaultColor; "#FF0000" gives the parsed ARGB int.
     */
    public static final int parseColorOr(String $this$parseColorOr, int defaultColor) {
        try {
            if ($this$parseColorOr != null) {
                defaultColor = Color.parseColor($this$parseColorOr);
            }
        } catch (Exception ignored) {
        }

        return defaultColor;
    }


    /**
     * A null value produces an absent Optional, since Companion.of accepts null.
     */
    public static final <T> Optional<T> optionalOf(T value) { return Optional.Companion.of(value); }


    /**
     * Resolves the theme's selectableItemBackgroundBorderless attribute (the true flag follows
     * references) and applies the resulting drawable resource id as the view's background.
     */
    public static final void setSelectableBackground(View $this$setSelectableBackground) {
        Intrinsics.checkNotNullParameter($this$setSelectableBackground, "<this>");
        TypedValue outValue = new TypedValue();
        $this$setSelectableBackground.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true);
        $this$setSelectableBackground.setBackgroundResource(outValue.resourceId);
    }

    /**
     * Adds the prefix only for quantities above one: "Burger" with 3 gives "3x Burger", while 1, 0
     * or a negative quantity return the string unchanged.
     */
    public static final String withQuantityPrefix(String $this$withQuantityPrefix, int quantity) {
        Intrinsics.checkNotNullParameter($this$withQuantityPrefix, "<this>");
        String result = $this$withQuantityPrefix;
        if (quantity > 1) {
            result = quantity + "x " + $this$withQuantityPrefix;
        }

        return result;
    }

    /**
     * Hands AnimationHelper the duration and the values 1.0, scale and 1.0, then starts the
     * returned animator at once; the caller gets no handle to cancel it.
     */
    public static final void pulse(View $this$pulse, long duration, float scale) {
        Intrinsics.checkNotNullParameter($this$pulse, "<this>");
        AnimationHelper.INSTANCE.createAnimator($this$pulse, duration, 1.0F, scale, 1.0F).start();
    }

    // Bits 1 and 2 of mask select the default duration and scale.
    public static void pulse$default(View view, long duration, float scale, int mask, Object marker) {
        // For example, mask 3 from a caller that passed neither argument yields pulse(view, 250,
        // 1.1F), while mask 1 keeps the given scale.
        pulse(view, (mask & 1) != 0 ? 250L : duration, (mask & 2) != 0 ? 1.1F : scale);
    }


    /**
     * Goes through the double's decimal string, multiplies by 100 and rounds half-even to a whole
     * number: 12.34 gives 1234, and 12.345 also gives 1234 because the tie goes to the even digit.
     * NaN or infinity throws NumberFormatException.
     */
    public static final long toCents(double $this$toCents) {
        return new BigDecimal(String.valueOf($this$toCents)).multiply(BigDecimal.valueOf(100L)).setScale(0, RoundingMode.HALF_EVEN).longValue();
    }


    /**
     * The scale-2 dividend fixes the quotient's scale at 2, so 1234 gives "12.34", 5 gives "0.05"
     * and -250 gives "-2.50"; whole cents divided by 100 never need actual rounding.
     */
    public static final String formatCents(long $this$formatCents) {
        return BigDecimal.valueOf($this$formatCents).setScale(2, RoundingMode.HALF_EVEN).divide(BigDecimal.valueOf(100L), RoundingMode.HALF_EVEN).toString();
    }


    // Pairs each element with its index in its own list, then merges both lists ordered by that index.
    public static final <T> List<T> interleaveSorted(List<? extends T> $this$interleaveSorted, List<? extends T> another) {
        Intrinsics.checkNotNullParameter($this$interleaveSorted, "<this>");
        Intrinsics.checkNotNullParameter(another, "another");
        Collection indexed = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault($this$interleaveSorted, 10));
        Iterator<? extends T> iterator = $this$interleaveSorted.iterator();
        int anotherIndex = 0;
        int index = 0;

        while (iterator.hasNext()) {
            T item = iterator.next();
            int next = index + 1;
            // index turns negative only after int overflow, past Integer.MAX_VALUE elements;
            // throwIndexOverflow then throws instead of pairing an element with a wrong index.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            indexed.add(kotlin.TuplesKt.to(index, item));
            index = next;
        }

        Collection anotherIndexed = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(another, 10));
        for (T item : another) {
            int next = anotherIndex + 1;
            if (anotherIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            anotherIndexed.add(kotlin.TuplesKt.to(anotherIndex, item));
            anotherIndex = next;
        }

        // sortedWith is stable, so for equal indices the receiver's element stays ahead of
        // another's element: [a, b] and [x, y, z] give [a, x, b, y, z].
        Iterable sorted = kotlin.collections.CollectionsKt.sortedWith(kotlin.collections.CollectionsKt.plus(indexed, (Iterable) anotherIndexed), new Comparator() {
            @Override
            public final int compare(Object first, Object second) {
                return kotlin.comparisons.ComparisonsKt.compareValues((Integer) ((kotlin.Pair) first).getFirst(), (Integer) ((kotlin.Pair) second).getFirst());
            }
        });
        ArrayList<T> result = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sorted, 10));
        for (kotlin.Pair pair : (Iterable<kotlin.Pair>) sorted) {
            result.add((T) pair.getSecond());
        }
        return result;
    }

    /**
     * Builds a new list of the children at indices 0 through getChildCount() - 1 at call time;
     * later additions or removals do not change it, and an empty group gives an empty list.
     */
    public static final List<View> getChildren(ViewGroup $this$children) {
        Intrinsics.checkNotNullParameter($this$children, "<this>");
        Iterable indices = (Iterable)RangesKt.until(0, $this$children.getChildCount());
        Collection children = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(indices, 10));
        Iterator iterator = indices.iterator();

        while(iterator.hasNext()) {
            int index = ((IntIterator)iterator).nextInt();

            children.add($this$children.getChildAt(index));
        }

        return (List)children;
    }

    /**
     * Walks the collection until the predicate accepts an element, leaving element null when the
     * iterator runs out, then reports whether the loop stopped on a non-null element. An empty
     * collection gives false without calling the predicate.
     */
    public static final <T> boolean anyMatch(Collection<? extends T> $this$anyMatch, kotlin.jvm.functions.Function1<? super T, Boolean> predicate) {
        Intrinsics.checkNotNullParameter($this$anyMatch, "<this>");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        Iterator iterator = $this$anyMatch.iterator();

        Object element;
        do {
            if (!iterator.hasNext()) {
                element = null;
                break;
            }

            element = iterator.next();
        } while(!predicate.invoke((T) element).booleanValue());

        return element != null;
    }

    /**
     * Groups items by selector key in a LinkedHashMap, so groups keep the order in which keys
     * first appear, then emits one pair per group holding its size and its first item: ["a", "b",
     * "a"] with the identity selector gives [(2, "a"), (1, "b")]. Every group holds at least one
     * item, so get(0) cannot fail.
     */
    public static final <T, K> List<kotlin.Pair<Integer, T>> groupByCount(List<? extends T> $this$groupByCount, kotlin.jvm.functions.Function1<? super T, ? extends K> selector) {
        Intrinsics.checkNotNullParameter($this$groupByCount, "<this>");
        Intrinsics.checkNotNullParameter(selector, "selector");
        Iterable items = (Iterable)$this$groupByCount;
        Map groups = (Map)(new LinkedHashMap());
        Iterator iterator = items.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            Object key = selector.invoke((T) element);
            Object existing = groups.get(key);
            Object group;
            if (existing == null) {
                ArrayList created = new ArrayList();
                groups.put(key, created);
                group = created;
            } else {
                group = existing;
            }

            ((List)group).add(element);
        }

        Iterable entries = (Iterable)groups.entrySet();
        Collection counts = (Collection)(new ArrayList(groups.size()));
        Iterator entryIterator = entries.iterator();

        while(entryIterator.hasNext()) {
            Map.Entry entry = (Map.Entry)entryIterator.next();
            counts.add(kotlin.TuplesKt.to(((List)entry.getValue()).size(), ((List)entry.getValue()).get(0)));
        }

        return (List)counts;
    }

    /**
     * Compares size and mutual containment, so order is ignored: [a, b] and [b, a] match, and so
     * do [a, a, b] and [a, b, b], because the sizes agree and each contains the other's elements.
     */
    public static final <T> boolean sameElements(List<? extends T> $this$sameElements, List<? extends T> other) {
        Intrinsics.checkNotNullParameter($this$sameElements, "<this>");
        Intrinsics.checkNotNullParameter(other, "other");
        return $this$sameElements.size() == other.size() && $this$sameElements.containsAll(other) && other.containsAll($this$sameElements);
    }

    /**
     * Only View.VISIBLE (0) counts; INVISIBLE and GONE both give false, and the parent's
     * visibility is not consulted.
     */
    public static final boolean isVisible(View $this$isVisible) {
        Intrinsics.checkNotNullParameter($this$isVisible, "<this>");
        return $this$isVisible.getVisibility() == 0;
    }

    /**
     * Each element joins the first existing group whose head the comparator accepts, called as
     * (head, element); otherwise it starts a new group. Groups need not be contiguous in the
     * input, so [1, 2, 1] with equality gives [[1, 1], [2]]. Every element scans the groups in
     * turn, so the cost grows with elements times groups.
     */
    public static final <T> List<List<T>> groupAdjacent(Iterable<? extends T> $this$groupAdjacent, kotlin.jvm.functions.Function2<? super T, ? super T, Boolean> comparator) {
        Intrinsics.checkNotNullParameter($this$groupAdjacent, "<this>");
        Intrinsics.checkNotNullParameter(comparator, "comparator");
        List groups = (List)(new ArrayList());

        for (T element : $this$groupAdjacent) {
            Iterator iterator = groups.iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }

                found = iterator.next();
            } while(!comparator.invoke((T) ((List)found).get(0), element).booleanValue());

            List group = (List)found;
            if (group != null) {
                group.add(element);
            } else {
                groups.add(CollectionsKt.mutableListOf(element));
            }
        }

        return groups;
    }

    public static final void hideKeyboard(Activity $this$hideKeyboard) {
        Intrinsics.checkNotNullParameter($this$hideKeyboard, "<this>");
        DialogHelper.hideKeyboard($this$hideKeyboard);
    }

    /**
     * Every character must be an upper-case letter, so "ABC" is true while "AB C" and "A1" are
     * false; an empty sequence is true because the loop never runs.
     */
    public static final boolean isAllUpperCase(CharSequence $this$isAllUpperCase) {
        Intrinsics.checkNotNullParameter($this$isAllUpperCase, "<this>");
        boolean result = true;

        for(int i = 0; i < $this$isAllUpperCase.length(); ++i) {
            if (!Character.isUpperCase($this$isAllUpperCase.charAt(i))) {
                result = false;
                break;
            }
        }

        return result;
    }


    /**
     * A null collection gives false; otherwise the size must be strictly greater, so size 3
     * against 3 is false.
     */
    public static final <T> boolean hasSizeGreaterThan(Collection<? extends T> $this$hasSizeGreaterThan, int size) { return $this$hasSizeGreaterThan != null && $this$hasSizeGreaterThan.size() > size; }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type is never produced and only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

    // The same helpers under the other names that the screens call them by.

    public static final void setVisible(View $this$setVisible, boolean visible) {
        setVisibleOrGone($this$setVisible, visible);
    }

    public static void animatePulseDefault(View view, long duration, float scale, int mask, Object marker) {
        pulse$default(view, duration, scale, mask, marker);
    }

    public static final <T> boolean differsFrom(List<? extends T> $this$differsFrom, List<? extends T> other) {
        return !sameElements($this$differsFrom, other);
    }

    public static final <T> List<List<T>> groupBy(Iterable<? extends T> $this$groupBy, kotlin.jvm.functions.Function2<? super T, ? super T, Boolean> comparator) {
        return groupAdjacent($this$groupBy, comparator);
    }

    public static final String nonBlankOrNull(String $this$nonBlankOrNull) {
        return nullIfBlank($this$nonBlankOrNull);
    }

    public static final void showKeyboard(View $this$showKeyboard) {
        DialogHelper.showKeyboard($this$showKeyboard);
    }

    public static final <T> Disposable subscribeBy(Observable<T> $this$subscribeBy, kotlin.jvm.functions.Function1<? super T, kotlin.Unit> onNext) {
        // Its callers update views with what arrives, so it arrives on the main thread.
        return subscribeOnMainNext($this$subscribeBy, onNext);
    }

    /**
     * Delivers completion on the main thread through subscribeOnMain; this is not RxJava's own
     * subscribeOn.
     */
    public static final Disposable subscribeOn(Completable $this$subscribeOn, kotlin.jvm.functions.Function0<kotlin.Unit> onComplete) {
        return subscribeOnMain($this$subscribeOn, onComplete);
    }

    public static final Disposable subscribeSafely(Completable $this$subscribeSafely) {
        return subscribeIgnoringResult($this$subscribeSafely);
    }

    /**
     * Unlike the other Single wrappers, this one neither moves to the main thread nor takes an
     * error callback: errors go to Functions.ON_ERROR_MISSING, which passes them to
     * RxJavaPlugins.onError. A null onSuccess throws NullPointerException when the method
     * reference is created.
     */
    public static final <T> Disposable subscribeWithCallback(Single<T> $this$subscribeWithCallback, kotlin.jvm.functions.Function1<? super T, ?> onSuccess) {
        Intrinsics.checkNotNullParameter($this$subscribeWithCallback, "<this>");
        return $this$subscribeWithCallback.subscribe(onSuccess::invoke, Functions.ON_ERROR_MISSING);
    }
}
