/*
 * Shows a bottom-anchored dialog with two snapping vertical wheels, one of days and one of time
 * slots, and reports the slot the user confirms. The slots and the starting slot come in through
 * arguments. setupViews pushes them into BehaviorSubjects whose subscribers fill both adapters and
 * jump the wheels to the starting slot. Scroll listeners keep the wheels in step: when one wheel
 * moves, the other is smoothly scrolled to the matching day or slot, and isDaysScrolling and
 * isTimesScrolling stop that scroll from echoing back. The apply button is disabled while either
 * wheel moves, and pressing it hands the last settled slot to onSlotPickedCallback.
 */
package preorder

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.LinearSnapHelper
import app.injection3.BaseBindingDialogFragment
import app.order.model.TimeSlot
import app.ui.binding.TimeSlotPickerBinding
import app.util.Optional
import app.util.subscribeOnMainNext
import app.util2.DateFormatter
import com.elnono.tenants.blueowlcoffee.R
import com.elnono.tenants.tenantname.managers.TenantSettingsManager
import com.elnono.tenants.tenantname.ui.customViews.RoundedFrameLayout
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import preorder.TimeSlotDayAdapter.TimeSlotDay
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.min

class TimeSlotPickerFragment : BaseBindingDialogFragment<TimeSlotPickerBinding>() {
    /**
     * Set once the dismissal has been dealt with, so onDismiss and onCancel together invoke
     * onDismissCallback at most once, and a confirmed pick skips it entirely.
     */
    private var isDismissHandled: Boolean = false
    var onSlotPickedCallback: ((TimeSlot?) -> Unit)? = null
    private var onDismissCallback: (() -> Unit)? = null
    /**
     * True only while daysRV runs a scroll started by smoothScrollDaysToCenter;
     * smoothScrollTimesToCenter returns early on it so that scroll does not drive the times wheel
     * back. isTimesScrolling plays the same role for the other wheel.
     */
    private var isDaysScrolling = false
    private var isTimesScrolling = false

    @Inject
    lateinit var configDataManager: TenantSettingsManager



    private val tag: String = "TimeSlotPickerFragment"

    private val daySnapHelper by lazy {
        LinearSnapHelper()
    }
    /**
     * The adapter's callback hands over a day, and the days wheel smoothly scrolls to it; the days
     * listener then realigns the times wheel.
     */
    private val dayAdapter: TimeSlotDayAdapter by lazy {
        TimeSlotDayAdapter(
            uiDecorator
        ) { day ->
            scrollDaysToDay(day)
        }.apply {
            setHasStableIds(true)
        }
    }
    private val timeSnapHelper by lazy {
        LinearSnapHelper()
    }
    private val timeAdapter: TimePickerAdapter by lazy {
        // A missing argument gives 0, and newInstance stores the value only when it is positive.
        val slotIntervals = arguments?.getInt(ARG_PREP_TIME_PADDING, 0) ?: 0
        TimePickerAdapter(
            uiDecorator,
            configDataManager,
            slotIntervals,
            { slot ->
                smoothScrollTimesToSlot(slot)
            }
        ).apply {
            setHasStableIds(true)
        }
    }

    /**
     * Holds the last slot the times wheel settled on, or the starting slot; confirmSelection reads
     * its value rather than what the wheel shows at that moment.
     */
    private val currentSlotSubject = BehaviorSubject.create<Optional<TimeSlot?>>()
    private val availableSlotsSubject = BehaviorSubject.create<List<TimeSlot>>()
    /**
     * Both flags start false, so combineLatest emits at once and the apply button begins enabled.
     */
    private val daysScrollingSubject = BehaviorSubject.createDefault(false)
    private val timesScrollingSubject = BehaviorSubject.createDefault(false)

    private val daysScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Any state other than settling (idle or a user drag) ends the programmatic scroll, so
            // a user drag during it is treated as user input again.
            if (isDaysScrolling && newState != RecyclerView.SCROLL_STATE_SETTLING) {
                isDaysScrolling = false
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE) smoothScrollTimesToCenter()
            daysScrollingSubject.onNext(newState != RecyclerView.SCROLL_STATE_IDLE)
        }

        // Runs on every pixel of movement, but smoothScrollTimesToCenter does nothing until the
        // snapped day is at least 90% aligned.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            smoothScrollTimesToCenter()
        }
    }
    private val timesScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (isTimesScrolling && newState != RecyclerView.SCROLL_STATE_SETTLING) {
                isTimesScrolling = false
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                smoothScrollDaysToCenter()
                // Only an idle times wheel commits its snapped slot; the emission reaches
                // onSelectedTimeSlotChanged through the subscription made in setupViews.
                currentSlotSubject.onNext(Optional.of(getSelectedTimeSlot()))
            }
            timesScrollingSubject.onNext(newState != RecyclerView.SCROLL_STATE_IDLE)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            smoothScrollDaysToCenter()
        }
    }

    override fun isDimmed(): Boolean {
        return false
    }

    override fun isCancelable(): Boolean {
        return true
    }

    /**
     * Anchors the dialog to the bottom of the screen with the bottom-sheet enter and exit
     * animation.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.attributes?.windowAnimations =
            R.style.Animation_Design_BottomSheetDialog
        return dialog
    }

    override fun onResume() {
        super.onResume()
        // This sets a reasonable height for the popup
        dialog?.window?.setLayout(
            /* match parent horizontally */
            ViewGroup.LayoutParams.MATCH_PARENT,
            /* wrap content vertically */
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onDestroyView() {
        // Listeners come off while binding is still valid, since each listener callback reads
        // binding.
        removeScrollListeners()
        super.onDestroyView()
    }

    /**
     * Jumps without animation. FIRST_SLOT maps to the asap entry; any other slot maps to the first
     * non-asap day on the same calendar day.
     */
    private fun scrollDaysToSlotDay(
        slot: TimeSlot
    ) {
        if (slot == TimeSlot.FIRST_SLOT) {
            binding.daysRV.scrollToPosition(
                dayAdapter.currentList.indexOfFirst {
                    it == TimeSlotDay.asap
                }
            )
        } else {
            binding.daysRV.scrollToPosition(
                dayAdapter.currentList.indexOfFirst {
                    it != TimeSlotDay.asap && DateFormatter.isSameDay(it.day, slot.start)
                }
            )
        }
    }

    private fun scrollTimesToSlot(slot: TimeSlot) {
        binding.timeRV.scrollToPosition(
            timeAdapter.currentList.indexOf(slot)
        )
    }

    /**
     * Animated jump used by the time adapter's callback; a slot not in the list leaves the wheel
     * alone.
     */
    private fun smoothScrollTimesToSlot(slot: TimeSlot) {
        val position = timeAdapter.currentList.indexOf(slot)
        if (position != RecyclerView.NO_POSITION) {
            binding.timeRV.smoothScrollToPosition(position)
        }
    }

    private fun scrollDaysToDay(day: TimeSlotDay) {
        val position = dayAdapter.currentList.indexOf(day)
        if (position != RecyclerView.NO_POSITION) {
            binding.daysRV.smoothScrollToPosition(position)
        }
    }

    /**
     * Aligns the times wheel with the snapped day. It returns early while the days wheel runs its
     * own programmatic scroll, or when either wheel lacks a snap view at least 90% aligned.
     * Example: days rests on Tuesday while times shows FIRST_SLOT, so the second branch scrolls
     * times to the first Tuesday slot. isTimesScrolling is set first so the times listener does
     * not call smoothScrollDaysToCenter back.
     */
    private fun smoothScrollTimesToCenter() {
        if (isDaysScrolling) return
        val selectedDay = getSelectedDay() ?: return
        val selectedSlot = getSelectedTimeSlot() ?: return
        val index = when {
            // The asap day pairs only with TimeSlot.FIRST_SLOT. Any other day pairs with the first slot
            // on that calendar day. When the pair already matches, nothing scrolls.
            selectedDay == TimeSlotDay.asap && selectedSlot != TimeSlot.FIRST_SLOT -> {
                timeAdapter.currentList.indexOfFirst {
                    it == TimeSlot.FIRST_SLOT
                }
            }

            selectedDay != TimeSlotDay.asap &&
                (selectedSlot == TimeSlot.FIRST_SLOT || !DateFormatter.isSameDay(selectedDay.day, selectedSlot.start)) -> {
                timeAdapter.currentList.indexOfFirst {
                    it != TimeSlot.FIRST_SLOT && DateFormatter.isSameDay(it.start, selectedDay.day)
                }
            }

            else -> {
                RecyclerView.NO_POSITION
            }
        }
        if (index != RecyclerView.NO_POSITION) {
            isTimesScrolling = true
            binding.timeRV.smoothScrollToPosition(index)
        }
    }

    /**
     * Mirror of smoothScrollTimesToCenter, driven by the snapped slot. Example: times rests on a
     * Wednesday 10:00 slot while days shows asap, so the second branch scrolls days to the
     * Wednesday entry; FIRST_SLOT on a dated day scrolls days to asap.
     */
    private fun smoothScrollDaysToCenter() {
        if (isTimesScrolling) return
        val selectedDay = getSelectedDay() ?: return
        val selectedSlot = getSelectedTimeSlot() ?: return
        val index =
            when {
                selectedSlot == TimeSlot.FIRST_SLOT && selectedDay != TimeSlotDay.asap -> {
                    dayAdapter.currentList.indexOfFirst {
                        it == TimeSlotDay.asap
                    }
                }

                selectedSlot != TimeSlot.FIRST_SLOT &&
                    (selectedDay == TimeSlotDay.asap || !DateFormatter.isSameDay(selectedDay.day, selectedSlot.start)) -> {
                    dayAdapter.currentList.indexOfFirst {
                        it != TimeSlotDay.asap && DateFormatter.isSameDay(it.day, selectedSlot.start)
                    }
                }

                else -> {
                    RecyclerView.NO_POSITION
                }
            }
        if (index != RecyclerView.NO_POSITION) {
            isDaysScrolling = true
            binding.daysRV.smoothScrollToPosition(index)
        }
    }

    /**
     * onDismiss and onCancel share the guard, so whichever runs first fires onDismissCallback.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!isDismissHandled) {
            isDismissHandled = true
            onDismissCallback?.invoke()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (!isDismissHandled) {
            isDismissHandled = true
            onDismissCallback?.invoke()
        }
    }

    override fun getFragmentTag(): String {
        return tag
    }

    override fun setupViews() {
        (view as? RoundedFrameLayout)?.apply {
            this.setCornerRadius(0f)
            uiDecorator.applyRoundedLayout(this)
        }
        // Without a slot list there is nothing to show, so the dialog closes before any view or
        // subscription is set up.
        val availableSlots = (arguments?.getParcelableArray(ARG_AVAILABLE_SLOTS) as? Array<TimeSlot>)?.toList()
        val currentSlot = arguments?.getParcelable<TimeSlot>(ARG_CURRENT_SLOT)
        if (availableSlots == null) {
            dismissAllowingStateLoss()
            return
        }

        currentSlotSubject.onNext(Optional.of(currentSlot))
        availableSlotsSubject.onNext(availableSlots)
        uiDecorator.applyButtonStyle(binding.applyBtn)
        uiDecorator.applyTitleStyle(binding.titleTv)
        uiDecorator.applyDividerStyle(binding.titleDivider)
        uiDecorator.applyDividerStyle(binding.btnDivider)

        // CenteredLayoutManager pads each list so its first and last rows can reach the centre,
        // and it fades rows by their distance from it.
        binding.daysRV.layoutManager = CenteredLayoutManager(requireContext())
        binding.timeRV.layoutManager = CenteredLayoutManager(requireContext())

        binding.daysRV.adapter = dayAdapter
        binding.timeRV.adapter = timeAdapter

        // Each snap helper settles the row nearest the centre onto it; findSnapView on these
        // helpers is how getSelectedDay and getSelectedTimeSlot read the wheels.
        daySnapHelper.attachToRecyclerView(binding.daysRV)
        timeSnapHelper.attachToRecyclerView(binding.timeRV)

        addScrollListeners()

        // The subjects already hold values, so each subscription runs once at once: the slots fill
        // both adapters, then the starting slot jumps both wheels to it.
        disposables += availableSlotsSubject.subscribe { slots ->
            buildDaysPicker(slots)
            buildTimePicker(slots)
        }

        disposables += currentSlotSubject.subscribe {
            onSelectedTimeSlotChanged(it.get())
        }

        // The button is disabled while either wheel is not idle. The debounce means a state must
        // hold for 100 ms before the button follows it, so brief idle gaps between scrolls do not
        // flash it enabled.
        disposables += subscribeOnMainNext(Observable.combineLatest(
            daysScrollingSubject,
            timesScrollingSubject
        ) { days, times -> days || times }
            .debounce(100, TimeUnit.MILLISECONDS)) {
                binding.applyBtn.isEnabled = !it
            }

        binding.applyBtn.setOnClickListener {
            confirmSelection()
        }
    }

    /**
     * Example: slots [FIRST_SLOT, Mon 9:00, Mon 9:15, Tue 8:00] give days [asap, Mon, Tue].
     * groupBy keeps the order in which days are first met, and each group's first slot supplies
     * the day.
     */
    private fun buildDaysPicker(slots: List<TimeSlot>) {
        val days = mutableListOf<TimeSlotDay>().apply {
            // The asap entry comes first and appears only if TimeSlot.FIRST_SLOT is among the slots.
            if (slots.any { it == TimeSlot.FIRST_SLOT }) add(TimeSlotDay.asap)
            slots.filterNot {
                it == TimeSlot.FIRST_SLOT
            }
                .groupBy { it.start[Calendar.DAY_OF_YEAR] }
                .map { it.value[0] }
                .map { TimeSlotDay(it.start) }
                .forEach { add(it) }
        }
        // After the list is committed, a 1 px scroll runs scrollVerticallyBy and onScrolled, so
        // the fade is applied and the wheels are realigned without waiting for user input.
        dayAdapter.submitList(days) {
            nudgeDaysList()
        }
    }

    private fun buildTimePicker(slots: List<TimeSlot>) {
        timeAdapter.submitList(slots) {
            nudgeTimesList()
        }
    }

    private fun removeScrollListeners() {
        binding.daysRV.removeOnScrollListener(daysScrollListener)
        binding.timeRV.removeOnScrollListener(timesScrollListener)
    }

    private fun addScrollListeners() {
        binding.daysRV.addOnScrollListener(daysScrollListener)
        binding.timeRV.addOnScrollListener(timesScrollListener)
    }

    /**
     * A null value returns without dismissing. The flag is set before dismissal so the onDismiss
     * it triggers does not also invoke onDismissCallback.
     */
    private fun confirmSelection() {
        val selectedTimeSlot = currentSlotSubject.value?.get() ?: return

        isDismissHandled = true

        onSlotPickedCallback?.invoke(selectedTimeSlot)
        dismissAllowingStateLoss()
    }

    /**
     * Each wheel jumps only if it is idle, so a wheel the user is still moving is not pulled away.
     * The jumps are posted, so they run after the listeners are attached again.
     */
    private fun onSelectedTimeSlotChanged(slot: TimeSlot?) {
        slot ?: return
        removeScrollListeners()
        if (binding.timeRV.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            binding.timeRV.post {
                scrollTimesToSlot(slot)
            }
        }
        if (binding.daysRV.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            binding.daysRV.post {
                scrollDaysToSlotDay(slot)
            }
        }
        addScrollListeners()
    }

    /**
     * Returns null unless the snapped row is at least 90% aligned. Example: a 100 px row still 30
     * px from its snap position gives a fraction of 0.70, so the result is null.
     */
    private fun getSelectedDay(): TimeSlotDay? {
        val centerIndex = daySnapHelper.findSnapView(binding.daysRV.layoutManager) ?: return null
        val visibleFraction: Float = computeVisibleFraction(
            centerIndex,
            daySnapHelper,
            binding.daysRV
        )

        return if (visibleFraction < 0.9f) {
            null
        } else {
            val index = binding.daysRV.getChildAdapterPosition(centerIndex)
            dayAdapter.currentList.getOrNull(index)
        }
    }

    private fun getSelectedTimeSlot(): TimeSlot? {
        val centerIndex = timeSnapHelper.findSnapView(binding.timeRV.layoutManager) ?: return null
        val visibleFraction: Float = computeVisibleFraction(
            centerIndex,
            timeSnapHelper,
            binding.timeRV
        )
        return if (visibleFraction < 0.9f) {
            null
        } else {
            val position: Int = binding.timeRV.getChildAdapterPosition(centerIndex)
            timeAdapter.currentList.getOrNull(position)
        }
    }

    /**
     * Vertical linear layout that pads the list by half its height and styles each row by its
     * distance from the centre.
     */
    class CenteredLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false) {

        // Fades and shrinks each child by its distance from the vertical center
        private fun centerChildren() {
            // Example: height 400 gives half 200 and threshold 180. A row centred at 290 is 90
            // away, so scale = 1 − 90·0.15/180 = 0.925 and alpha = 1 − 90·0.6/180 = 0.7. Rows 180
            // or more away bottom out at scale 0.85 and alpha 0.4.
            val half = height.toFloat().div(2f)
            val threshold = half.times(0.9f)
            val childCount = childCount
            if (childCount > 0) {
                for (index in 0 until childCount) {
                    val child = getChildAt(index)
                    val childFraction = (getDecoratedTop(child!!) + getDecoratedBottom(child)).toFloat().div(2f)
                    val distanceFromCenter = min(threshold, abs(half - childFraction))
                    val scale = 1f - (distanceFromCenter.times(0.15f)).div(threshold)
                    val alpha = 1f - (distanceFromCenter.times(0.6f)).div(threshold)
                    child.apply {
                        this.alpha = alpha
                        this.scaleX = scale
                        this.scaleY = scale
                    }
                }
            }
        }

        override fun onLayoutCompleted(state: RecyclerView.State?) {
            val firstChild = if (childCount > 0) getChildAt(0) else null
            val childHeight = firstChild?.height ?: return
            // Example: a 400 px list with 60 px rows gets 170 px of top and bottom padding, so the
            // first and last rows can sit at the centre. The first row's height stands for all
            // rows.
            val offset = height/2 - childHeight/2
            // Padding is only reset when it differs, and the matching scrollBy keeps the content
            // where it was on screen.
            if(offset != (firstChild.parent as? View)?.paddingTop ?: 0){
                (firstChild.parent as? View)?.setPadding(0, offset, 0, offset)
                (firstChild.parent as? View)?.scrollBy(0,-offset)
            }
            centerChildren()
            super.onLayoutCompleted(state)
        }

        /**
         * Restyles the rows before every scroll step; the 1 px nudges rely on this to apply the
         * fade after a list is submitted.
         */
        override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
            centerChildren()
            return super.scrollVerticallyBy(dy, recycler, state)
        }
    }

    companion object {
        const val ARG_PREP_TIME_PADDING = "prep_time_padding"
        const val ARG_AVAILABLE_SLOTS = "available_slots"
        const val ARG_CURRENT_SLOT = "current_slot"

        /**
         * The prep-time value is stored only when it is positive. The callbacks are set on the
         * instance rather than put in the arguments.
         */
        fun newInstance(
            slot: TimeSlot?,
            availableSlots: List<TimeSlot>,
            prepTimeIntervals: Int?,
            onSlotPickedCallback: ((TimeSlot?) -> Unit),
            onDismissCallback: (() -> Unit)? = null,
        ): TimeSlotPickerFragment {

            val args = Bundle(2)
            args.putParcelable(ARG_CURRENT_SLOT, slot)
            args.putParcelableArray(ARG_AVAILABLE_SLOTS, availableSlots.toTypedArray())
            if ((prepTimeIntervals ?: 0) > 0) {
                args.putInt(ARG_PREP_TIME_PADDING, prepTimeIntervals!!)
            }

            val fragment = TimeSlotPickerFragment()
            fragment.arguments = args
            fragment.onSlotPickedCallback = onSlotPickedCallback
            fragment.onDismissCallback = onDismissCallback
            return fragment
        }
    }

    override fun createBinding() = TimeSlotPickerBinding::inflate

    // Share of the snapped child's height that already sits at the snap position
    private fun computeVisibleFraction(
        centerIndex: View,
        daySnapHelper: SnapHelper,
        daysRV: RecyclerView
    ): Float {
        // Serves both wheels despite the parameter names. Index 1 of the snap distance is the
        // vertical offset still left to travel. It is divided by the row height and rounded away
        // from zero to two places. Example: 12 px on a 100 px row gives 0.12, so the fraction is
        // 0.88.
        val calculateDistanceToFinalSnap =
            daySnapHelper.calculateDistanceToFinalSnap(daysRV.layoutManager!!, centerIndex)
        val v: Float = BigDecimal(calculateDistanceToFinalSnap!![1].toDouble() / centerIndex.height)
            .setScale(2, RoundingMode.UP)
            .toFloat()
        return 1 - abs(v)
    }

    /**
     * Posted so the 1 px scroll runs after the submitted list has been laid out.
     */
    private fun nudgeDaysList(){
        binding.daysRV.post {
            nudgeDaysRecycler()
        }
    }

    private fun nudgeDaysRecycler(){
        binding.daysRV.scrollBy(0, 1)
    }

    private fun nudgeTimesList(){
        binding.timeRV.post {
            nudgeTimesRecycler()
        }
    }

    private fun nudgeTimesRecycler(){
        binding.timeRV.scrollBy(0, 1)
    }
}
