/*
 * Builds the views for each kind of module item on a screen: it inflates layouts, binds data and
 * listeners from ctaListenerFactory, and styles each view through uiDecorator. CTA items for
 * check-in, tabs, preorder, table order and pay at table are remembered when created. The update
 * and set-active methods can then switch them between idle and active text, but those calls do
 * nothing until createCtaItem has made the matching view. Custom static items fetch a promo card
 * through AddOnFetcher, and a shared Handler repeats the fetch at the card's interval until
 * cancelAddOnReloads stops it.
 */
package app.modules

import addon.AddOnFetcher
import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.activity.feed.PreferencesStore
import app.menu.PromoCard
import app.order.model.PreorderHelper
import app.payment.AnalyticsTracker
import app.payment.LocalizedResources
import app.strings.StringPlaceholderData
import app.theme.TemplatedUiSettings
import app.theme.UiDecorator
import app.ui.binding.MapCardBinding
import app.ui.binding.V4IncModuleLoadingItemBinding
import app.ui.decor.ScaledTextSpan
import app.util.ChainedClickListener
import app.util.AppExtensionsKt
import app.util2.DateFormatter
import app.util2.OrderBill
import app.views.awards.AwardBaseView
import app.views.awards.AwardCardView
import app.views.awards.AwardTextView
import app.views.awards.AwardTickerView
import com.google.android.material.card.MaterialCardView
import com.elnono.tenants.blueowlcoffee.R
import com.elnono.tenants.tenantname.managers.TenantSettingsManager
import com.elnono.tenants.tenantname.ui.customViews.v4.CTAItemView
import com.elnono.tenants.tenantname.ui.customViews.v4.CTAListenerFactory
import com.elnono.tenants.tenantname.ui.customViews.v4.ItemView
import com.elnono.tenants.tenantname.ui.customViews.v4.MapView
import com.elnono.tenants.tenantname.ui.customViews.v4.SimpleLocationView
import com.elnono.tenants.tenantname.ui.customViews.v4.StaticItemView
import com.dorvono.peppersdk.model.awards.Award
import com.dorvono.peppersdk.model.checkin.Checkin
import com.dorvono.peppersdk.model.locations.LocationSummary
import com.dorvono.peppersdk.model.order.Order
import com.dorvono.peppersdk.model.order.OrderV4
import com.dorvono.peppersdk.model.view.BannerSize
import com.dorvono.peppersdk.model.view.ItemType
import com.dorvono.peppersdk.model.view.Module
import com.dorvono.peppersdk.model.view.ModuleItem
import com.dorvono.peppersdk.model.view.ModuleType
import org.greenrobot.eventbus.EventBus
import java.util.Locale

/**
 * This class is responsible for creating the [View]s that make up a [Module].
 *
 * It holds references to all the [CTAItemView]s to send them status update
 */
class ModuleViewFactory(
        private val templatedUiSettings: TemplatedUiSettings,
        private val ctaListenerFactory: CTAListenerFactory,
        private val storageHelper: PreferencesStore,
        private val customAddOnProvider: AddOnFetcher,
        private val uiDecorator: UiDecorator,
        private val resourceManager: LocalizedResources,
        private val orderUtils: OrderBill,
        private val eventBus: EventBus,
        private val configDataManager: TenantSettingsManager
) {
    /**
     * A single loader serves every custom item, so its handler and cancelled flag apply to all of
     * them together.
     */
    private val customAddOns: CustomAddOnLoader = CustomAddOnLoader()

    /**
     * Each field holds the most recent CTA view created for its type. A later item of the same
     * type replaces it, and only that view receives updates. Each stays null until createCtaItem
     * sees an item of its type.
     */
    private var checkinView: CTAItemView? = null
    private var tabsView: CTAItemView? = null
    private var preorderView: CTAItemView? = null
    private var tableOrderView: CTAItemView? = null
    private var payAtTableView: CTAItemView? = null

    /**
     * A null checkin switches the CTA to idle. Otherwise the active text is the checkout label, a
     * line break, and the location title drawn smaller through ScaledTextSpan. Does nothing while
     * no check-in view exists.
     */
    fun updateCheckin(checkin: Checkin?) {
        checkinView?.run {
            when (checkin) {
                null -> isActive = false
                else -> {
                    val checkoutText = SpannableStringBuilder(resourceManager.getString(R.string.cta_checkout)).apply {
                        append("\n")
                        // SPAN_EXCLUSIVE_EXCLUSIVE confines the scaling to the title, so text
                        // appended after it would not inherit the span.
                        append(checkin.locationTitle, ScaledTextSpan(0.7f, 0.8f), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    isActive = true
                    setActiveText(checkoutText)
                }
            }
        }
    }

    @SuppressLint("StringFormatInvalid")
    fun updateTableOrder(order: OrderV4?) {
        tableOrderView?.run {
            when (order) {
                null -> isActive = false
                else -> {
                    // A null or blank checkId becomes an empty string before it fills the
                    // placeholder in both the title and the subtitle.
                    val checkId = if (order.checkId.isNullOrBlank()) "" else order.checkId
                    val builder = SpannableStringBuilder().apply {
                        append(resourceManager.getString(R.string.cta_ott_active_title, StringPlaceholderData.checkId(checkId)))
                        val subtitle = resourceManager.getString(R.string.cta_ott_active_subtitle, StringPlaceholderData.checkId(checkId))
                        // The subtitle line is added only when the resolved subtitle is non-blank,
                        // so an empty subtitle string leaves a one-line CTA.
                        if (!subtitle.isBlank()) {
                            append("\n").append(subtitle, ScaledTextSpan(0.7f, 0.8f), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                    isActive = true
                    setActiveText(builder)
                }
            }
        }
    }

    /**
     * Uses the order _id in the cta_active_preorder title and adds the status from orderUtils as a
     * smaller second line when that status is non-blank. Both this method and
     * updateOrderWithTimeSlot write to preorderView, so whichever runs last decides the text.
     */
    fun updatePreorder(order: Order?) {
        preorderView?.run {
            when (order) {
                null -> isActive = false
                else -> {
                    val stateText = orderUtils.statusText(order)
                    val orderAtText = SpannableStringBuilder(resourceManager.getString(R.string.cta_active_preorder, StringPlaceholderData.checkId(order._id))).apply {
                        if (!stateText.isBlank()) {
                            append("\n")
                            append(stateText, ScaledTextSpan(0.7f, 0.8f), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                    isActive = true
                    setActiveText(orderAtText)
                }
            }
        }
    }

    @SuppressLint("StringFormatInvalid")
    fun updateOrderWithTimeSlot(order: OrderV4?) {
        preorderView?.run {
            when (order) {
                null -> isActive = false
                else -> {
                    val timeSlot = order.orderTimeSlot
                    val stateText = order.checkId.orEmpty()
                    val title = SpannableStringBuilder().apply {
                        var day: String? = null
                        when (timeSlot) {
                            null -> {
                                append(resourceManager.getString(R.string.cta_active_preorder, StringPlaceholderData.checkId(stateText)))
                            }
                            else -> {
                                append(resourceManager.getString(R.string.cta_active_order_ahead, StringPlaceholderData.checkId(stateText)))
                                day = DateFormatter.formatRelativeDate(timeSlot.start, resourceManager, true)
                                // When the title built so far is all upper case, the day is
                                // upper-cased with Locale.ROOT so both lines match, independent of
                                // the device's locale rules.
                                if (AppExtensionsKt.isAllUpperCase(this)) {
                                    day = day?.toUpperCase(Locale.ROOT)
                                }
                            }
                        }
                        // The time is computed for both branches. If it is null or blank, no
                        // second line is added and the day is dropped with it.
                        val time: String? = PreorderHelper.getOrderTimeText(order, resourceManager, configDataManager, false)
                        if (!time.isNullOrBlank()) {
                            append("\n")
                            // The second line is the time alone when day is null or blank or there
                            // is no slot, because `day?.isNullOrBlank() != false` is true for a
                            // null day. Otherwise it is the day and time joined, e.g. day
                            // "Tomorrow" and time "12:30" give "Tomorrow 12:30".
                            append(if ((day?.isNullOrBlank() != false) || timeSlot == null) time else "$day $time", ScaledTextSpan(0.7f, 0.8f), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                    isActive = true
                    setActiveText(title)
                }
            }
        }
    }

    /**
     * The flag and the active text are set on every call, including when isActive is false.
     */
    fun setTabsActive(isActive: Boolean) {
        tabsView?.run {
            this.isActive = isActive
            setActiveText(resourceManager.getString(R.string.cta_tab_active))
        }
    }

    /**
     * Works like setTabsActive, and createCtaItem seeds it from the same storageHelper.hasTab()
     * flag.
     */
    fun setPayAtTableActive(isActive: Boolean) {
        payAtTableView?.run {
            this.isActive = isActive
            setActiveText(resourceManager.getString(R.string.cta_pay_at_table_active))
        }
    }

    /**
     * havePlace true selects the "add another" image. A click runs the menu listener chained with
     * the analytics callback.
     */
    fun createAddFavouriteView(parent: ViewGroup, havePlace: Boolean): View {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.v4_inc_module_item, parent, false)
        with(root as ItemView) {
            setImage(if (havePlace) resourceManager.getMipmapByName("add_another_fav_location") else resourceManager.getMipmapByName("add_fav_location"))
            setOnClickListener(ChainedClickListener.create(ctaListenerFactory.createMenuClickListener(), ::onAddFavouriteClicked))
        }
        // The cast assumes the inflated layout root is both an ItemView and a MaterialCardView;
        // any other root type throws ClassCastException.
        uiDecorator.styleMaterialCard(root as MaterialCardView)
        return root
    }

    companion object {

        fun onAddFavouriteClicked() {
            AnalyticsTracker.trackLocationWidgetAddAnotherLocation()
        }
    }

    fun createAwardView(award: Award, parent: ViewGroup): View {
        // STAMP_CARD gets a card view that posts to the event bus, PSEUDO_CURRENCY gets a ticker
        // that needs resourceManager, and every other type falls back to a plain text view.
        val result: AwardBaseView = when (award.awardType) {
            Award.AwardType.STAMP_CARD -> AwardCardView(
                    parent.context,
                    eventBus,
                    uiDecorator
            )
            Award.AwardType.PSEUDO_CURRENCY -> AwardTickerView(
                    parent.context,
                    uiDecorator,
                    resourceManager
            )
            else -> AwardTextView(
                    parent.context,
                    uiDecorator
            )
        }
        result.setUpWithAward(award)
        // The info control and the whole view get separate listeners, both built for this award.
        result.setOnInfoClickListener(ctaListenerFactory.createAwardClickListener(award))
        result.setOnClickListener(ctaListenerFactory.createAwardStampListener(award))
        return result
    }

    fun createExternalAwardsPlaceholder(parent: ViewGroup): View {
        val externalLoyaltyView = createPlaceholderItem(
                parent,
                null,
                resourceManager.getMipmapByName("external_awards_placeholder")
        )
        // A view holds one OnClickListener, so this replaces the cancel listener that
        // createPlaceholderItem set.
        externalLoyaltyView.setOnClickListener(ctaListenerFactory.createExternalLoyaltyListener())
        return externalLoyaltyView
    }

    /**
     * Keeps the cancel listener that createPlaceholderItem sets.
     */
    fun createAwardsPlaceholder(parent: ViewGroup): View {
        val awardsPlaceholderView = createPlaceholderItem(
                parent,
                null,
                resourceManager.getMipmapByName("awards_placeholder")
        )
        return awardsPlaceholderView
    }

    /**
     * Unlike createAwardsPlaceholder, this view gets no click listener and no templated text
     * binding.
     */
    fun createAwardsPlaceholderItem(parent: ViewGroup): View {
        val root = LayoutInflater.from(parent.context)
                .inflate(R.layout.v4_inc_module_item, parent, false)
        with(root as ItemView) {
            setImage(resourceManager.getMipmapByName("awards_placeholder"))
        }
        uiDecorator.styleMaterialCard(root as MaterialCardView)
        return root
    }

    /**
     * After binding, the view is remembered for the tracked types and its state is seeded at once
     * from storageHelper. A newly built CTA therefore shows the current check-in, tab or order.
     * Other types keep no reference and never receive state updates.
     */
    fun createCtaItem(module: Module?, item: ModuleItem, parent: ViewGroup): View {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.v4_inc_module_cta_item, parent, false) as CTAItemView
        root.bindItem(item, templatedUiSettings)
        when (item.type) {
            ItemType.CHECKIN -> {
                checkinView = root
                updateCheckin(storageHelper.currentCheckin)
            }
            ItemType.TABS -> {
                tabsView = root
                setTabsActive(storageHelper.hasTab())
            }
            ItemType.PREORDER -> {
                preorderView = root
                // Preorder is seeded through updateOrderWithTimeSlot, not updatePreorder.
                updateOrderWithTimeSlot(storageHelper.currentPreOrder)
            }
            ItemType.TABLE_ORDER -> {
                tableOrderView = root
                updateTableOrder(storageHelper.currentOtt)
            }
            ItemType.PAY_AT_TABLE -> {
                payAtTableView = root
                setPayAtTableActive(storageHelper.hasTab())
            }
            else -> { }
        }
        // Listeners are bound after the state is seeded, and styling is applied last.
        ctaListenerFactory.bindModuleItem(root, item, module)
        uiDecorator.styleCtaItem(root)
        return root
    }

    fun createFavouriteLocationView(location: LocationSummary, parent: ViewGroup): View {
        // The title uses the anchor text colour over a gradient of the anchor background colour.
        // The image loads with no banner size, and a click chains the location-summary listener
        // with analytics for the location id.
        val root = LayoutInflater.from(parent.context).inflate(R.layout.v4_inc_module_favourite_item, parent, false) as StaticItemView
        with(root) {
            setTitleText(location.title, templatedUiSettings.anchorTextColour)
            loadImage(location.listingImageUrl, null)
            setTitleBackgroundGradient(templatedUiSettings.anchorBackgroundColour)
            setOnClickListener(ChainedClickListener.create(ctaListenerFactory.createLocationSummaryListener(location), { openLocation(location) }))
        }
        uiDecorator.styleStaticItem(root)
        return root
    }

    fun createAddFavouritePlaceholder(parent: ViewGroup): View {
        val view: View = createPlaceholderItem(parent, null, resourceManager.getMipmapByName("add_fav_location"))
        return view
    }

    fun createCardLayout(parent: ViewGroup): View {
        // Loading card: the progress bar is tinted and the card styled the same way as other
        // cards.
        val binding = V4IncModuleLoadingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        uiDecorator.tintProgressBar(binding.progressBar)
        uiDecorator.styleMaterialCard(binding.root)
        return binding.root
    }

    fun createMapView(module: Module?, parent: ViewGroup): View {
        val binding = MapCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The module may be null here. The map's own click listener chains the menu listener with
        // map-click analytics.
        binding.mapView.bind(module, eventBus)
        binding.mapView.mapClickListener = ChainedClickListener.create(ctaListenerFactory.createMenuClickListener(), ::onMapClicked)
        uiDecorator.styleMaterialCard(binding.root)
        return binding.root
    }

    fun inflateSecretDjLoggedIn(inflater: LayoutInflater, parent: ViewGroup?): View =
            inflater.inflate(com.elnono.secretdj.R.layout.v4_inc_module_secret_dj_logged_in, parent, false)

    fun inflateSecretDjLoggedOut(inflater: LayoutInflater, parent: ViewGroup?, cancelListener: View.OnClickListener?): View =
            inflater.inflate(com.elnono.secretdj.R.layout.v4_inc_module_secret_dj_logged_out, parent, false)

    /**
     * Shared by the placeholder methods. The default click is the cancel listener, which callers
     * may override.
     */
    private fun createPlaceholderItem(parent: ViewGroup, text: String?, drawable: Drawable?): View {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.v4_inc_module_item, parent, false)
        with (root as ItemView) {
            bindTemplatedText(text, templatedUiSettings)
            setImage(drawable)
            setOnClickListener(ctaListenerFactory.createCancelListener())
        }
        uiDecorator.styleMaterialCard(root as MaterialCardView)
        return root
    }

    /**
     * Builds the card in code and picks its contents by login state. Logged-in contents open the
     * secret DJ listener; logged-out contents use the back listener.
     */
    fun createSecretDjCard(parent: ViewGroup): View {
        val inflater = LayoutInflater.from(parent.context)

        val cardView = MaterialCardView(parent.context)

        uiDecorator.styleMaterialCard(cardView)

        val contents = when {
            storageHelper.isLoggedIn -> {
                // Passing cardView as the parent with attach false lets inflation use the card's
                // layout parameter type. The view is attached later by addView.
                val contents = inflateSecretDjLoggedIn(inflater, cardView)
                contents.setOnClickListener(ctaListenerFactory.createSecretDjClickListener())
                contents
            }
            else -> {
                val contents = inflateSecretDjLoggedOut(inflater, cardView, ctaListenerFactory.createCancelListener())
                contents.setOnClickListener(ctaListenerFactory.createBackClickListener())
                contents
            }
        }
        cardView.addView(contents)

        // The card fills its parent, with left and right margins equal to the medium_padding
        // dimension.
        cardView.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            val size = resourceManager.getDimensionPixelSize(com.elnono.secretdj.R.dimen.medium_padding).toInt()
            leftMargin = size
            rightMargin = size
        }

        // MaterialCardView is a FrameLayout, so FrameLayout params apply. This replaces whatever
        // params inflation gave the contents.
        contents.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

        return cardView
    }

    fun createSimpleLocationView(parent: ViewGroup): View {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.v4_inc_simple_location, parent, false)
        with (root as SimpleLocationView) {
            // The event bus is handed to the view itself. A click chains the select-location
            // listener with the same map-click analytics event as the map.
            setEventBus(eventBus)
        }
        uiDecorator.styleLocationView(root)
        root.setOnClickListener(ChainedClickListener.create(ctaListenerFactory.createSelectLocationListener(), ::onSimpleLocationClicked))
        return root
    }

    fun createStaticItemView(module: Module, item: ModuleItem, parent: ViewGroup): View {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.v4_inc_module_static_item, parent, false)
        with(root as StaticItemView) {
            // The size is set from the module's banner size before the title and item are bound.
            // For FAVOURITES modules the title is then overwritten with the item's locationId.
            setSize(module.display.bannerSize)
            setTitle(item.title, templatedUiSettings)
            bind(item, templatedUiSettings, module.display.bannerSize)
            bindOverlay(item.properties, templatedUiSettings)
            if (module.type === ModuleType.FAVOURITES) {
                setTitle(item.properties.locationId, templatedUiSettings)
            }
        }
        ctaListenerFactory.bindModuleItem(root, item, module)

        when (item.type) {
            // Only CUSTOM items start an add-on fetch, which may later change the title, image and
            // click listener of this view.
            ItemType.CUSTOM -> customAddOns.loadCustomAddOn(module.display.bannerSize, item, root, parent, customAddOnProvider)
            else -> { }
        }
        uiDecorator.styleStaticItem(root)
        return root
    }

    /**
     * Drops the pending reloads of the custom add-ons when their views go with the screen's, and
     * those of the answers still on their way; views made again load their add-ons again.
     */
    fun cancelAddOnReloads() {
        // The flag stops answers still in flight from scheduling another reload.
        // removeCallbacksAndMessages(null) clears every reload already pending on the shared
        // handler. Answers that arrive later still update their views.
        customAddOns.cancelled = true
        customAddOns.handler.removeCallbacksAndMessages(null)
    }

    /**
     * Only records analytics; the chained listener from ctaListenerFactory handles the click
     * itself.
     */
    private fun openLocation(location: LocationSummary) {
        AnalyticsTracker.trackLocationWidgetItemClick(location.id)
    }

    fun onMapClicked() {
        AnalyticsTracker.trackLocationMapClick()
    }

    fun onSimpleLocationClicked() {
        AnalyticsTracker.trackLocationMapClick()
    }

    /**
     * An inner class, so the loader and its callbacks can reach the factory's listener factory and
     * settings.
     */
    private inner class CustomAddOnLoader internal constructor() {

        val handler: Handler

        // Set by cancelAddOnReloads; loading an add-on again clears it.
        var cancelled = false

        init {
            // Handler() binds to the Looper of the thread that builds the factory. Reloads run on
            // that thread, and that thread must have a Looper.
            this.handler = Handler()
        }

        internal fun loadCustomAddOn(size: BannerSize?,
                                     item: ModuleItem,
                                     view: StaticItemView,
                                     group: ViewGroup?,
                                     customAddOnProvider: AddOnFetcher
        ) {
            // Clearing the flag on each load lets items made again after a cancel keep refreshing.
            // Every scheduled reload also passes through here.
            cancelled = false
            // The callback captures everything a reload needs, so a retry repeats exactly the same
            // fetch for the same view.
            customAddOnProvider.fetchAddOn(item.properties.url, CustomAddOnCallback(view, this@ModuleViewFactory, size, this, item, group, customAddOnProvider))
        }

        private inner class CustomAddOnCallback internal constructor(
                private val view: StaticItemView,
                private val moduleViewFactory: ModuleViewFactory,
                private val size: BannerSize?,
                private val loader: CustomAddOnLoader,
                private val item: ModuleItem,
                private val group: ViewGroup?,
                private val customAddOnProvider: AddOnFetcher) : AddOnFetcher.Callback {

            /**
             * The click always switches to the card's URL. The title ("title", a newline, then
             * "subtitle") and the image are applied only when the card has a button.
             */
            override fun onSuccess(body: PromoCard) {
                view.setOnClickListener(moduleViewFactory.ctaListenerFactory.createUrlListener(body.url))
                if (body.button != null) {
                    view.setTitle(body.title + "\n" + body.subtitle, moduleViewFactory.templatedUiSettings)
                    view.loadImage(body.image, size)
                }
                // Reload the add-on after the interval (in seconds) given by the card, unless its
                // views went with the screen's while this answer was on its way
                if (body.interval > 0 && !loader.cancelled) {
                    // Because the handler is shared by all custom items, this also removes reloads
                    // scheduled for other items, leaving only the latest one pending.
                    loader.handler.removeCallbacksAndMessages(null)
                    // The interval is in seconds and becomes milliseconds as a Long, e.g. an
                    // interval of 30 posts the reload 30000 ms later.
                    loader.handler.postDelayed({ retryLoad(loader, size, item, view, group, customAddOnProvider) }, body.interval * 1000L)
                }
            }

            /**
             * Errors schedule nothing, so after a failed fetch the item stops refreshing until it
             * is loaded again.
             */
            override fun onNetworkError() {

            }

            override fun onOtherError() {

            }

            /**
             * Goes through loadCustomAddOn, which clears cancelled and registers a fresh callback
             * for the next answer.
             */
            private fun retryLoad(loader: CustomAddOnLoader, size: BannerSize?, item: ModuleItem, view: StaticItemView, group: ViewGroup?, customAddOnProvider: AddOnFetcher) {
                loader.loadCustomAddOn(size, item, view, group, customAddOnProvider)
            }
        }
    }

}
