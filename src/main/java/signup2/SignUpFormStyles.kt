package signup2

import android.widget.CompoundButton
import app.theme.UiDecorator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/** The form's check boxes take the decorator's compound-button style. */
fun UiDecorator.styleCheckBox(checkBox: CompoundButton) = styleCompoundButton(checkBox)

/** Delivers each value on the main thread. */
fun <T> Observable<T>.subscribeOnMainNext(onNext: (T) -> Unit): Disposable =
    observeOn(AndroidSchedulers.mainThread()).subscribe { onNext(it) }
