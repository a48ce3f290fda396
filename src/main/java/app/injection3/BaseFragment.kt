/*
 * Base for injected screen fragments that inflate a view binding, hand a view V to a presenter of
 * type T, and tie RxJava subscriptions and error dialogs to the view's lifetime. The presenter
 * receives view2 in onViewCreated and is disposed and cleared in onDestroyView, together with the
 * disposables and any queued dialogs. Error dialogs go through showOrQueueDialog, which queues
 * them while the fragment cannot commit and replays them from onResume. A listener on the child
 * fragment manager re-tracks the screen and restores the toolbar title once no children remain,
 * and activity and permission results are reposted on the EventBus.
 */
package app.injection3

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.activity.feed.PreferencesStore
import app.dialog.CustomDialog
import app.dialog.DialogType
import app.navigation.AppNavigator
import app.payment.AnalyticsTracker
import app.payment.LocalizedResources
import app.theme.UiDecorator
import app.util2.DialogHelper
import dagger.android.support.DaggerFragment
import events.AppEvents
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.Stack
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

abstract class BaseFragment<V, T : BaseController<V>, VB : ViewBinding> : DaggerFragment() {

    @Inject
    lateinit var presenter: T

    @Inject
    lateinit var navigationCallback: AppNavigator

    @Inject
    lateinit var uiDecorator: UiDecorator

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var storageHelper: PreferencesStore

    @Inject
    lateinit var resourceManager: LocalizedResources

    protected lateinit var binding: VB
    /**
     * Lets subclasses check before touching binding, because reading the lateinit field before
     * onCreateView throws.
     */
    protected val hasBindingInitialized get() = ::binding.isInitialized

    private val disposables = CompositeDisposable()
    /**
     * Holds dialogs that could not be shown yet; showPendingDialogs drains it on resume and
     * onDestroyView drops it.
     */
    private val pendingDialogs = Stack<CustomDialog>()

    // Once the last child fragment is detached, this fragment is shown again
    private val fragmentStackListener = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            // Checks the manager's remaining fragments, so the screen view and toolbar title are
            // restored only when none are reported, not on every child detach.
            if (fm.fragments.isEmpty()) {
                trackScreenView()
                updateActivityToolbar()
            }
        }
    }

    protected abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
    /**
     * Passed to the presenter in onViewCreated; by default view2, mvpView and contractView all
     * resolve to this fragment, and overriding any link in that chain changes what the presenter
     * receives.
     */
    protected open val view2: V get() = mvpView
    abstract val screenName: String
    /**
     * A non-null value is shown through toString; null leaves the activity's toolbar title
     * unchanged.
     */
    protected abstract val toolbarTitle: Any?

    /**
     * The presenter's view under the other names that screens give it; by default the screen
     * itself.
     */
    open val mvpView: V get() = contractView

    @Suppress("UNCHECKED_CAST")
    open val contractView: V get() = this as V

    val localizedResources: LocalizedResources get() = resourceManager

    val navigator: AppNavigator get() = navigationCallback

    val styleHelper: UiDecorator get() = uiDecorator

    val baseActivity: BaseActivity<*, *, *>? get() = hostActivity

    /**
     * Ties the subscription to this screen's view: it is disposed with it.
     */
    protected fun Disposable.attachTo2() = addDisposable(this)

    protected fun Disposable.addToDisposables() = addDisposable(this)

    /**
     * The tag FragmentNavigator adds the fragment and its back stack entry under.
     */
    open val fragmentTag: String
        get() = javaClass.name

    /**
     * Null while detached; the cast throws if the host is not a BaseActivity.
     */
    protected val hostActivity: BaseActivity<*, *, *>? get() = activity as BaseActivity<*, *, *>?

    protected fun notifyActivityBack() {
        hostActivity?.onFragmentBack()
    }

    protected fun updateActivityToolbar() {
        toolbarTitle?.let { hostActivity?.setToolbarTitle(it.toString()) }
    }

    protected fun trackScreenView() {
        activity?.let {
            AnalyticsTracker.trackScreenView(it, screenName, javaClass)
        }
    }

    /**
     * Call this instead of [DialogHelper.showDialog] to allow queuing up dialogs.
     *
     * Prevents commit after onSaveInstanceState() errors by queuing the dialog in [BaseFragment.pendingDialogs].
     */
    protected fun showErrorDialog(
        message: String,
        listener: View.OnClickListener? = null,
        cancelable: Boolean = true
    ) {
        // The dialog is configured before showOrQueueDialog runs, so a queued dialog keeps its
        // listener and cancelable flag until it is shown.
        CustomDialog.newInstanceWithTitle(DialogType.DIALOG_REST_ERROR, message).apply {
            setButtonOneClickListener(listener)
            isCancelable = cancelable
            showOrQueueDialog(this)
        }
    }

    protected open fun showError(message: String) {
        showErrorDialog(message)
    }

    protected fun showOrQueueDialog(dialog: CustomDialog) {
        // isStateSaved is true after onSaveInstanceState, when committing a transaction would
        // throw, and an unattached fragment has no usable child manager, so both cases queue the
        // dialog instead.
        if (isAdded && !childFragmentManager.isStateSaved) {
            DialogHelper.show(dialog, childFragmentManager)
        } else {
            pendingDialogs.add(dialog)
        }
    }

    /**
     * Shows the dialogs that showOrQueueDialog() had to queue.
     */
    protected fun showPendingDialogs() {
        // Iterates over a copy because showOrQueueDialog may push a dialog back onto
        // pendingDialogs if the state is still saved; Stack iterates from the bottom, so dialogs
        // come back in the order they were queued.
        val pendingDialogsCopy = Stack<CustomDialog>().apply { addAll(pendingDialogs) }
        pendingDialogs.clear()
        pendingDialogsCopy.forEach(::showOrQueueDialog)
    }

    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    protected fun addDisposable2(disposable: Disposable) {
        addDisposable(disposable)
    }

    // region fragment lifecycle
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        eventBus.post(AppEvents.ActivityResultEvent(requestCode, resultCode, data))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // false limits the listener to direct children of this fragment, not their descendants;
        // onDestroy unregisters it.
        childFragmentManager.registerFragmentLifecycleCallbacks(
            fragmentStackListener, false
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the framework adds the returned root to the container
        // itself.
        binding = bindingInflater(inflater, container, false)
        return binding.root
    }

    open fun setupRefreshLayout(refreshLayout: SwipeRefreshLayout) {}

    override fun onDestroy() {
        super.onDestroy()
        childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentStackListener)
    }

    override fun onDestroyView() {
        presenter.dispose()
        disposables.clear()
        // Queued dialogs never outlive the view: one queued just before the view is destroyed is
        // discarded, not shown on the next view.
        pendingDialogs.clear()
        presenter.setCurrent(null)
        super.onDestroyView()
    }

    override fun onPause() {
        eventBus.unregister(this)
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        eventBus.post(
            AppEvents.PermissionResultEvent(
                requestCode,
                permissions,
                grantResults
            )
        )
    }

    override fun onResume() {
        // Paired with the unregister in onPause, so bus events reach this fragment only while it
        // is resumed.
        eventBus.registerIfSubscriber(this)
        super.onResume()
        trackScreenView()
        updateActivityToolbar()
        // Runs last in onResume; if the child manager's state is still saved, showOrQueueDialog
        // simply queues the dialogs again.
        showPendingDialogs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The presenter receives its view only once the view exists, and loses it again in
        // onDestroyView.
        presenter.setCurrent(view2)
        initViews()
        updateActivityToolbar()
    }

    /**
     * Called from onViewCreated after setCurrent, so the presenter already has its view when this
     * runs.
     */
    protected abstract fun initViews()
    // endregion

    companion object {
        /**
         * The error dialog in the form that Java screens call it with its defaults (bits 2 and 4
         * of mask: no listener, cancelable).
         */
        @JvmStatic
        @JvmName("showDialog\$default")
        fun showDialogDefault(fragment: BaseFragment<*, *, *>, message: String, listener: View.OnClickListener?, cancelable: Boolean, mask: Int, marker: Any?) {
            // Example: mask 6 sets both bits, so the given listener and cancelable are ignored and
            // a cancelable dialog with no listener is shown; mask 0 uses both as given. marker is
            // never read.
            fragment.showErrorDialog(message, if (mask and 2 != 0) null else listener, if (mask and 4 != 0) true else cancelable)
        }

        // Behaves the same as showDialogDefault, under another JVM name, for callers that use that
        // name.
        @JvmStatic
        @JvmName("showAlertDialog\$default")
        fun showAlertDialogDefault(fragment: BaseFragment<*, *, *>, message: String, listener: View.OnClickListener?, cancelable: Boolean, mask: Int, marker: Any?) =
            showDialogDefault(fragment, message, listener, cancelable, mask, marker)

        @JvmStatic
        fun showErrorMessageDefault(fragment: BaseFragment<*, *, *>, message: String, listener: View.OnClickListener?, cancelable: Boolean, mask: Int, marker: Any?) =
            showDialogDefault(fragment, message, listener, cancelable, mask, marker)
    }
}
