package app.injection3

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import org.greenrobot.eventbus.EventBus
import com.elnono.tenants.tenantname.managers.GlobalEventHandler
import events.AppEvents
import app.localization.LocalizedContextWrapper
import app.navigation.AppNavigator
import app.navigation.FragmentNavigator
import app.payment.AnalyticsTracker
import app.payment.SessionManager
import app.activity.feed.PreferencesStore
import dagger.android.support.DaggerAppCompatActivity
import app.theme.TemplatedUiSettings
import app.theme.UiDecorator
import app.util2.DialogHelper
import androidx.viewbinding.ViewBinding
import java.util.Stack
import javax.inject.Inject

/**
 * A generic base activity. This class can be extended for view [V], presenter [T]
 * and view binding [VB].
 * @param <V> this is the corresponding BaseView
 * @param <T> this is the corresponding BaseController
 */
abstract class BaseActivity<V, T : BaseController<V>, VB : ViewBinding> : DaggerAppCompatActivity(),
    FragmentNavigator.BackStackListener {

    @Inject
    lateinit var storageHelper: PreferencesStore

    @Inject
    lateinit var templatedUiSettings: TemplatedUiSettings

    @Inject
    lateinit var logoutManager: SessionManager

    @Inject
    lateinit var globalEventHandler: GlobalEventHandler

    @Inject
    lateinit var presenter: T

    @Inject
    lateinit var eventBus: EventBus

    /**
     * Set in onCreate from bindingInflater; it stays null when bindingInflater is null.
     */
    private var _binding: ViewBinding? = null

    /**
     * The cast is unchecked, so read binding only after onCreate has set it from a non-null
     * bindingInflater.
     */
    @Suppress("UNCHECKED_CAST")
    val binding: VB
        get() = _binding as VB

    /**
     * When this is null, onCreate sets no content view and binding must not be read.
     */
    protected abstract val bindingInflater: ((LayoutInflater) -> ViewBinding)?

    @Inject
    lateinit var fragmentNavigationManager: FragmentNavigator

    @Inject
    lateinit var navigationCallback: AppNavigator

    @Inject
    lateinit var uiDecorator: UiDecorator

    /**
     * Holds dialogs requested while the activity is below STARTED. They are replayed in onResume
     * and dropped in onDestroy.
     */
    private val pendingDialogs = Stack<BaseBindingDialogFragment<*>>()

    open val presenterView: V get() = viewContract

    /**
     * The presenter's view under the other name that screens give it; by default the activity
     * itself.
     */
    @Suppress("UNCHECKED_CAST")
    open val viewContract: V get() = this as V

    open val layoutId: Int = 0

    /**
     * The layout set as content when the screen has no binding; by default [layoutId].
     */
    open val contentId: Int get() = layoutId

    abstract fun initViews()

    val navigator: AppNavigator get() = navigationCallback

    val styler: UiDecorator get() = uiDecorator

    /**
     * The name that the screen logs and tracks itself under; by default the class name.
     */
    open val logTag: String get() = tag

    open val tag: String get() = javaClass.simpleName

    /**
     * The view that FragmentNavigator puts the screens' fragments in.
     */
    open fun getFragmentContainerId(): Int = android.R.id.content

    open fun setToolbarTitle(title: String) {
        // Do nothing.
    }

    /**
     * A top-level screen (home, onboarding) tells its activity that it is shown: it has no way
     * back, so the activity hides its action bar.
     */
    open fun onFragmentBack() {
        hideActionBar()
    }

    /**
     * The view that FragmentNavigator puts the screens' fragments in.
     */
    open fun getContainerId(): Int = getFragmentContainerId()

    /**
     * Hides this activity's action bar, if it has one.
     */
    open fun hideActionBar() {
        supportActionBar?.hide()
    }

    val backStackListener: FragmentNavigator.BackStackListener
        get() = this

    protected fun trackScreen() {
        AnalyticsTracker.trackScreenView(this, screenName, javaClass)
    }

    protected open fun onFragmentAttached(fragment: BaseFragment<*,*,*>) {
        // Do nothing.
    }

    /**
     * Shows the message in the error dialog.
     */
    open fun showError(message: String) {
        showDialog(app.dialog.CustomDialog.newInstance(app.dialog.DialogType.DIALOG_REST_ERROR, message))
    }

    fun showDialog(dialog: BaseBindingDialogFragment<*>) {
        enqueueDialog(dialog)
    }

    protected fun showFragmentByTag(tag: String) {
        DialogHelper.showFragmentByTag(tag, supportFragmentManager)
    }

    fun showFragment(tag: String, name: String) {
        DialogHelper.showFragment(tag, name, supportFragmentManager)
    }

    protected fun enqueueDialog(dialog: BaseBindingDialogFragment<*>) {
        // Below STARTED the dialog is queued instead, so no fragment transaction is attempted
        // while the activity is stopped.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            DialogHelper.showDialog(dialog, supportFragmentManager)
        } else {
            pendingDialogs.add(dialog)
        }
    }

    private fun showPendingDialogs() {
        // Copy and clear first, because enqueueDialog can add back to pendingDialogs. The copy
        // keeps insertion order, so the oldest dialog is shown first.
        val dialogs = pendingDialogs.toList()
        pendingDialogs.clear()
        for (dialog in dialogs) {
            enqueueDialog(dialog)
        }
    }

    open val screenName: String get() = logTag

    protected override fun attachBaseContext(newBase: Context) {
        // Wrapping here, before any resource lookup, makes every later lookup go through
        // LocalizedContextWrapper.
        super.attachBaseContext(LocalizedContextWrapper(newBase))
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        eventBus.post(
            AppEvents.ActivityResultEvent(
                requestCode,
                resultCode,
                data
            )
        )
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Order matters: the binding and the presenter view are set before initViews, so initViews
        // may use both.
        val inflate = bindingInflater
        _binding = inflate?.invoke(layoutInflater)
        _binding?.root?.let { setContentView(it) }
        if (_binding == null && contentId != 0) {
            setContentView(contentId)
        }

        trackScreen()

        presenter.setCurrent(presenterView)
        initViews()

        uiDecorator.applyStatusBar(this)
        window.setBackgroundDrawable(ColorDrawable(uiDecorator.backgroundColor))

        globalEventHandler.registerLifecycle()

        // With recursive = false, only fragments added directly to supportFragmentManager reach
        // these callbacks, not child fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, false)
    }

    protected override fun onDestroy() {
        super.onDestroy()

        // Clearing the queue ensures dialogs queued while stopped are never shown after
        // destruction.
        presenter.dispose()
        pendingDialogs.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The home item is still passed to super, so it is not reported as consumed here.
            DialogHelper.hideKeyboard(this)
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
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
        super.onResume()
        // The state is RESUMED here, so every queued dialog is shown now and none is re-queued.
        showPendingDialogs()
    }

    override fun onStart() {
        super.onStart()
        // Both stay registered from onStart to onStop, so logoutManager receives bus events only
        // while this activity is started.
        eventBus.registerIfSubscriber(this)
        eventBus.register(logoutManager)
    }

    override fun onStop() {
        super.onStop()
        eventBus.unregister(this)
        eventBus.unregister(logoutManager)
    }

    /**
     * [FragmentManager.FragmentLifecycleCallbacks] registered in [onCreate]. When a dialog
     * fragment is detached, the screen underneath it is tracked again.
     */
    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {

        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            if (f !is DialogFragment) {
                // Only dialog fragments are handled here
                return
            }

            val stack = fm.fragments
            if (!stack.isEmpty()) {
                // Track the last fragment of the manager
                val top = stack[stack.size - 1]
                // A top fragment that is not a BaseFragment tracks nothing.
                if (top is BaseFragment<*,*,*>) {
                    AnalyticsTracker.trackScreenView(this@BaseActivity, top.screenName, top.javaClass)
                }
            } else {
                // No fragments left, so track this activity again
                trackScreen()
            }
        }
    }
}
