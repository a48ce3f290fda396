/*
 * Forwards each helper to the matching static function of AppExtensionsKt, so Kotlin code can call
 * them as extensions while the work stays in one place. The file-level JvmName makes Java callers
 * see these wrappers as static methods of KotlinExtensions, with an extension's receiver as the
 * first argument.
 */
@file:JvmName("KotlinExtensions")

package app.util

import android.content.SharedPreferences
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

// The helpers of AppExtensionsKt in the form that the Kotlin files call them: as extensions, or
// as top-level functions where the callers pass the receiver.

fun View.setVisibleOrGone(condition: Boolean) = AppExtensionsKt.setVisibleOrGone(this, condition)

/**
 * Top-level rather than an extension, so the caller passes the view as an argument.
 */
fun setSelectableBackground(view: View) = AppExtensionsKt.setSelectableBackground(view)

fun parseColorOr(color: String?, defaultColor: Int): Int = AppExtensionsKt.parseColorOr(color, defaultColor)

fun TextView.addTextChangedCallback(listener: (String) -> Unit) =
    AppExtensionsKt.addTextChangedCallback(this, listener)

fun EditText.setOnDoneAction(listener: () -> Unit) = AppExtensionsKt.setOnDoneAction(this, listener)

fun <T> Collection<T>.anyMatch(predicate: (T) -> Boolean): Boolean = AppExtensionsKt.anyMatch(this, predicate)

fun <T, K> List<T>.groupByCount(selector: (T) -> K): List<Pair<Int, T>> = AppExtensionsKt.groupByCount(this, selector)

fun <T> List<T>.sameElements(other: List<T>): Boolean = AppExtensionsKt.sameElements(this, other)

fun Long.formatCents(): String = AppExtensionsKt.formatCents(this)

fun String.withQuantityPrefix(quantity: Int): String = AppExtensionsKt.withQuantityPrefix(this, quantity)

/**
 * T has no upper bound, so this can be called on a nullable receiver.
 */
fun <T> T.toOptional(): Optional<T> = AppExtensionsKt.optionalOf(this)

/**
 * Here the Observable is passed in as an argument; the extension form of the same call is declared
 * at the end of the file.
 */
fun <T> subscribeOnMainNext(observable: Observable<T>, onNext: (T) -> Unit): Disposable =
    AppExtensionsKt.subscribeOnMainNext(observable, onNext)

fun <T> subscribeOnMainNextError(observable: Observable<T>, onNext: (T) -> Unit, onError: (Throwable) -> Unit): Disposable =
    AppExtensionsKt.subscribeOnMainNextError(observable, onNext, onError)

fun <T> subscribeOnMainSingleError(single: Single<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Disposable =
    AppExtensionsKt.subscribeOnMainSingleError(single, onSuccess, onError)

/**
 * value may be null; the editor, gson and key are passed on as given, and an Editor is returned so
 * calls can be chained.
 */
fun <T> SharedPreferences.Editor.putJsonOrRemove(gson: Gson, key: String, value: T?): SharedPreferences.Editor =
    AppExtensionsKt.putJsonOrRemove(this, gson, key, value)

fun CharSequence.isAllUpperCase(): Boolean = AppExtensionsKt.isAllUpperCase(this)

/**
 * On the JVM an extension compiles to a static method that takes the receiver first, which gives
 * it the same signature as the top-level subscribeOnMainNext above; this name keeps the two apart.
 */
@JvmName("subscribeOnMainNextExtension")
fun <T> Observable<T>.subscribeOnMainNext(onNext: (T) -> Unit): Disposable = AppExtensionsKt.subscribeOnMainNext(this, onNext)
