/*
 * Base for injected dialog fragments that wrap a view-binding layout in a rounded container with a
 * transparent background and connect it to a presenter of type T for view V. The presenter gets
 * its view in onAttach and loses it in onDetach, while onDestroyView disposes the presenter and
 * clears the subscriptions added through addDisposable. Activity and permission results are
 * reposted on the EventBus, and the bus registration is paired with an unregister in onPause. Each
 * resume also records a screen view and resizes the window from wrapsContent, getDialogHeight,
 * hasSideMargins and getCornerRadius.
 */
package app.injection3

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.viewbinding.ViewBinding
import app.activity.feed.PreferencesStore
import app.navigation.AppNavigator
import app.payment.AnalyticsTracker
import app.payment.LocalizedResources
import app.theme.UiDecorator
import app.util2.DialogHelper
import dagger.android.support.DaggerDialogFragment
import events.AppEvents
import org.greenrobot.eventbus.EventBus
import com.elnono.tenants.blueowlcoffee.R
import com.elnono.tenants.tenantname.ui.customViews.RoundedFrameLayout
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

abstract class BaseDialogFragment<V, T : BaseController<V>, VB : ViewBinding> : DaggerDialogFragment() {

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
    private val disposables = CompositeDisposable()
    /**
     * Lazy because resources need an attached context; it is read only when getDialogHeight keeps
     * its default and wrapsContent returns false.
     */
    private val defaultDialogHeight by lazy { resources.getDimensionPixelSize(R.dimen.dialog_height) }
    /**
     * 16dp converted to pixels at the current density, for example 32f at density 2.0; besides
     * being the default radius it also sets the side inset in onResume.
     */
    private val defaultCornerRadius by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            resources.displayMetrics
        )
    }

    /**
     * Called in onCreateView with attachToParent false, because the inflated root is added to the
     * rounded container rather than to the framework's container.
     */
    protected abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    /**
     * Handed to the presenter in onAttach, before any view exists, so it must be usable without
     * the binding.
     */
    protected abstract val presenterView: V

    protected abstract val screenName: String

    protected open fun hasSideMargins(): Boolean = true

    protected open fun wrapsContent(): Boolean = true

    protected open fun getDialogHeight(): Int = defaultDialogHeight

    protected open fun getCornerRadius(): Float = defaultCornerRadius

    /**
     * Subscriptions added here live until onDestroyView clears them; a cleared CompositeDisposable
     * still accepts new ones, so a recreated view can add more.
     */
    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * Runs from onViewCreated, after binding is set; by default it only delegates to bindViews.
     */
    protected open fun initViews() {
        bindViews()
    }

    /**
     * Sets up the views, under the other name that dialogs give it.
     */
    open fun bindViews() {
    }

    open val fragmentTag: String get() = javaClass.name

    /**
     * Null while detached; the cast throws if the host activity is not a BaseActivity.
     */
    val baseActivity: BaseActivity<*, *, *>? get() = activity as BaseActivity<*, *, *>?

    val localizedResources: LocalizedResources get() = resourceManager

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reposted so that subscribers other than this dialog can react to the result.
        eventBus.post(AppEvents.ActivityResultEvent(requestCode, resultCode, data))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter holds the view from attach to detach, which is longer than the view
        // hierarchy exists.
        presenter.setCurrent(presenterView)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Remove default dialog title and set transparent background
        dialog?.window?.apply {
            // requestFeature must run before the window's content is set, which is why it happens
            // here, during view creation.
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.setCanceledOnTouchOutside(true)

        // Create rounded container
        val roundedContainer = RoundedFrameLayout(requireContext()).apply {
            uiDecorator.setLayoutCornerRadius(this)
        }

        // Inflate content into container
        binding = bindingInflater(inflater, container, false)
        // The bound root is styled and nested inside the rounded container, so binding.root is not
        // the view the framework receives.
        binding.root.let {
            uiDecorator.styleViewSurface(it)
            roundedContainer.addView(it)
        }

        // The framework attaches the returned view to the container, if there is one.
        return roundedContainer
    }

    override fun onDestroyView() {
        // The presenter is disposed here, but setCurrent(null) waits until onDetach, so the
        // presenter still references the view V between these two callbacks.
        presenter.dispose()
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        presenter.setCurrent(null)
    }

    override fun onPause() {
        eventBus.unregister(this)
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        eventBus.post(
            AppEvents.PermissionResultEvent(
                requestCode, permissions, grantResults
            )
        )
    }

    override fun onResume() {
        // Paired with the unregister in onPause, so bus events reach the dialog only while it is
        // resumed.
        eventBus.registerIfSubscriber(this)
        super.onResume()
        activity?.let { AnalyticsTracker.trackScreenView(it, screenName, this::class.java) }
        // Adjust dialog window size when resumed
        dialog?.window?.let { window ->
            val height = if (wrapsContent()) ViewGroup.LayoutParams.WRAP_CONTENT else getDialogHeight()
            // Width is the screen width minus the optional margin on both sides
            val horizontalInset = if (hasSideMargins()) (getCornerRadius().toInt() * 2) else 0
            // With the default 16dp radius at density 2.0 the inset is 32 * 2 = 64, so a screen
            // 1080 px wide gives a window 1016 px wide; toInt truncates a fractional radius before
            // doubling.
            val width = resources.displayMetrics.widthPixels - horizontalInset
            window.setLayout(width, height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
    }

    protected fun showDialog(message: String) {
        // Skipped when the dialog is not attached, because childFragmentManager throws when there
        // is no host.
        if (isAdded) DialogHelper.showDialog(message, childFragmentManager)
    }
}
