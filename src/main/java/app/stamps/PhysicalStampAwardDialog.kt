/*
 * Dialog fragment in which the user earns stamps by pressing a physical stamp on the screen, or
 * burns collected cards, while a presenter drives the state through Rx streams. initViews styles
 * the views and subscribes to the presenter's streams for award, mode, burn availability, loading,
 * wiggle and stamp prompt, rendering each emission on the main thread. Touch points from the
 * detection view go to presenter.stampAt, and the presenter answers through showStampingSuccess or
 * showStampingError. The first mode is applied directly; later modes go through changeMode, whose
 * circular overlay covers the screen and then calls applyMode again with animate false. Fields
 * such as currentMode, stampsPrepared, isProcessing, the timer subscriptions and the burn emitters
 * are shared across these callbacks.
 */
package app.stamps

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.transition.AutoTransition
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Space

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.elnono.tenants.blueowlcoffee.R
import com.squareup.picasso.Picasso
import com.dorvono.peppersdk.model.awards.Award

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

import java.util.concurrent.TimeUnit

import app.injection3.BaseDialogFragment
import app.ui.binding.DialogPhysicalStampAwardBinding
import app.util.SizedDrawable
import extensions.getChildren
import extensions.interleaveSorted
import extensions.isVisible
import extensions.subscribeOnMain
import extensions.subscribeOnMainNext
import extensions.subscribeOnMainNextError
import extensions.visibleOrGone
import app.util2.AnimationHelper
import app.util2.AwardFormatter
import app.util2.FontLoader
import particles.ParticleSystem
import app.strings.StringPlaceholderData
import com.robinhood.ticker.TickerUtils
import app.views.awards.StampImageView

/**
 * Acts as its own presenter view, so the presenter calls the StampingView overrides below, such as
 * showStampingSuccess and showStampingError.
 */
class PhysicalStampAwardDialog : BaseDialogFragment<StampingView, StampingPresenter, DialogPhysicalStampAwardBinding>(), StampingView{
    companion object {
        private const val ARGUMENT_AWARD = "award"

        /**
         * Build instances through this so the award is present in the arguments; onCreate reads it
         * back under the same key and dismisses the dialog when it is missing.
         */
        fun newInstance(award: Award): PhysicalStampAwardDialog {
            val args = Bundle(1)
            args.putSerializable(ARGUMENT_AWARD, award)
            val fragment = PhysicalStampAwardDialog()
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Stays null until the first applyMode; while null, applyMode switches views directly instead
     * of running the overlay transition.
     */
    private var currentMode: StampingMode? = null
    /**
     * Kept so the repeating bounce interval can be disposed when the presenter stops asking for
     * the wiggle.
     */
    private var counterBounceSubscription: Disposable? = null
    /**
     * Pending auto-hide timer for the overlay text; every showStampOverlay call disposes it first,
     * so an older timer cannot hide newer text.
     */
    private var overlayTimerSubscription: Disposable? = null
    /**
     * Filled with four corner emitters when the burn reveal ends; burnAllStamps resumes them and
     * clears the list, and onDestroyView stops whatever is still in it.
     */
    private val burningModeEmitters: MutableList<ParticleSystem> = mutableListOf()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogPhysicalStampAwardBinding
        get() = DialogPhysicalStampAwardBinding::inflate

    override fun wrapsContent() = false
    override fun hasSideMargins() =    false
    override val screenName: String = "PhysicalStampAwardDialog"
    /**
     * Height matches the parent, and initViews sets the root width to the full screen width.
     */
    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override val presenterView: PhysicalStampAwardDialog = this

    /**
     * True while the presenter reports loading; outside taps do not dismiss the dialog during that
     * time.
     */
    private var isProcessing = false
    /**
     * Makes sure the staggered start animation for the initial stamp layout runs only once;
     * setupStampCards also checks it to decide whether existing stamp views can be reused.
     */
    private var stampsPrepared = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The award is handed to the presenter before onInitialize; with no award argument the
        // dialog dismisses itself.
        arguments?.getSerializable(ARGUMENT_AWARD)?.let {
            presenter.setAward(it as Award)
            presenter.onInitialize()
        } ?: dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The emitters draw into rootLayout, so they are stopped together with the view they
        // belong to.
        for (emitter in burningModeEmitters) {
            emitter.stopEmitter()
        }
    }

    override fun initViews() {
        with(binding) {
            // The root is transparent and as wide as the screen, so taps outside contentContainer
            // fall on rootLayout and its dismiss listener.
            rootLayout.background = null
            val layoutParams = rootLayout.layoutParams
            layoutParams.width = resources.displayMetrics.widthPixels
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            uiDecorator.styleDialogBackground(contentContainer)
            uiDecorator.styleDialogShape(contentContainer)
            uiDecorator.styleTitle(title)
            uiDecorator.styleProgressBar(progressBar)
            switchModeButtonIv.setBackgroundColor(uiDecorator.palette.primaryColor)
            switchModeButtonIv.imageTintList = ColorStateList.valueOf(uiDecorator.palette.onPrimaryColor)
            screenChangeModeIv.setBackgroundColor(uiDecorator.palette.primaryColor)
            screenChangeModeIv.imageTintList = ColorStateList.valueOf(uiDecorator.palette.onPrimaryColor)
            helpBtn.imageTintList = ColorStateList.valueOf(uiDecorator.palette.primaryColor)
            stampImageView.setColorFilter(uiDecorator.palette.textColor)
            screenChangeOverlay.setBackgroundColor(uiDecorator.palette.primaryColor)
            stampOverlayText.setTextColor(uiDecorator.palette.textColor)
            stampOverlayText.backgroundTintList = ColorStateList.valueOf(uiDecorator.palette.backgroundColor)
            uiDecorator.styleTitle(helpTitle)
            helpText1.setTextColor(uiDecorator.palette.textColor)
            helpText2.setTextColor(uiDecorator.palette.textColor)
            helpText3.setTextColor(uiDecorator.palette.textColor)
            uiDecorator.stylePrimaryButton(helpOkBtn)
            // The ticker views need a character list before digits can roll between values.
            cardsCounterTv.setCharacterLists(TickerUtils.provideNumberList())
            cardsCounterContainer.setBackgroundColor(uiDecorator.palette.onPrimaryColor)
            cardsCounterTv.setTextColor(uiDecorator.palette.primaryColor)
            cardsCounterTv.typeface = FontLoader.getDefaultTypeface(requireContext())
            cardsCounterCounterPartTv.setCharacterLists(TickerUtils.provideNumberList())
            cardsCounterLeftPartTv.setTextColor(uiDecorator.palette.textColor)
            cardsCounterRightPartTv.setTextColor(uiDecorator.palette.textColor)
            cardsCounterCounterPartTv.setTextColor(uiDecorator.palette.textColor)

            // Every presenter stream renders on the main thread; an error is only printed, and it
            // ends that one subscription.
            addDisposable(presenter.observeAward().subscribeOnMainNextError({ showAward(it) }, { it.printStackTrace() }))
            addDisposable(presenter.observeStampingMode().subscribeOnMainNextError({ applyMode(it) }, { it.printStackTrace() }))
            addDisposable(presenter.observeCanBurn().subscribeOnMainNextError({ updateSwitchButtons(it) }, { it.printStackTrace() }))
            addDisposable(presenter.observeLoading().subscribeOnMainNextError({ setProgressVisible(it) }, { it.printStackTrace() }))
            // distinctUntilChanged stops a repeated true from starting a second bounce interval,
            // which would overwrite counterBounceSubscription and leave the first interval
            // running.
            addDisposable(
                presenter.observeShouldWiggleSwitchMode().distinctUntilChanged()
                    .subscribeOnMainNextError({ setCounterBounce(it) }, { it.printStackTrace() })
            )
            // The prompt changes only after the value has been stable for 300 ms, so a true
            // followed by a false 100 ms later produces a single update.
            addDisposable(
                presenter.observeShouldShowStampHere().debounce(300L, TimeUnit.MILLISECONDS)
                    .subscribeOnMainNextError({ updateStampPrompt(it) }, { it.printStackTrace() })
            )

            rootLayout.setOnClickListener {
                if (!isProcessing) {
                    dismissAllowingStateLoss()
                }
            }
            switchModeButton.setOnClickListener { presenter.switchMode() }
            // The detection callback delivers the detected points, and the second callback reports
            // a point count that goes straight to the presenter.
            stampDetectionView.setDetectionCallback { onPointsDetected(it) }
            stampDetectionView.setNotEnoughPointsCallback { updateNotEnoughPoints(it) }
            helpBtn.setOnClickListener { presenter.showHelpMode() }
            // OK calls the same switchMode as the mode button, so the presenter chooses which mode
            // follows help.
            helpOkBtn.setOnClickListener { presenter.switchMode() }
            burnSuccessFAB.setOnClickListener { burnAllStamps() }
            // Consumes clicks so they don't reach the root layout
            burnSuccessLayout.setOnClickListener { }
        }
    }

    /**
     * The error text disappears on its own after 2500 ms through the overlay timer.
     */
    override fun showStampingError() {
        showStampOverlay(getString(R.string.physical_stamp_dialog_error), 2500L)
    }

    /**
     * A star burst and a scale of the stamp image from 1.2 to 1 play on every success; the counter
     * pulses only when asked and when it is visible, and BURN also swaps the card for the burn
     * success screen.
     */
    override fun showStampingSuccess(mode: StampingMode, animateCounter: Boolean) {
        shotStars()
        AnimationHelper.INSTANCE.createAnimator(binding.stampImageView, 500L, 1.2f, 1f).start()
        if (animateCounter) {
            if (binding.cardsCounterContainer.isVisible) {
                AnimationHelper.INSTANCE.createAnimator(binding.cardsCounterContainer, 500L, 1.2f, 1f).start()
            }
        }
        if (mode == StampingMode.BURN) {
            playBurnAnimation()
        }
    }

    private fun showAward(award: Award) {
        with(binding) {
            // The plural text is split around the number so the number can sit in its own ticker;
            // for "You have 3 cards", startIndex is 9 and endIndex is 10, giving "You have", "3"
            // and "cards". indexOf takes the first match, so the number has to be the first place
            // those digits occur in the text.
            val collectedCardsCount = AwardFormatter.INSTANCE.getAvailableStamps(award)
            val cardCountSplitElements = resourceManager.getQuantityString(
                R.plurals.physical_stamp_dialog_available_cards,
                collectedCardsCount,
                StringPlaceholderData.withQuantity(collectedCardsCount)
            )
            val startIndex = cardCountSplitElements.indexOf(collectedCardsCount.toString())
            val endIndex = startIndex + collectedCardsCount.toString().length
            cardsCounterLeftPartTv.text = cardCountSplitElements.substring(0, startIndex).trim()
            cardsCounterCounterPartTv.text = cardCountSplitElements.substring(startIndex, endIndex).trim()
            cardsCounterRightPartTv.text = cardCountSplitElements.substring(endIndex).trim()
            cardsCounterTv.text = collectedCardsCount.toString()
            // The stamp image is replaced only when the visualisation has a non-blank URL;
            // otherwise the image from the layout stays.
            if (!award.visualisation?.stampImageUrl.isNullOrBlank()) {
                Picasso.get().load(award.visualisation?.stampImageUrl).into(stampImageView)
            }
        }
        // The stamp cards are rebuilt or refreshed after every award emission.
        setupStampCards(award)
    }

    private fun updateNotEnoughPoints(points: Int) {
        presenter.setStampCount(points)
    }

    private fun onPointsDetected(points: List<PointF>) {
        // The whole dialog dips to 85 % scale and back as feedback before the points are sent for
        // stamping.
        AnimationHelper.INSTANCE.createAnimator(view, 500L, 1f, 0.85f, 1f).start()
        presenter.stampAt(points)
    }

    /**
     * True shows the prompt with no timeout; false hides any overlay text.
     */
    private fun updateStampPrompt(stampMode: Boolean) {
        if (stampMode) {
            showStampOverlay(getString(R.string.physical_stamp_dialog_stamp_prompt), null, true)
        } else {
            showStampOverlay(null, null, true)
        }
    }

    /**
     * Builds an emitter with up to 80 star particles, each living 5000 ms, launched at speeds from
     * 0.1 to 0.3 within the given angle range and accelerated at angle 90.
     */
    private fun createParticles(starDrawable: Drawable, startAngle: Int, endAngle: Int) : ParticleSystem {
        return ParticleSystem(binding.rootLayout, 80, starDrawable, 5000L)
            .setSpeedModuleAndAngleRange(0.1f, 0.3f, startAngle, endAngle)
            .setRotationSpeed(144f)
            .setFadeOut(1000L)
            .setScaleRange(2f,3f)
            .setAcceleration(0.00005f,90)
    }

    /**
     * A one-shot burst of 50 particles from the stamp image in every direction from 0 to 360, with
     * at most 500 particles and a lifetime of 1200 ms.
     */
    private fun shotStars() {
        ParticleSystem(binding.rootLayout, 500, createStarDrawable(), 1200L)
            .setSpeedModuleAndAngleRange(0f, 0.3f, 0, 360)
            .setRotationSpeed(144f)
            .setScaleRange(2f, 3f)
            .setFadeOut(1000L)
            .oneShot(binding.stampImageView, 50)
    }

    /**
     * Centre in the parent's coordinates; for example, left 40 and width 100 give 90.
     */
    private fun getCenterX(view: View): Int {
        return view.left + view.width/2
    }

    private fun getCenterY(view: View): Int {
        return view.top + view.height/2
    }

    // Reveals the overlay starting from the control that triggered the mode change
    private fun animateOverlayReveal(mode: StampingMode, onEnd: () -> Unit) {
        val x: Int
        val y: Int

        // Entering HELP grows the overlay from the help button, and leaving HELP grows it from the
        // OK button; any other change grows it from the overlay's bottom-right corner, at its
        // width and height.
        if (mode == StampingMode.HELP) {
            x = getCenterX(binding.helpBtn)
            y = getCenterY(binding.helpBtn)
        } else if (currentMode == StampingMode.HELP) {
            x = getCenterX(binding.helpOkBtn)
            y = getCenterY(binding.helpOkBtn)
        } else {
            x = binding.screenChangeOverlay.width
            y = binding.screenChangeOverlay.height
        }

        val animator = AnimationHelper.INSTANCE.createRevealAnimator(binding.screenChangeOverlay, x, y)

        // Once the overlay fully covers the screen, the views are swapped without animation and
        // the onEnd callback starts the hide.
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                applyMode(mode, false)
                onEnd()
            }
        })
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 300
        animator.start()
    }

    /**
     * Mirrors the reveal: entering HELP shrinks the overlay toward the now visible OK button,
     * leaving HELP shrinks it toward the help button, and anything else shrinks it toward the
     * bottom-right corner.
     */
    private fun animateOverlayHide(previousMode: StampingMode?, mode: StampingMode) {
        val x: Int
        val y: Int

        if (mode == StampingMode.HELP) {
            x = getCenterX(binding.helpOkBtn)
            y = getCenterY(binding.helpOkBtn)
        } else if (previousMode == StampingMode.HELP) {
            x = getCenterX(binding.helpBtn)
            y = getCenterY(binding.helpBtn)
        } else {
            x = binding.screenChangeOverlay.width
            y = binding.screenChangeOverlay.height
        }

        val animator = AnimationHelper.INSTANCE.createHideAnimator(binding.screenChangeOverlay, x, y)

        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The overlay is made INVISIBLE when the hide ends so it no longer covers the
                // content; changeMode makes it VISIBLE again.
                binding.screenChangeOverlay.visibility = View.INVISIBLE
            }
        })

        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 300
        animator.start()
    }

    /**
     * Bounces the counter 1 to 1.3 to 1 over 500 ms, right away and then every 1500 ms; the
     * subscription is also added to the fragment's disposables so it ends with the fragment.
     */
    private fun setCounterBounce(enabled: Boolean) {
        if (enabled) {
            counterBounceSubscription = Observable.interval(0, 1500, TimeUnit.MILLISECONDS)
                .subscribeOnMainNextError({
                    AnimationHelper.INSTANCE.createAnimator(binding.cardsCounterContainer, 500L, 1f, 1.3f, 1f).start()
                }, { it.printStackTrace() })
            addDisposable(counterBounceSubscription!!)
        } else {
            counterBounceSubscription?.dispose()
            counterBounceSubscription = null
        }
    }

    private fun playBurnAnimation() {
        // Nothing is animated once the view is gone; contentView's size sets the reveal centre and
        // the emitter corners.
        val contentView = view ?: return
        val hideCardAnimator =
            AnimationHelper.INSTANCE.createHideAnimator(binding.contentContainer, binding.contentContainer.width/2, binding.contentContainer.height/2)
        hideCardAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // GONE after the hide, so the card no longer takes up space beneath the success
                // layout.
                binding.contentContainer.visibleOrGone = false
            }
        })

        val revealAnimator = AnimationHelper.INSTANCE.createRevealAnimator(binding.burnSuccessLayout, contentView.width/2, contentView.height/2)
        revealAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                // Made visible at the start so the reveal is drawn as it grows.
                binding.burnSuccessLayout.visibleOrGone = true
            }

            override fun onAnimationEnd(animation: Animator) {
                // One emitter per corner, each aimed towards the centre
                val starDrawable = createStarDrawable()
                val emitter1 = createParticles(starDrawable, 90, 170)
                emitter1.setOrigin(contentView.width, 0, 5)
                val emitter2 = createParticles(starDrawable, 10, 90)
                emitter2.setOrigin(0, 0, 5)
                val emitter3 = createParticles(starDrawable, 190, 270)
                emitter3.setOrigin(contentView.width, contentView.height, 5)
                val emitter4 = createParticles(starDrawable, 270, 360)
                emitter4.setOrigin(0, contentView.height, 5)
                // Stored so burnAllStamps and onDestroyView can reach them later; all four share
                // one star drawable.
                burningModeEmitters.add(emitter1)
                burningModeEmitters.add(emitter2)
                burningModeEmitters.add(emitter3)
                burningModeEmitters.add(emitter4)
            }
        })

        val animatorSet = AnimatorSet()
        animatorSet.playSequentially(hideCardAnimator, revealAnimator)
        // The AnimatorSet duration applies to each child, so the hide and the reveal last 450 ms
        // each, 900 ms in all.
        animatorSet.duration = 450
        animatorSet.start()
    }

    /**
     * Views switch directly only for the first mode or when animate is false, which is how the
     * overlay's reveal-end callback calls it; any other change goes to changeMode, which comes
     * back here later.
     */
    private fun applyMode(mode: StampingMode, animate: Boolean = true) {
        if (currentMode == null || !animate) {
            // ChangeBounds animates the layout shifts caused by the visibility changes below.
            view?.let { TransitionManager.beginDelayedTransition(it as ViewGroup, ChangeBounds()) }
            when (mode) {
                StampingMode.EARN -> {
                    with(binding) {
                        title.text = getString(R.string.physical_stamp_dialog_earn_stamp_prompt)
                        switchModeButtonIv.setImageDrawable(resourceManager.getDrawable(R.drawable.ic_gift))
                        stampsContentView.visibleOrGone = true
                        // The tags hold the last value from updateSwitchButtons, so the counter
                        // and the switch button follow burn availability even when it arrived
                        // before this mode; a null tag counts as hidden.
                        cardsCounterContainer.visibleOrGone = (cardsCounterContainer.tag == true)
                        switchModeButton.visibleOrGone = (switchModeButton.tag == true)
                        stampsContainer.visibleOrGone = true
                        cardsContainer.visibleOrGone = false
                        helpContainer.visibleOrGone = false
                        helpBtn.visibleOrGone = true
                    }
                    // Only EARN starts the one-time stamp preparation.
                    startStampPreparation()
                }
                StampingMode.BURN -> {
                    with(binding) {
                        title.text = getString(R.string.physical_stamp_dialog_burn_stamp_prompt)
                        switchModeButtonIv.setImageDrawable(resourceManager.getDrawable(R.drawable.ic_coin))
                        stampsContentView.visibleOrGone = true
                        cardsCounterContainer.visibleOrGone = false
                        switchModeButton.visibleOrGone = (switchModeButton.tag == true)
                        stampsContainer.visibleOrGone = false
                        cardsContainer.visibleOrGone = true
                        helpContainer.visibleOrGone = false
                        helpBtn.visibleOrGone = true
                    }
                }
                // HELP leaves the title and the switch icon as they were and shows only the help
                // container.
                StampingMode.HELP -> {
                    with(binding) {
                        stampsContentView.visibleOrGone = false
                        cardsCounterContainer.visibleOrGone = false
                        switchModeButton.visibleOrGone = false
                        stampsContainer.visibleOrGone = false
                        cardsContainer.visibleOrGone = false
                        helpContainer.visibleOrGone = true
                        helpBtn.visibleOrGone = false
                    }
                }
            }
            // currentMode changes only here, so changeMode still sees the old mode until the
            // overlay has finished its reveal.
            currentMode = mode
            return
        }

        changeMode(mode);
    }

    private fun startStampPreparation() {
        if (!stampsPrepared) {
            stampsPrepared = true
            // Stamp views are built by setupStampCards; if none exist yet, the preparation runs on
            // an empty list and completes with nothing to start.
            prepareStampsAnimation(getStampViews())
        }
    }

    private fun changeMode(mode: StampingMode) {
        // The overlay has to be visible before its reveal animator runs.
        binding.screenChangeOverlay.visibility = View.VISIBLE
        // The gift and coin icon animation plays only for EARN to BURN and BURN to EARN; every
        // other change hides the icon.
        if (currentMode == StampingMode.EARN && mode == StampingMode.BURN) {
            binding.screenChangeModeIv.visibleOrGone = true
            binding.screenChangeModeIv.setImageResource(R.drawable.gift_to_coin_animation)
            (binding.screenChangeModeIv.drawable as Animatable).start()
        } else if (currentMode == StampingMode.BURN && mode == StampingMode.EARN) {
            binding.screenChangeModeIv.visibleOrGone = true
            binding.screenChangeModeIv.setImageResource(R.drawable.gift_to_coin_animation_reverse)
            (binding.screenChangeModeIv.drawable as Animatable).start()
        } else {
            binding.screenChangeModeIv.visibleOrGone = false
        }
        // Captured now because applyMode overwrites currentMode at the end of the reveal, and the
        // hide needs the old mode to pick its centre.
        val previousMode = currentMode
        animateOverlayReveal(mode) {
            // Posting puts off the hide until after the views swapped by applyMode have been laid
            // out.
            binding.screenChangeOverlay.post {
                animateOverlayHide(previousMode, mode)
            }
        }
    }

    /**
     * A non-null text shows the overlay, with an optional auto-hide after duration ms; a null text
     * hides it. animate wraps each change in a transition on the text's parent.
     */
    private fun showStampOverlay(text: String?, duration: Long? = null, animate: Boolean = true) {
        overlayTimerSubscription?.dispose()
        if (text != null) {
            // The same text that is already visible is not animated again.
            if (binding.stampOverlayText.isVisible && binding.stampOverlayText.text == text)
                return

            if (animate) {
                TransitionManager.beginDelayedTransition(
                    binding.stampOverlayText.parent as ViewGroup,
                    AutoTransition().setDuration(400)
                )
            }
            binding.stampOverlayText.text = text
            binding.stampOverlayText.visibleOrGone = true

            // With a null duration the text stays until the next call; the timer hides it only if
            // it is still visible when the timer fires.
            if (duration != null) {
                overlayTimerSubscription = Completable.timer(duration, TimeUnit.MILLISECONDS)
                    .subscribeOnMain {
                        if (binding.stampOverlayText.isVisible) {
                            if (animate) {
                                TransitionManager.beginDelayedTransition(binding.stampOverlayText.parent as ViewGroup)
                            }
                            binding.stampOverlayText.visibleOrGone = false
                        }
                    }
                addDisposable(overlayTimerSubscription!!)
            }
        } else {
            if (!binding.stampOverlayText.isVisible) return
            if (animate) {
                TransitionManager.beginDelayedTransition(binding.stampOverlayText.parent as ViewGroup)
            }
            binding.stampOverlayText.visibleOrGone = false
        }
    }

    private fun createStarDrawable() : Drawable {
        // mutate gives this drawable its own state, so the colour filter does not tint other uses
        // of ic_star; the star is sized to 16 dp in pixels.
        val starDrawable = SizedDrawable(resourceManager.getDrawable(R.drawable.ic_star)!!.mutate())
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        starDrawable.setSize(size, size)
        starDrawable.setColorFilter(Color.parseColor("#AAFFC926"), PorterDuff.Mode.SRC_IN)
        return starDrawable
    }

    private fun setupStampCards(award: Award) {
        // No stamp views can be made once the fragment has no context.
        val context = context ?: return
        val remainingPoints = AwardFormatter.INSTANCE.getPointsRemainder(award)
        val redemptionCount = AwardFormatter.INSTANCE.getRedemptionCount(award)

        // Existing stamp views are reused only when their count matches redemptionCount,
        // preparation has already run and the remainder is non-zero; in every other case both
        // lines are rebuilt.
        if (getStampViews().size == redemptionCount && stampsPrepared && remainingPoints != 0) {
            // Stamps are already laid out: refresh them and animate the ones not started yet
            val stampViews = getStampViews()
            for ((index, stampView) in stampViews.withIndex()) {
                // The first remainingPoints stamps are set as filled; with a remainder of 3,
                // stamps 0 to 2 are filled.
                stampView.setUpStamp(award, index < remainingPoints)
            }
            // Only stamps whose animation has not started are queued again, so stamps already
            // running are not restarted.
            prepareStampsAnimation(stampViews.filter { !it.isAnimationStarted })
        } else {
            binding.apply {
                stampsLine1.removeAllViews()
                stampsLine2.removeAllViews()
                stampsLine1.justifyContent = JustifyContent.SPACE_BETWEEN
                stampsLine2.justifyContent = JustifyContent.SPACE_BETWEEN
            }

            val singleLine = redemptionCount <= 7
            val lines = if (singleLine) {
                listOf(binding.stampsLine1)
            } else {
                listOf(binding.stampsLine1, binding.stampsLine2)
            }

            binding.stampSpacing.visibleOrGone = !singleLine
            binding.stampsLine1.alignItems = if (singleLine) AlignItems.CENTER else AlignItems.FLEX_END
            binding.stampsLine2.alignItems = if (singleLine) AlignItems.CENTER else AlignItems.FLEX_START

            val stampsCount = redemptionCount

            // Five single-line stamps get 0.95 / 5 = 0.19 of the width each; ten stamps on two
            // lines get 0.75 / 10 * 2 = 0.15 each, with a margin of 0.075.
            val cardWidthPercent = if (singleLine) 0.95f / stampsCount else 0.75f / stampsCount * lines.size

            val cardMarginPercent = cardWidthPercent / 2

            for (i in 0 until stampsCount) {
                val currentLine = lines[i % lines.size]
                if (i == 1 && !singleLine) {
                    val spaceParams = FlexboxLayout.LayoutParams(0, 0).apply {
                        flexBasisPercent = cardMarginPercent
                        flexGrow = 0.5f
                    }
                    currentLine.addView(Space(context), spaceParams)
                }

                val cardParams = FlexboxLayout.LayoutParams(0, 0).apply {
                    flexBasisPercent = cardWidthPercent
                    minHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64f, context.resources.displayMetrics).toInt()
                }
                val stampImage = StampImageView(context, 1, 0).apply {
                    imageTintList = ColorStateList.valueOf(uiDecorator.palette.textColor)
                    setColorOverride(uiDecorator.palette.textColor)
                    setUpStamp(award, i < remainingPoints)
                }
                currentLine.addView(stampImage, cardParams)

                val spaceParams = FlexboxLayout.LayoutParams(0, 0).apply {
                    if (singleLine && i < stampsCount - 1) {
                        flexGrow = 1f
                    } else if (!singleLine && i == stampsCount - 2) {
                        flexBasisPercent = cardMarginPercent
                        flexGrow = 0.5f
                    } else if (!singleLine && i < stampsCount - 1) {
                        flexGrow = 1f
                    }
                }
                currentLine.addView(Space(context), spaceParams)
            }
        }
    }

    private fun burnAllStamps() {
        // Emitters resume so the stars fly as the burn ends; the delayed stream below stops them
        // all 5000 ms later.
        for (emitter in burningModeEmitters) {
            emitter.resume()
        }
        addDisposable(
            Observable
            .fromIterable(burningModeEmitters.toList())
            .delaySubscription(5000L, TimeUnit.MILLISECONDS)
            .subscribeOnMainNext {
                it.stopEmitter()
            }
        )
        burningModeEmitters.clear()
        // Without a view there is nothing to hide, and the dialog stays open.
        if (view == null)
            return

        val hideAnimator = AnimationHelper.INSTANCE.createHideAnimator(
            binding.burnSuccessLayout,
            binding.burnSuccessLayout.width/2,
            binding.burnSuccessLayout.height/2
        )
        // The dialog dismisses itself only after the success layout has shrunk to its centre over
        // 450 ms.
        hideAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                dismissAllowingStateLoss()
            }
        })
        hideAnimator.duration = 450
        hideAnimator.start()
    }

    private fun getStampViews(): List<StampImageView> {
        // The stamps from both lines are merged with interleaveSorted; setupStampCards treats each
        // position in the result as the stamp index when it refreshes fill state.
        return binding.stampsLine1.getChildren().filterIsInstance<StampImageView>()
            .interleaveSorted(binding.stampsLine2.getChildren().filterIsInstance<StampImageView>())
    }

    /**
     * The switch button never shows in HELP, and the counter shows only in EARN; both values are
     * stored in the tags so applyMode can bring them back on the next mode change.
     */
    private fun updateSwitchButtons(show: Boolean) {
        binding.apply {
            switchModeButton.visibleOrGone = (currentMode != StampingMode.HELP && show)
            cardsCounterContainer.visibleOrGone = (currentMode == StampingMode.EARN) && show
            switchModeButton.tag = show
            cardsCounterContainer.tag = show
        }
    }

    private fun setProgressVisible(visible: Boolean) {
        // While loading, outside-tap dismissal is blocked, the switch and the detection view are
        // disabled, the stamp image fades to 0.6 and any prompt text is hidden.
        isProcessing = visible
        binding.apply {
            progressBar.visibleOrGone = visible
            switchModeButton.isEnabled = !visible
            stampDetectionView.isEnabled = !visible
            stampImageView.animate()
                .alpha(if (visible) 0.6f else 1f)
                .setDuration(300)
                .start()
            if (visible)
                showStampOverlay(null, null, true)
        }
    }

    // Waits until every stamp is prepared, then starts them one after another
    private fun prepareStampsAnimation(stamps: List<StampImageView>) {
        // concat waits for each stamp's preparation in list order; the stamps are then paired with
        // 175 ms ticks so they start one after another. The interval starts when the chain is
        // subscribed, so ticks that pass during preparation are paired at once with the first
        // stamps. An empty list completes without starting anything.
        addDisposable(
            Completable.concat(stamps.map { it.getPreparationsCompleteCallback() })
                .andThen(Observable.fromIterable(stamps))
                .zipWith(
                    Observable.interval(0, 175, TimeUnit.MILLISECONDS),
                    BiFunction<StampImageView, Long, StampImageView> { t1, _ -> t1 }
                )
                .subscribeOnMainNextError({ it.startIfAvailable() }, { it.printStackTrace() })
        )
    }
}
