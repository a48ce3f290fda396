/*
 * Base for bottom sheets driven by a presenter T, with the same binding, styling, expansion and
 * event bus handling as a plain sheet. In onAttach the sheet is injected and then hands
 * presenterView to the presenter. onDestroyView disposes the presenter, and only onDetach clears
 * its view. Activity and permission results are reposted on the event bus as AppEvents, so
 * subscribers outside the sheet also receive them. Subclasses supply the binding inflater,
 * initViews, screenName and presenterView.
 */
package app.injection3

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.greenrobot.eventbus.EventBus
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.R
import dagger.android.DispatchingAndroidInjector
import events.AppEvents
import dagger.android.HasAndroidInjector
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.navigation.AppNavigator
import app.payment.AnalyticsTracker
import app.payment.LocalizedResources
import app.activity.feed.PreferencesStore
import dagger.android.support.AndroidSupportInjection
import app.theme.UiDecorator
import app.util2.DialogHelper
import androidx.viewbinding.ViewBinding
import javax.inject.Inject

abstract class BaseBottomSheetFragment2<V, T : BaseController<V>, VB : ViewBinding> :
    BottomSheetDialogFragment(), HasAndroidInjector {

    @Inject
    lateinit var navigationCallback: AppNavigator

    @Inject
    lateinit var uiDecorator: UiDecorator

    @Inject
    lateinit var presenter: T

    /**
     * Read in onAttach, before any view or binding exists, so it must not depend on binding.
     */
    abstract val presenterView: V

    private var _binding: ViewBinding? = null

    @Suppress("UNCHECKED_CAST")
    val binding: VB
        get() = _binding as VB

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var storageHelper: PreferencesStore

    @Inject
    lateinit var resourceManager: LocalizedResources

    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): DispatchingAndroidInjector<Any> = childFragmentInjector

    /**
     * Called once per onCreateView; the returned binding is what binding reads.
     */
    protected abstract fun getBindingInflater(): (inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> VB

    abstract fun initViews()

    abstract val screenName: String

    val disposables = CompositeDisposable()

    open fun isExpanded(): Boolean = true

    /**
     * childFragmentManager throws IllegalStateException on a fragment that is not attached, so the
     * call is skipped unless the sheet is added.
     */
    open fun showChildFragment(tag: String) {
        if (isAdded) {
            DialogHelper.showFragmentByTag(tag, childFragmentManager)
        }
    }

    fun addDisposable(disposable: Disposable?) {
        // A null argument throws a NullPointerException here instead of being ignored.
        disposables.add(disposable!!)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every subscriber that is registered at that moment receives the event, not just this
        // sheet.
        eventBus.post(AppEvents.ActivityResultEvent(requestCode, resultCode, data))
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // This must come after injection, because presenter is an injected field.
        presenter.setCurrent(presenterView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, com.elnono.tenants.blueowlcoffee.R.style.BottomSheetDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet view can only be found once the dialog is shown; if it is missing, expanding
        // and styling are skipped.
        dialog.setOnShowListener { d ->
            val bottomSheetDialog = d as BottomSheetDialog

            // This is the main View of the BottomSheet
            val view = bottomSheetDialog.findViewById<View?>(R.id.design_bottom_sheet)
            if (view != null) {
                // Expand the sheet when requested; 3 is the expanded state
                if (isExpanded()) {
                    BottomSheetBehavior.from(view).setState(3)
                }

                // Style the background of the BottomSheet's View
                uiDecorator.styleRoundedBackground(view)
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root.
        val b = getBindingInflater().invoke(inflater, container, false)
        _binding = b
        return b.root
    }

    override fun onDestroyView() {
        // The presenter is disposed with the view but keeps presenterView until onDetach, so code
        // between the two can still reach it.
        presenter.dispose()
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the presenter's reference to this sheet once it is no longer attached.
        presenter.setCurrent(null)
    }

    override fun onPause() {
        // Together with onResume, this limits event delivery to the time the sheet is resumed.
        eventBus.unregister(this)
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Reposts the result as PermissionResultEvent for any registered subscriber.
        eventBus.post(AppEvents.PermissionResultEvent(requestCode, permissions, grantResults))
    }

    override fun onResume() {
        eventBus.registerIfSubscriber(this)
        super.onResume()
        // Tracked on each resume under the subclass's screenName.
        activity?.let { AnalyticsTracker.trackScreenView(it, screenName, javaClass) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // By this point onCreateView has set the binding, so initViews can use it.
        initViews()
    }
}
