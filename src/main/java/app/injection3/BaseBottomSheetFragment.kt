/*
 * Base for material bottom sheets that inflate a view binding, receive their dependencies by
 * injection, and expand and style the sheet once it is shown. Injection runs in onAttach, onCreate
 * picks the sheet style, onCreateDialog adds the show listener, and onCreateView inflates the
 * binding through getBindingInflater. onViewCreated then runs initViews, which calls setupViews,
 * bindViews and populateViews in that order. The sheet is an event bus subscriber only between
 * onResume and onPause, and its disposables are cleared when the view is destroyed.
 */
package app.injection3

import android.app.Dialog
import android.content.Context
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
import dagger.android.HasAndroidInjector
import io.reactivex.disposables.CompositeDisposable
import app.payment.AnalyticsTracker
import app.payment.LocalizedResources
import app.activity.feed.PreferencesStore
import dagger.android.support.AndroidSupportInjection
import app.theme.UiDecorator
import androidx.viewbinding.ViewBinding
import javax.inject.Inject

/**
 * Generic overrides for standard bottom sheet functionality. This class can be
 * extended for view binding [VB].
 */
abstract class BaseBottomSheetFragment<VB : ViewBinding> : BottomSheetDialogFragment(), HasAndroidInjector {

    @Inject
    lateinit var uiDecorator: UiDecorator

    @Inject
    lateinit var eventBus: EventBus

    /**
     * Set in onCreateView; binding casts it to VB without a check, which holds because
     * getBindingInflater returns a VB.
     */
    private var _binding: ViewBinding? = null

    @Suppress("UNCHECKED_CAST")
    val binding: VB
        get() = _binding as VB

    /**
     * Child fragments are injected from childFragmentInjector, so this only works after onAttach
     * has run injection.
     */
    override fun androidInjector(): DispatchingAndroidInjector<Any> = childFragmentInjector

    @Inject
    lateinit var storageHelper: PreferencesStore

    @Inject
    lateinit var resourceManager: LocalizedResources

    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>

    /**
     * clear() in onDestroyView disposes the subscriptions but keeps the container usable if the
     * view is created again.
     */
    val disposables = CompositeDisposable()

    /**
     * Called from onViewCreated, after the binding is set, so all three steps can read binding.
     */
    open fun initViews() {
        setupViews()
        bindViews()
        populateViews()
    }

    /**
     * The view set-up under the other names that sheets give it.
     */
    open fun setupViews() {
    }

    open fun bindViews() {
    }

    open fun populateViews() {
    }

    /**
     * Resolves through dialogTag to getFragmentTag, so by default a sheet is tracked under its
     * fully qualified class name.
     */
    open fun getScreenName(): String = dialogTag

    /**
     * The tag the sheet is shown and tracked under; by default [getFragmentTag].
     */
    open val dialogTag: String get() = getFragmentTag()

    open fun getFragmentTag(): String = javaClass.name

    val styler: UiDecorator get() = uiDecorator

    /**
     * The binding inflater under the other name that sheets give it.
     */
    open val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
        get() = throw IllegalStateException("${javaClass.name} names no binding inflater")

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so every @Inject field, childFragmentInjector
        // included, is set before the framework goes on with the lifecycle.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateDialog, so the style is in place when the dialog is built.
        setStyle(STYLE_NORMAL, com.elnono.tenants.blueowlcoffee.R.style.BottomSheetDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet view is looked up only once the dialog is shown; if it is missing, both
        // expanding and styling are skipped.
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
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val b = getBindingInflater().invoke(inflater, container, false)
        _binding = b
        return b.root
    }

    open fun getBindingInflater(): (inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> VB = viewBindingInflater

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onPause() {
        // Paired with the registration in onResume, so events reach the sheet only while it is
        // resumed.
        eventBus.unregister(this)
        super.onPause()
    }

    override fun onResume() {
        eventBus.registerIfSubscriber(this)
        super.onResume()
        // Runs on every resume, so coming back to the sheet is tracked as a new screen view.
        activity?.let { AnalyticsTracker.trackScreenView(it, getScreenName(), javaClass) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
    }

    /**
     * Returning false leaves the sheet in the state its behavior starts in.
     */
    open fun isExpanded(): Boolean {
        return true
    }
}
