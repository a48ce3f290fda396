/*
 * Hosts a pre-order flow in which the presenter decides which screen is shown, and this activity
 * turns each emitted screen into a fragment placed in one container. Launch arguments come from
 * intent extras, or from saved state after recreation. onCreate passes them to the presenter
 * before it subscribes to the screen stream. Fragments are cached per destination and dropped once
 * their destination leaves the presenter's screen stack. Header and filter views are wired by
 * setUpHeader and setUpFilters, whose subscriptions live in child composites of the activity-wide
 * composite that onDestroy clears.
 */
package com.elnono.tenants.tenantname.features.preorder_oc2.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionInflater
import product.ui.ElevationAnimator
import app.injection3.BaseActivity
import app.injection3.BaseFragment
import features.preorder.basket.SimpleBasketFragment
import preorder.menu.PreOrderMenuCategoriesFragment
import app.preorder.checkout.PreOrderCheckoutFragment
import com.elnono.tenants.blueowlcoffee.R
import com.elnono.tenants.tenantname.features.preorder_oc2.model.AttributeType
import com.elnono.tenants.tenantname.features.preorder_oc2.model.PreOrderUseCase
import com.elnono.tenants.tenantname.managers.TenantSettingsManager
import com.dorvono.peppersdk.model.locations.Location
import com.dorvono.peppersdk.model.order.OrderScenario
import app.util.setVisibleOrGone as showOrHide
import extensions.subscribeOnMainNext as subscribeNext
import extensions.subscribeOnMainNextError as subscribeNextOrError
import app.ui.binding.ActivityPreorderOc2Binding
import app.ui.binding.FiltersBinding
import app.ui.binding.PreOrderHeaderBinding
import app.dialog.CustomDialog
import app.dialog.DialogType
import app.filter.MenuFilterGroupAdapter
import app.payment.AnalyticsTracker
import app.payment.LocalizedResources
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.preorder.menu.PreOrderMenuFragment
import app.navigation.BackPressHandler
import preorder3.Screens as NavDestination
import preorder3.PreOrderPresenterBase
import preorder3.PreOrderView
import app.order.model.PreorderHelper
import app.order.model.TimeSlot
import product.ui.ProductDetailsOc2Fragment
import app.strings.StringPlaceholderData
import preorder.TimeSlotPickerFragment

class PreOrderOC2Activity : BaseActivity<PreOrderView, PreOrderPresenterBase, ActivityPreorderOc2Binding>(),
    PreOrderView {

    /**
     * Supplies the location, time slot and basket streams that the header, the time picker and the
     * saved state read.
     */
    @Inject
    lateinit var preOrderUseCase: PreOrderUseCase


    @Inject
    lateinit var resourceManager: LocalizedResources

    @Inject
    lateinit var configDataManager: TenantSettingsManager


    val self: PreOrderOC2Activity
        get() = this
    /**
     * Id of the view whose content every destination fragment replaces in
     * finishNavDestinationFlow.
     */
    override fun getContainerId(): Int = R.id.fragmentContainer
    override val logTag: String
        get() = "PreOrderOC2Activity"
    override val bindingInflater: (LayoutInflater) -> ActivityPreorderOc2Binding
        get() = ActivityPreorderOc2Binding::inflate

    /**
     * Back handling is layered. Fragments implementing BackPressHandler get the first chance, and
     * any stops at the first one that returns true. Otherwise the presenter pops a screen, and the
     * close prompt appears only when nothing is left to pop.
     */
    override fun onBackPressed() {
        val isHandlingBack =
            supportFragmentManager.fragments.any { it is BackPressHandler && it.onBackPressed() }
        if (isHandlingBack) {
            // do nothing
        } else {
            if (!presenter.popScreen()) {
                showClosePreOrderDialog()
            }
        }
    }
    private fun showClosePreOrderDialog() {
        // Button one has only an empty listener. Button two records the cancel event and finishes
        // the activity, abandoning the flow.
        val cd1 = CustomDialog.newInstance(DialogType.DIALOG_CLOSE_PREORDER_PROMPT)
        cd1.setButtonOneClickListener {

        }
        cd1.setButtonTwoClickListener {
            AnalyticsTracker.trackPreorderCancelOrderTapped()
            finish()
        }
        showDialog(cd1)

    }
    override fun showGeneralError(message: String) {
        showError(message)
    }
    /**
     * Non-cancelable, so the user must either reopen the picker with the same slots and index or
     * leave through finish.
     */
    override fun showTimeSlotNotAvailableError(availableSlots: List<TimeSlot>, selected: Int) {
        val dialog =
            CustomDialog.newInstance(DialogType.DIALOG_PREORDER_TIME_SLOT_NOT_AVAILABLE)
        dialog.setButtonOneClickListener {
            showAvailableTimeSlots(
                availableSlots,
                selected
            )
        }
        dialog.setButtonTwoClickListener {
            finish()
        }
        dialog.isCancelable = false
        showDialog(dialog)
    }

    /**
     * A slot picked here goes to the presenter. If the picker calls its second callback, the
     * not-available dialog is shown again with the same list and index, so the two alternate until
     * a slot is chosen or the activity finishes.
     */
    fun showAvailableTimeSlots(availableSlots: List<TimeSlot>, selected: Int) {
        TimeSlotPickerFragment.newInstance(
            null,
            availableSlots,
            selected,
            { presenter.selectTimeSlot(it) },
            { showTimeSlotNotAvailableError(availableSlots, selected) }
        ).show(supportFragmentManager, "TimeSlotPickerFragment")
    }

    /**
     * The message becomes the dialog body. The dialog cannot be cancelled, and its only wired
     * button closes the activity.
     */
    override fun showFatalError(message: String) {
        val bodyText = message
        val errorDialog = CustomDialog.newInstance(DialogType.DIALOG_REST_ERROR, bodyText)
        errorDialog.setButtonOneClickListener {
            finish()
        }
        errorDialog.isCancelable = false
        showDialog(errorDialog)
    }
    override fun showBasketInvalidated() {
        showDialog(CustomDialog.newInstance(DialogType.DIALOG_PREORDER_BASKET_INVALIDATED))
    }
    companion object {
        fun start(context: Context, location: Location) {
            context.startActivity(createIntent(context, OrderScenario.PREORDER, location, null, null, null))
        }

        fun startWithOrder(
            context: Context,
            location: Location,
            tableId: String?,
            orderId: String?
        ) {
            context.startActivity(
                createIntent(
                    context,
                    OrderScenario.ORDER_TO_TABLE,
                    location,
                    tableId,
                    null,
                    orderId
                )
            )
        }

        fun startWithSession(
            context: Context,
            location: Location,
            tableId: String?,
            deliveryLocationId: String?
        ) {
            context.startActivity(
                createIntent(
                    context,
                    OrderScenario.ORDER_TO_TABLE,
                    location,
                    tableId,
                    deliveryLocationId
                )
            )
        }

        /**
         * The extra keys written here are the ones onCreate reads, and "location" holds only the
         * location id. start passes null for table, delivery location and order, while
         * startWithSession leaves the order id at its default null.
         */
        fun createIntent(
            context: Context,
            scenario: OrderScenario = OrderScenario.PREORDER,
            location: Location,
            tableId: String? = null,
            deliveryLocationId: String? = null,
            orderId: String? = null
        ): Intent {
            val intent = Intent(context, PreOrderOC2Activity::class.java)
            intent.putExtra("location", location._id)
            intent.putExtra("mode", scenario)
            intent.putExtra("tableId", tableId)
            intent.putExtra("deliveryLocation", deliveryLocationId)
            intent.putExtra("order_id", orderId)
            return intent
        }
    }

    /**
     * Keyed by destination using equals. Entries whose destination is no longer on the presenter's
     * stack are removed at the next navigation, so a destination reached again after being popped
     * gets a fresh fragment.
     */
    private val containers = mutableMapOf<NavDestination, BaseFragment<*, *, *>>()
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state takes precedence over the launch intent. With neither, there is nothing to
        // restore and the activity finishes at once.
        val savedInstance = savedInstanceState ?: intent.extras

        if (savedInstance == null) {
            finish()
            return
        }

        // The location extra is required, because the cast to a non-null String throws if it is
        // absent. The table, delivery location and order ids may be null.
        val locationId = savedInstance.getString("location") as String
        val mode = savedInstance.getSerializable("mode") as OrderScenario
        val tableId = savedInstance.getString("tableId")
        val deliveryLocation = savedInstance.getString("deliveryLocation")
        val orderId = savedInstance.getString("order_id")

        presenter.submitLocation(
            locationId,
            mode,
            tableId,
            deliveryLocation,
            orderId
        )
        // Each emitted destination replaces the shown fragment. The subscription is held in
        // disposables until onDestroy.
        disposables.add(presenter.screenStream().subscribeNext { finishNavDestinationFlow(it) })
        // The time picker that Android made again with this screen (after a rotation) gets again
        // the callback that openTimeSlotPicker gave it.
        (supportFragmentManager.findFragmentByTag("TimeSlotPickerFragment") as? TimeSlotPickerFragment)?.onSlotPickedCallback = {
            AnalyticsTracker.trackOrderTimeslotPicked(it == TimeSlot.FIRST_SLOT)
            preOrderUseCase.updateTimeSlot(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Requires a loaded location, since the non-null assertion throws otherwise. The keys
        // written here match those read in onCreate.
        outState.putSerializable("location", preOrderUseCase.location.value!!._id)
        outState.putSerializable("mode", presenter.orderScenario)
        outState.putString("tableId", presenter.basketHint)
        outState.putString("deliveryLocation", presenter.basketId)
        super.onSaveInstanceState(outState)
    }

    fun onRefresh() {}
    override fun initViews() {}
    private val headerDisposables = CompositeDisposable()
    private val filtersDisposables = CompositeDisposable()

    /**
     * headerDisposables and filtersDisposables are declared above this block, so they are already
     * set here. Because they are nested, clearing disposables in onDestroy disposes both, and
     * RxJava then disposes any subscription added to them afterwards immediately.
     */
    init {
        disposables.add(headerDisposables)
        disposables.add(filtersDisposables)
    }

    private fun finishNavDestinationFlow(destination: NavDestination) {
        // The default destination means the flow is over, so the activity finishes, letting any
        // exit transition run first.
        if (destination == NavDestination.Default.INSTANCE) {
            finishAfterTransition()
        } else {
            // Assumes the screen stack holds a value. Cached fragments for destinations not in it
            // are pruned before deciding whether to reuse one. Example: with cached
            // MenuCategoryGroups and ProductDetails entries and a stack holding only
            // MenuCategoryGroups, the ProductDetails entry is dropped and the groups fragment is
            // reused.
            val currentStack = presenter.screenStack().value!!
            val hasContainers = containers.keys.toList()
            val removed = hasContainers.filter { it !in currentStack }
            removed.forEach { containers.remove(it) }

            val sharedElements = ArrayList<Pair<View, String>>()
            val currentFragment: BaseFragment<*, *, *> = if (containers.containsKey(destination))
                containers[destination]!!
            else
                when (destination) {
                    is NavDestination.Menu -> {
                        PreOrderMenuFragment.newInstance(destination.categoryGroup)
                    }
                    is NavDestination.MenuCategoryGroups -> {
                        PreOrderMenuCategoriesFragment()
                    }

                    is NavDestination.Start -> {
                        PreOrderCheckoutFragment()
                    }

                    is NavDestination.MpoStart -> {
                        SimpleBasketFragment()
                    }

                    is NavDestination.ProductDetails -> {
                        val fragment = ProductDetailsOc2Fragment.newInstance(destination.product)
                        // The views are taken out of the destination. The shared-element
                        // transition is set up only when both views are present, and each view is
                        // added as a shared element only if its transition name is not blank.
                        val imageView = destination.imageView.take()
                        val titleView = destination.titleView.take()
                        if (imageView != null && titleView != null) {
                            fragment.sharedElementEnterTransition = TransitionInflater.from(this).inflateTransition(
                                R.transition.product_details_transition
                            )
                            fragment.sharedElementReturnTransition = TransitionInflater.from(this).inflateTransition(
                                R.transition.product_details_transition
                            )
                            if (!imageView.transitionName.isNullOrBlank()) {
                                sharedElements.add(imageView to imageView.transitionName)
                            }
                            if (!titleView.transitionName.isNullOrBlank()) {
                                sharedElements.add(titleView to titleView.transitionName)
                            }
                        }
                        fragment
                    }

                    else -> {
                        // Any other destination type is not handled and crashes navigation.
                        throw IllegalArgumentException("Unsupported nav class")
                    }
                }


            // Every shown fragment, new or reused, slides in from the bottom, limited to the
            // content, add-to-basket and checkout containers.
            currentFragment.enterTransition = Slide(Gravity.BOTTOM).addTarget(R.id.contentContainer)
                .addTarget(R.id.addToBasketContainer)
                .addTarget(R.id.checkoutContentContainer)
            val beginTransaction =
                supportFragmentManager.beginTransaction().setReorderingAllowed(true)
            for ((view, transitionName) in sharedElements) {
                beginTransaction.addSharedElement(view, transitionName)
            }

            // Uses the fragment's own tag. The map entry is written after commit, so the next
            // emission of the same destination reuses this instance.
            beginTransaction.replace(getContainerId(),
                currentFragment,
                currentFragment.fragmentTag
            )
                .commit()

            containers[destination] = currentFragment
        }
    }

    fun getMvpView(): PreOrderOC2Activity {
        return self
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also clears the nested header and filter composites, ending their subscriptions.
        disposables.clear()
    }

    /**
     * Created on first use, with stable ids set before it is attached. Each filter change goes
     * through applyNavigationFilter.
     */
    private val filtersAdapter by lazy {
        MenuFilterGroupAdapter(
            uiDecorator,
            { (type, selected, deSelected) ->
                applyNavigationFilter(type, selected, deSelected)
            }).apply {
            setHasStableIds(true)
        }
    }

    /**
     * The selection is recorded for analytics first, then the presenter applies it.
     */
    private fun applyNavigationFilter(type: AttributeType, selected: String, deselected: String) {
        AnalyticsTracker.trackPreorderFilterTicked(
            type.name,
            selected,
            deselected
        )
        presenter.applyFilter(type, selected, deselected)
    }

    fun openTimeSlotPicker() {
        // Returns silently when no slot is selected or the slot list has not loaded. With one slot
        // or fewer there is nothing to choose, so no picker opens.
        val selectedTimeSlot = preOrderUseCase.selectedTimeSlot.value?.get() ?: return
        val availableTimeSlots = preOrderUseCase.availableTimeSlots.value ?: return
        AnalyticsTracker.trackOrderTimeslotButtonTapped()
        if (availableTimeSlots.size > 1) {
            // Uses the same tag that onCreate searches for, so a picker recreated after rotation
            // gets this callback again. The basket preparation padding is passed along with the
            // slots.
            TimeSlotPickerFragment.newInstance(
                selectedTimeSlot, availableTimeSlots,
                preOrderUseCase.getBasketPrepTimePadding(),
                {
                    AnalyticsTracker.trackOrderTimeslotPicked(it == TimeSlot.FIRST_SLOT)
                    preOrderUseCase.updateTimeSlot(it)
                }).show(supportFragmentManager, "TimeSlotPickerFragment")
        }
    }

    fun setUpToolbar(toolbar: Toolbar?) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        uiDecorator.styleToolbar(toolbar)
        // Starts flat. The filters scroll listener raises and lowers this elevation.
        toolbar?.elevation = 0f
    }

    fun setUpFilters(
        incFiltersBinding: FiltersBinding,
        incHeaderBinding: PreOrderHeaderBinding
    ) {
        // Clearing first keeps repeated calls from stacking subscriptions that feed the same
        // adapter.
        filtersDisposables.clear()
        incFiltersBinding.filtersRv.adapter = filtersAdapter

        filtersDisposables.add(
            (presenter.categoryGroupsStream().subscribeNextOrError({ groups -> filtersAdapter.setItems(groups) }) { t ->
                t.printStackTrace()
            }))

        filtersDisposables.add(
            presenter.timeSlotsStream()
                .subscribeNextOrError({ selectedFilters -> filtersAdapter.setFilterGroups(selectedFilters) })
                { t -> t.printStackTrace() })

        // Limit the filters panel to 70% of the screen content height once it is laid out
        binding.root.post {
            // Posted because the root height is known only after layout. A 1600 px root gives a
            // maximum height of 1120 px.
            incFiltersBinding.filtersContainer.setMaxHeight((binding.root.height * 0.7).toInt())
        }

        incFiltersBinding.filtersRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Raises the toolbar once the list scrolls away from its top and lowers it back at the
            // top, each over 200 ms. The raise starts only from an elevation of exactly zero, so
            // it is not restarted while the list keeps scrolling.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (incFiltersBinding.filtersRv.computeVerticalScrollOffset() > 0) {
                    if (incHeaderBinding.toolbar.elevation == 0f) {
                        ElevationAnimator.animate(
                            incHeaderBinding.toolbar,
                            incHeaderBinding.toolbar.elevation,
                            resourceManager.getContextDimension(R.dimen.default_elevation_raised),
                            200
                        )
                    }
                } else if (incHeaderBinding.toolbar.elevation != 0f) {
                    ElevationAnimator.animate(incHeaderBinding.toolbar, incHeaderBinding.toolbar.elevation, 0f, 200)
                }
            }
        })
        // On detach, the scroll listeners and the adapter are removed from the list. If the list
        // is not yet attached, that detach listener is registered only once it attaches, and each
        // listener removes itself after running.
        val m = incFiltersBinding.filtersRv
        if (!ViewCompat.isAttachedToWindow(m)) {
            incFiltersBinding.filtersRv.addOnAttachStateChangeListener(object :
                View.OnAttachStateChangeListener {
                override fun onViewDetachedFromWindow(v: View) {

                }

                override fun onViewAttachedToWindow(v: View) {
                    m.removeOnAttachStateChangeListener(this)
                    if (!ViewCompat.isAttachedToWindow(m)) {
                        incFiltersBinding.filtersRv.clearOnScrollListeners()
                        m.adapter = null
                    } else {
                        m.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View) {
                            }

                            override fun onViewDetachedFromWindow(v: View) {
                                m.removeOnAttachStateChangeListener(this)
                                incFiltersBinding.filtersRv.clearOnScrollListeners()
                                (v as? RecyclerView)?.adapter = null
                            }

                        })
                    }
                }
            })
        } else {
            if (!ViewCompat.isAttachedToWindow(m)) {
                incFiltersBinding.filtersRv.clearOnScrollListeners()
                m.adapter = null
            } else {
                m.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        m.removeOnAttachStateChangeListener(this)
                        incFiltersBinding.filtersRv.clearOnScrollListeners()
                        (v as? RecyclerView)?.adapter = null
                    }

                })
            }
        }
    }

    fun setUpHeader(
        layout: PreOrderHeaderBinding,
    ) {
        // Clearing first drops the previous location and time-slot subscriptions, so calling this
        // again does not leave old ones writing to the views.
        headerDisposables.clear()
        with(layout) {
            val tableNumberTv = tableNumberText
            val pickupTimeTv = pickupTimeText
            setUpToolbar(toolbar)
            uiDecorator.styleImageView(actionToolbarButton)
            uiDecorator.styleText(locationNameText)
            uiDecorator.styleText(tableNumberTv)

            headerDisposables.add(
                presenter.locationStream()
                    .subscribeNext {
                        locationNameText.text = it.title
                    })
            // Styling follows the top of the stack at call time, and nothing here updates it when
            // the stack later changes. The menu case is the category group list or a menu with no
            // category group.
            val currentFragment =
                presenter.screenStack().value?.lastOrNull()
            val scenario = presenter.orderScenario
            val isMenu =
                currentFragment is NavDestination.MenuCategoryGroups ||
                        (currentFragment is NavDestination.Menu && currentFragment.categoryGroup == null)
            val tableNumber = presenter.basketHint
            // The table label shows only for order-to-table with a non-blank basketHint.
            if (scenario == OrderScenario.ORDER_TO_TABLE && !tableNumber.isNullOrBlank()) {
                tableNumberTv.showOrHide(true)
                tableNumberTv.text = getString(
                    R.string.label_table_number_placeholder,
                    StringPlaceholderData.FACTORY.withTableNumber(tableNumber)
                )
            } else {
                tableNumberTv.showOrHide(false)
                tableNumberTv.text = null
            }
            if (scenario == OrderScenario.PREORDER) {
                // Only on menu screens is the pickup time an accent-styled, bold, tappable control
                // that opens the picker. Elsewhere it is plain text with no icon or click action.
                if (isMenu) {
                    val iconDrawable = resourceManager.getDrawable(R.drawable.ic_access_time_white)
                    pickupTimeTv.setCompoundDrawablesWithIntrinsicBounds(
                        uiDecorator.tintDrawable(iconDrawable),
                        null,
                        null,
                        null
                    )
                    uiDecorator.styleAccentText(pickupTimeTv)
                    pickupTimeTv.setBold(true)
                    pickupTimeTv.setOnClickListener { openTimeSlotPicker() }
                } else {
                    pickupTimeTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    uiDecorator.styleText(pickupTimeTv)
                    pickupTimeTv.setBold(false)
                    pickupTimeTv.setOnClickListener(null)
                }
                pickupTimeTv.showOrHide(true)
                // Placeholder until the combined stream emits.
                pickupTimeTv.text = resourceManager.getString(R.string.preorder_timeslot_picker_no_current)
                // Recomputed whenever the selected slot or the basket items emit. The basket value
                // itself is ignored, but getBasketPrepTimePadding is read again on every emission
                // and fed into the displayed text.
                headerDisposables.add(
                    Observable.combineLatest(
                        preOrderUseCase.selectedTimeSlot,
                        preOrderUseCase.basketItems
                    ) { selectedTimeSlot, _ ->
                        if (selectedTimeSlot.isPresent())
                            PreorderHelper.getTimeSlotText(
                                selectedTimeSlot.get(),
                                resourceManager,
                                configDataManager,
                                preOrderUseCase.getBasketPrepTimePadding()
                            )
                        else
                            resourceManager.getString(R.string.preorder_timeslot_picker_no_current)
                    }.subscribeNextOrError({ timeslot ->
                        if (timeslot.isNullOrBlank()) {
                            // Blank text hides the label rather than showing an empty row.
                            pickupTimeTv.showOrHide(false)
                            pickupTimeTv.text = null
                        } else {
                            pickupTimeTv.showOrHide(true)
                            pickupTimeTv.text = timeslot

                        }
                    }) { t ->
                        t.printStackTrace()
                    })
            } else {
                // The pickup time applies only to the pre-order scenario.
                pickupTimeTv.showOrHide(false)
            }
            // The toolbar actions appear only on menu screens.
            actionToolbarContainer.showOrHide(isMenu)
        }
    }

}
