/*
 * Dagger injects on attach through DaggerAppCompatDialogFragment. Subclasses may override
 * dialogTag, getFragmentTag and the empty populateViews hook.
 */
package supportinjection

import dagger.android.support.DaggerAppCompatDialogFragment

/**
 * Base of the app's dialog fragments: injected on attach, shown under [dialogTag], and filled in by
 * [populateViews] once their views exist.
 */
abstract class BaseUpdateDialogFragment : DaggerAppCompatDialogFragment() {

    /**
     * The tag the dialog is shown under; by default [getFragmentTag].
     */
    open val dialogTag: String
        get() = getFragmentTag()

    /**
     * The runtime subclass's fully qualified name, so two dialog classes never share a default
     * tag.
     */
    open fun getFragmentTag(): String = javaClass.name

    /**
     * Called once the dialog's views exist.
     */
    open fun populateViews() {
    }
}
