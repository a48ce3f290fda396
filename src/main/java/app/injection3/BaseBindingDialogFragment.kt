package app.injection3

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.elnono.tenants.tenantname.ui.customViews.RoundedFrameLayout
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.payment.AnalyticsTracker
import supportinjection.BaseUpdateDialogFragment
import app.theme.UiDecorator
import androidx.viewbinding.ViewBinding
import javax.inject.Inject

abstract class BaseBindingDialogFragment<VB : ViewBinding> : BaseUpdateDialogFragment() {

    @Inject
    lateinit var uiDecorator: UiDecorator

    private var _binding: ViewBinding? = null

    @Suppress("UNCHECKED_CAST")
    val binding: VB
        get() = _binding as VB

    protected open val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB get() = viewBindingInflater

    /**
     * The binding inflater under the other names that dialogs give it; one of them must be
     * overridden.
     */
    open val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB get() = createBinding()

    open fun createBinding(): (LayoutInflater, ViewGroup?, Boolean) -> VB =
        throw IllegalStateException("${javaClass.name} names no binding inflater")

    /**
     * False keeps the dialog open on back presses and outside touches.
     */
    open fun isDismissable(): Boolean = true

    open fun isCancelableOnOutside(): Boolean = isCancelable

    /**
     * False leaves the screen behind the dialog undimmed.
     */
    open fun isDimmed(): Boolean = true

    val styler: UiDecorator get() = uiDecorator

    val hostContext: Context get() = requireContext()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isDismissable()) {
            isCancelable = false
        }
    }

    val disposables = CompositeDisposable()

    /**
     * Lazy because resources need an attached fragment. The value is resolved on first use and
     * then cached.
     */
    private val dialogHeight = lazy {
        resources.getDimensionPixelSize(com.elnono.tenants.blueowlcoffee.R.dimen.dialog_height)
    }

    private val cornerRadius = lazy {
        // 16dp in pixels. For example, at density 2.0 this is 32f.
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics)
    }

    open val screenName: String
        get() = dialogTag

    /**
     * Sets up the views; populateViews runs right after it.
     */
    open fun initViews() {
        setupViews()
        bindViews()
    }

    open fun setupViews() {
    }

    open fun bindViews() {
    }

    open fun hasSideMargins(): Boolean = true

    open fun isWrapHeight(): Boolean = false

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    open fun getCornerRadius(): Float {
        return cornerRadius.value
    }

    open fun getDialogHeight(): Int {
        return dialogHeight.value
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dialog: Dialog? = dialog
        // requestFeature must run before the window content is set, which happens after
        // onCreateView.
        dialog?.window?.run {
            // Remove the title and make the window background transparent
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(0))
        }

        // Outside touches close the dialog only when it is cancelable
        dialog?.setCanceledOnTouchOutside(isCancelableOnOutside())

        val context = requireContext()

        val layout2 = RoundedFrameLayout(context)

        // Apply the [uiDecorator] to put the corner radius on the container
        uiDecorator.setLayoutCornerRadius(layout2)

        // attachToRoot is false because the root is added to layout2 below instead.
        val b = bindingInflater(inflater, container, false)
        _binding = b
        val vi = b.root

        // Make sure that the root is also styled
        uiDecorator.styleViewSurface(vi)

        // Add the content to the container
        layout2.addView(vi)

        // Attach the container to the parent, if any
        container?.addView(layout2)
        return layout2
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        activity?.let { AnalyticsTracker.trackScreenView(it, screenName, javaClass) }

        val dialog: Dialog? = dialog
        if (dialog != null) {
            dialog.window?.run {
                // Applied on each resume, once the dialog window exists. Height is either the
                // dimen value or WRAP_CONTENT.
                val h = if (isWrapHeight()) ViewGroup.LayoutParams.WRAP_CONTENT else getDialogHeight()
                // Each side loses one corner radius of width. For example, 1080px wide with a 32f
                // radius gives 1080 - 32*2 = 1016px.
                setLayout(
                    resources.displayMetrics.widthPixels -
                            (if (hasSideMargins()) getCornerRadius().toInt() else 0) * 2,
                    h
                )
                if (!isDimmed()) {
                    clearFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        populateViews()
    }
}
