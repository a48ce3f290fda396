/*
 * Shows an award as a full-size card and reports when it is first seen on screen. The constructor
 * stacks three children in order: a background image, a vertical content layout, and an info
 * button in the top-end corner, which starts hidden. Subclasses fill the content layout and
 * implement onVisible. Layout and scroll listeners run only while the card is attached to a
 * window. On each event they test whether the card lies wholly on screen, and an atomic flag makes
 * sure onVisible runs at most once per instance.
 */
package app.views.awards

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Point
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.theme.UiDecorator
import app.util.parseColorOr
import app.util.setSelectableBackground
import app.util.setVisibleOrGone
import com.google.android.material.card.MaterialCardView
import com.elnono.tenants.blueowlcoffee.R
import com.dorvono.peppersdk.model.awards.Award
import java.util.concurrent.atomic.AtomicBoolean
import androidx.core.graphics.ColorUtils
import app.util2.DialogHelper
import app.util2.ImageLoader

@SuppressLint("ViewConstructor")
abstract class AwardBaseView(context: Context, uiDecorator: UiDecorator) : MaterialCardView(context) {

    var award: Award? = null
    /**
     * Measured once in the constructor from the display's real size, so later rotation or resizing
     * does not update these bounds.
     */
    private val screenWidth: Int
    private val visibleHeight: Int

    protected val backgroundImageView: ImageView
    protected val contentView: LinearLayout
    protected val infoButton: ImageView

    /**
     * Both listeners feed the same check, so any layout pass or scroll can trigger the impression.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { checkVisibility() }
    private val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener { checkVisibility() }


    /**
     * Stays true after the first impression, so re-attaching the card registers the listeners
     * again but never calls onVisible a second time.
     */
    private val impressionRecorded = AtomicBoolean(false)

    init {
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val size = Point().also { display.getRealSize(it) }

        screenWidth = size.x
        // Bottom limit for the visibility test: the display height minus the status bar height.
        visibleHeight = size.y - DialogHelper.getStatusBarHeight(context)

        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        uiDecorator.applyCardRadius(this)
        cardElevation = resources.getDimension(R.dimen.default_elevation)

        backgroundImageView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            // This adds the view to the card itself. The card lays out children in the order they
            // are added, so this image sits at the bottom of the stack.
            addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        contentView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            clipChildren = false
            clipToPadding = false
            this@AwardBaseView.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        infoButton = ImageView(context).apply {
            setImageResource(R.drawable.ic_info_outline)
            imageTintList = ColorStateList.valueOf(0xFFFFFFFF.toInt())
            setSelectableBackground(this)

            // Converts 16dp to pixels for the current screen density, which gives the icon a
            // larger touch area.
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics).toInt()
            setPadding(padding, padding, padding, padding)

            addView(this, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
            ).apply { gravity = Gravity.TOP or Gravity.END })

        }

        // Starts with the info button gone; it only appears once a listener is supplied.
        setOnInfoClickListener(null)
    }

    abstract fun onVisible()

    // Calls onVisible() only once, the first time the card lies fully inside the visible screen area.
    protected fun checkVisibility() {
        val viewLocation = IntArray(2)
        getLocationInWindow(viewLocation)

        val currentX = viewLocation[0]
        val currentY = viewLocation[1]

        // The comparisons are strict, so a card that touches an edge does not count as visible.
        // For example, with screenWidth 1080, a card at x 16 with width 1048 ends at 1064 and
        // passes, while one at x 0 fails.
        if (currentX > 0
            && currentX + width < screenWidth
            && currentY > 0
            && currentY + height < visibleHeight
        ) {
            // Checked before onVisible, so a listener event that arrives before the listeners are
            // removed does not record a second impression.
            if (impressionRecorded.get()) {
                return
            }
            onVisible()
            unregisterListeners();
            impressionRecorded.set(true)
        }
    }

    protected fun unregisterListeners() {
        viewTreeObserver.removeOnGlobalLayoutListener(this.globalLayoutListener)
        viewTreeObserver.removeOnScrollChangedListener(this.scrollChangedListener)
    }

    protected fun registerListeners() {
        viewTreeObserver.addOnGlobalLayoutListener(this.globalLayoutListener)
        viewTreeObserver.addOnScrollChangedListener(this.scrollChangedListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerListeners()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unregisterListeners()
    }

    fun setOnInfoClickListener(listener: View.OnClickListener?) {
        if (listener != null) {
            infoButton.setOnClickListener(listener)
            infoButton.setVisibleOrGone(true)
        } else {
            infoButton.setOnClickListener(null)
            infoButton.setVisibleOrGone(false)
        }
    }

    open fun setUpWithAward(award: Award) {
        this.award = award

        // The overlay colour comes from the award's visualisation, with opaque white passed as the
        // fallback.
        val overlayColor = parseColorOr(award.visualisation?.backgroundOverlayColor, 0xFFFFFFFF.toInt())

        backgroundImageView.setBackgroundColor(overlayColor)
        ImageLoader.loadImage(backgroundImageView, award.backgroundImageURL)

        // Tints the content layout with the overlay colour at the award's opacity. With the
        // default 0.7 the alpha is 0.7 × 255 = 178.5, which truncates to 178.
        contentView.setBackgroundColor(ColorUtils.setAlphaComponent(overlayColor, ((award.visualisation?.backgroundOverlayOpacity ?: 0.7f) * 255).toInt()))
    }

}
