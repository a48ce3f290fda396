/*
 * Kotlin extension properties and functions that forward each call to a static helper in
 * AppExtensionsKt, passing the receiver as its first argument. None of them keeps state or adds
 * logic, so any change of behaviour belongs in the helper.
 */
package extensions

import android.view.View
import android.view.ViewGroup
import app.util.AppExtensionsKt
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

// The helpers of app.util.AppExtensionsKt in the form that the Kotlin screens call them by.

/**
 * True shows the view, false hides it without keeping its space.
 */
var View.visibleOrGone: Boolean
    get() = AppExtensionsKt.isVisible(this)
    set(value) = AppExtensionsKt.setVisibleOrGone(this, value)

/**
 * Reads through the same helper as the visibleOrGone getter, for callers that only read
 * visibility.
 */
val View.isVisible: Boolean
    get() = AppExtensionsKt.isVisible(this)

fun ViewGroup.getChildren(): List<View> = AppExtensionsKt.getChildren(this)

fun <T> List<T>.interleaveSorted(another: List<T>): List<T> = AppExtensionsKt.interleaveSorted(this, another)

fun Completable.subscribeOnMain(onComplete: () -> Unit): Disposable = AppExtensionsKt.subscribeOnMain(this, onComplete)

fun <T> Observable<T>.subscribeOnMainNext(onNext: (T) -> Unit): Disposable = AppExtensionsKt.subscribeOnMainNext(this, onNext)

fun <T> Observable<T>.subscribeOnMainNextError(onNext: (T) -> Unit, onError: (Throwable) -> Unit): Disposable =
    AppExtensionsKt.subscribeOnMainNextError(this, onNext, onError)
