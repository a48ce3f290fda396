/*
 * Shows one product's details for pre-ordering. The product comes from the fragment arguments and
 * is passed to the presenter, and every product the presenter emits rebinds the whole screen. A
 * BehaviorSubject flag drives the variant picker overlay, and it is combined with the presenter's
 * variant list and selected product to decide whether the picker lists every variant or only the
 * selected one. The shared-element enter transition is postponed until the product image is ready,
 * has failed or is not needed. The picker opens by itself after that transition if the product has
 * variants, and the add-to-basket label follows the presenter's price, quantity and availability
 * streams.
 */
package product.ui

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.core.widget.NestedScrollView
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import com.google.android.material.chip.Chip
import com.elnono.tenants.blueowlcoffee.R
import app.ui.binding.FragmentProductDetailsOc2Binding
import com.elnono.tenants.tenantname.features.preorder_oc2.main.PreOrderOC2Activity
import com.elnono.tenants.tenantname.managers.TenantSettingsManager
import com.dorvono.peppersdk.model.menu.ProductModifier
import app.menu.Product
import app.order.model.PreorderHelper
import androidx.core.view.isVisible
import app.util.setVisibleOrGone
import extensions.subscribeOnMainNext
import extensions.subscribeOnMainNextError
import app.util2.CurrencyFormatter
import com.squareup.picasso.Callback
import app.payment.AnalyticsTracker
import app.strings.StringPlaceholderData
import app.injection3.BaseFragment
import app.navigation.BackPressHandler
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

/**
 * Displays details about the chosen product.
 *
 * Product is provided via the "product" argument.
 */
class ProductDetailsOc2Fragment : BaseFragment<ProductView, ProductPresenter, FragmentProductDetailsOc2Binding>(), ProductView, BackPressHandler {

	companion object {

		/**
		 * Puts a clone of the product, rather than the caller's instance, under the "product" key
		 * that onCreate reads back; the Bundle is sized for that single entry.
		 */
		fun newInstance(product: Product): ProductDetailsOc2Fragment {
			val fragment = ProductDetailsOc2Fragment()
			val arguments = Bundle(1)
			arguments.putParcelable("product", product.clone())
			fragment.arguments = arguments
			return fragment
		}
	}

	/**
	 * Reused as screenName, so analytics screen tracking reports this string.
	 */
	private val tag = "ProductDetailsOC2Fragment"

	override val screenName = tag

	override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProductDetailsOc2Binding
		get() = FragmentProductDetailsOc2Binding::inflate

	override val toolbarTitle: String = ""
	override val view2: ProductDetailsOc2Fragment = this

	lateinit var configDataManager: TenantSettingsManager

	/**
	 * Built on first access and shared across rebinds; the true flag and the onVariantSelected
	 * callback handle rows the user taps, and stable ids are set before the adapter is attached in
	 * initViews.
	 */
	private val variantsAdapter: VariantAdapter by lazy {
		VariantAdapter(uiDecorator, true, this::onVariantSelected).apply { setHasStableIds(true) }
	}

	/**
	 * Starts false and holds true while the picker overlay is open; being a BehaviorSubject, its
	 * current value can be read synchronously by onBackPressed, showVariantPickerIfAllowed and
	 * onVariantSelected.
	 */
	private val showVariantPicker = BehaviorSubject.createDefault(false)

	/**
	 * Reset to false by bindProductDetails on every product bind, so a newly bound product always
	 * starts collapsed.
	 */
	private var detailsExpanded: Boolean = false

	override fun initViews() {

		val binding = this.binding

		(activity as? PreOrderOC2Activity)?.setUpToolbar(binding.toolbar)

		uiDecorator.styleTitle(binding.titleText)
		uiDecorator.applyBackgroundStyle(binding.contentContainer, false)
		// Alpha 150 of 255, about 59% opaque, lets the dimmed content show through the overlay
		// behind the open picker.
		binding.contentOverlay.setBackgroundColor(ColorUtils.setAlphaComponent(uiDecorator.palette.backgroundColor, 150))

		// THEME
		uiDecorator.tintImageView(binding.variantPickerExpandIv)
		uiDecorator.styleLink(binding.moreInfoBtn)

		uiDecorator.styleCard(binding.descriptionCard)
		uiDecorator.styleRoundedImage(binding.productImage)
		uiDecorator.styleViewSurface(binding.customProductVisualisationIv)

		uiDecorator.styleDescription(binding.shortDescription)
		uiDecorator.styleDescription(binding.longDescription)
		uiDecorator.styleDescription(binding.allergensLabel)
		uiDecorator.styleDescription(binding.tagsLabel)

		uiDecorator.styleCard(binding.customiseCard)
		uiDecorator.styleButtonContainer(binding.addToBasketContainer)
		uiDecorator.styleAddButton(binding.addToBasket)
		uiDecorator.styleCounter(binding.quantityCounter)

		binding.quantityCounter.elevation = 0f
		binding.quantityCounter.setBorder(true, uiDecorator.getStrokeColor())
		binding.descriptionCard.strokeColor = uiDecorator.getStrokeColor()
		binding.customiseCard.strokeColor = uiDecorator.getStrokeColor()

		uiDecorator.styleDivider(binding.divider)
		uiDecorator.styleDivider(binding.expandedDetailsDivider)

		// BIND STATE
		binding.variantPickerRecyclerView.isNestedScrollingEnabled = false
		// Without an item animator, switching between the single selected variant and the full
		// list swaps rows without the default add and remove animations.
		binding.variantPickerRecyclerView.itemAnimator = null
		binding.variantPickerRecyclerView.adapter = variantsAdapter
		binding.variantPickerExpandIv.setOnClickListener(this::onShowPickerClick)
		binding.contentOverlay.setOnClickListener(this::onHidePickerClick)

		// Each product emission rebinds every section, including click listeners and transition
		// names.
		presenter.observeProduct().subscribeOnMainNext(this::bindProduct)
				.attachTo2()

		// combineLatest emits only once all three sources have emitted, then recomputes the shown
		// variants whenever the list, the picker flag or the selected product changes.
		Observable.combineLatest(presenter.observeProducts(), showVariantPicker, presenter.observeProduct(),
				Function3 { variants: List<Product>, showPicker: Boolean, selected: Product -> filterVariants(variants, showPicker, selected) })
				.subscribeOnMainNextError(this::onVariantsChanged, Throwable::printStackTrace)
				.attachTo2()

		// When the picker opens, the bottom bar slides down by the view height minus its top; for
		// example a height of 1800 and a top of 1600 give translationY 200, which puts its top
		// edge on the bottom edge of the view, and closing returns it to 0.
		showVariantPicker
				.subscribeOnMainNextError({ isVisible ->

					binding.contentOverlay.setVisibleOrGone(isVisible)
					variantsAdapter.setCheckable(isVisible)

					binding.variantPickerExpandIv.setVisibleOrGone(!isVisible)
					binding.addToBasketContainer.animate().translationY(if (isVisible) (requireView().height - binding.addToBasketContainer.top).toFloat() else 0f).start()

				}, Throwable::printStackTrace)
				.attachTo2()

		// Enable change transitions after a short delay
		view?.postDelayed({ enableLayoutTransitions() }, 500)

		// skip(1) drops the value the BehaviorSubject replays on subscription, so only later open
		// and close changes are logged.
		showVariantPicker
				.skip(1)
				.subscribe(
						{ isVisible ->
							if (isVisible) {
								AnalyticsTracker.trackPreorderProdDetVariantsPickerOpen()
							} else {
								AnalyticsTracker.trackPreorderProdDetVariantsPickerClose()
							}
						},
						{ it.printStackTrace() }
				).attachTo2()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// addListener returns the transition, so a null here means there is no androidx
		// shared-element transition, and the picker check then runs at once instead of waiting for
		// the transition to end.
		val enterTransition = (sharedElementEnterTransition as? Transition)?.addListener(object : TransitionListenerAdapter() {

			override fun onTransitionEnd(transition: Transition) {
				showVariantPickerIfAllowed()
			}
		})

		if (enterTransition == null) {
			showVariantPickerIfAllowed()
		}

		// Waits at most 500 ms; bindProductImage starts the transition earlier once the image has
		// loaded, failed or is not needed.
		postponeEnterTransition(500, TimeUnit.MILLISECONDS)

		// The argument bundle is checked first and the saved state only as a fallback, under the
		// same "product" key.
		val product = arguments?.getParcelable<Product>("product") ?: savedInstanceState?.getParcelable("product")
		presenter.selectProduct(product)
	}


	/**
	 * While the picker is open, a back press only closes it and is reported as handled; otherwise
	 * false leaves back handling to the caller.
	 */
	override fun onBackPressed(): Boolean {
		if (showVariantPicker.value == true) {
			showVariantPicker.onNext(false)
			return true
		} else {
			return false
		}
	}

	private fun onShowPickerClick(v: View) {
		showVariantPicker.onNext(true)
	}

	private fun onHidePickerClick(v: View) {
		showVariantPicker.onNext(false)
	}

	private fun showVariantPickerIfAllowed() {
		// Comparing with false means the picker opens only from the closed state, and only when
		// the presenter reports variants.
		if (showVariantPicker.value == false && presenter.hasVariants()) {
			showVariantPicker.onNext(true)
		}
	}

	/**
	 * With variants A, B and C and B selected, a closed picker yields [B] and an open one yields
	 * all three; if the selected id is missing the result is empty, which hides the picker
	 * container.
	 */
	private fun filterVariants(variants: List<Product>, showPicker: Boolean, selected: Product): List<Product> {
		return when (showPicker) {
			true -> variants
			false -> variants.find { it.productId == selected.productId }?.let { listOf(it) } ?: emptyList()
		}
	}

	private fun onVariantsChanged(variants: List<Product>) {
		// The container needs both a non-empty list and a product with variants, so a lone product
		// never shows the picker row.
		binding.variantPickerContainer.setVisibleOrGone(!variants.isNullOrEmpty() && presenter.hasVariants())
		variantsAdapter.submitList(variants)
	}

	/**
	 * Enables CHANGING animations on the root, parent and content containers, but only on those
	 * that already have a LayoutTransition; initViews calls it 500 ms late so the first layout
	 * passes are not animated.
	 */
	private fun enableLayoutTransitions() {
		(view as? ViewGroup)?.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)
		(binding.parentContainer as? ViewGroup)?.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)
		(binding.contentContainer as? ViewGroup)?.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)
	}

	private fun bindProduct(product: Product) {

		val binding = this.binding

		// Listeners are reassigned on each bind; they call presenter methods and hold no product
		// reference.
		binding.moreInfoBtn.setOnClickListener { onMoreInfoButtonClick() }
		binding.addToBasket.setOnClickListener { onAddToBasket() }

		bindProductDetails(product)
		bindNutrition(product)
		bindCustomisation(product)
		bindQuantityCounter(product)
		bindAddToBasket(product)

		variantsAdapter.select(product.productId)

		// Each transition name includes the productId, so the shared-element names differ per
		// product.
		binding.titleText.transitionName = getString(R.string.transition_name_product_title, product.productId)
		binding.productImage.transitionName = getString(R.string.transition_name_product_image, product.productId)

	}

	private fun onMoreInfoButtonClick() {
		AnalyticsTracker.logEvent("Preorder_Prod_Det_MoreInfo_Click")
		toggleDetails()
	}

	private fun onAddToBasket() {
		AnalyticsTracker.logEvent("Preorder_Prod_Det_AddToBasket_Click")
		presenter.addToBasket()
	}

	private fun bindProductDetails(product: Product) {

		val binding = this.binding

		// Shows the variantId as the title when the presenter reports variants, and the label
		// otherwise.
		binding.titleText.text = if (presenter.hasVariants()) product.variantId else product.label
		bindProductImage(product)

		binding.shortDescription.setVisibleOrGone(!product.brand.isNullOrBlank())
		binding.shortDescription.text = product.brand

		binding.longDescription.setVisibleOrGone(!product.ingredients.isNullOrBlank())
		binding.longDescription.text = product.ingredients

		// The toggle appears only if ingredients, nutrition or tag categories exist; allergens
		// alone do not enable it.
		val showMoreInfo = !product.ingredients.isNullOrEmpty()
				|| product.nutritionInformation.isNotEmpty()
				|| product.tagCategories.isNotEmpty()
		binding.moreInfoBtn.setVisibleOrGone(showMoreInfo)
		binding.divider.setVisibleOrGone(binding.moreInfoBtn.isVisible)
		detailsExpanded = false
		binding.expandedDetailsContainer.setVisibleOrGone(false)
		binding.expandedDetailsDivider.setVisibleOrGone(true)

		// Allergens
		val allergenChips = product.allergens.map { it.title }
		binding.allergensContainer.setVisibleOrGone(allergenChips.isNotEmpty())
		allergenChips.map { title ->
			Chip(context).apply {
				text = title
				uiDecorator.styleOutlinedChip(this)
				isClickable = false
			}
		}.apply {

			// Old chips are removed with a delayed transition only when some exist, so the first
			// bind adds chips without animating.
			if(binding.allergensChipGroup.childCount > 0) {

				binding.allergensChipGroup.removeAllViews()


				TransitionManager.beginDelayedTransition(binding.allergensChipGroup)

			}

			forEach { binding.allergensChipGroup.addView(it) }

		}

		binding.descriptionCard.setVisibleOrGone(product.hasDescriptiveInfo())
	}

	private fun bindProductImage(product: Product) {

		val binding = this.binding

		// Three image modes: a dynamic image config uses the custom visualisation view, a blank
		// URL shows no image, and any other URL is loaded into productImage.
		if (product.dynamicImageConfig != null) {

			binding.productImage.setVisibleOrGone(false)

			binding.customProductVisualisationPadding.setVisibleOrGone(true)
			binding.customProductVisualisationIv.setVisibleOrGone(true)
			binding.customProductVisualisationIv.setUpWithProduct(product)

			startPostponedEnterTransition()

			// The threshold is half of default_margin; for example a 16 px margin gives 8 px, so
			// scrolling to y 8 or more animates the view to the lowered elevation over 100 ms, and
			// scrolling back below 8 returns it to 0.
			val elevation = (resourceManager.getDimensionPixelSize(R.dimen.default_margin) / 2).toFloat()
			val loweredElevation = resourceManager.getDimensionPixelSize(R.dimen.default_elevation_lowered).toFloat()

			binding.customProductVisualisationIv.elevation = 0f

			binding.contentScrollView.setOnScrollChangeListener { view: NestedScrollView?, x: Int, y: Int, oldX: Int, oldY: Int ->

				if (y >= elevation && binding.customProductVisualisationIv.elevation != loweredElevation && binding.customProductVisualisationIv.elevation == 0f) {
					ElevationAnimator.animate(binding.customProductVisualisationIv, binding.customProductVisualisationIv.elevation, loweredElevation, 100)
				} else if (y < elevation && binding.customProductVisualisationIv.elevation != 0f && binding.customProductVisualisationIv.elevation == loweredElevation) {
					ElevationAnimator.animate(binding.customProductVisualisationIv, binding.customProductVisualisationIv.elevation, 0f, 100)
				}
			}

		} else {

			if (product.imageUrl.isNullOrBlank()) {

				binding.productImage.setVisibleOrGone(false)

				binding.customProductVisualisationPadding.setVisibleOrGone(false)
				binding.customProductVisualisationIv.setVisibleOrGone(false)

				startPostponedEnterTransition()

			} else {

				binding.productImage.setVisibleOrGone(true)

				binding.customProductVisualisationPadding.setVisibleOrGone(false)
				binding.customProductVisualisationIv.setVisibleOrGone(false)

				// Pull image from menu item
				loadImage(binding.productImage, product.imageUrl, callback = object : Callback {

					override fun onSuccess() {
						startPostponedEnterTransition()
					}

					override fun onError(e: java.lang.Exception) {
						binding.productImage.setVisibleOrGone(false)
						startPostponedEnterTransition()
					}
				})
			}
		}
	}


	@SuppressLint("StringFormatInvalid")
	override fun isProductAvailable(product: Product): Single<Boolean> {
		// Availability is decided by PreorderHelper.confirmPrepTime, which gets the resources,
		// tenant settings and child fragment manager and emits a single Boolean.
		return PreorderHelper.confirmPrepTime(product, resourceManager, configDataManager, childFragmentManager)
	}

	@SuppressLint("StringFormatMatches")
	private fun bindAddToBasket(product: Product) {

		// Only available products get the button and the label subscription; the label shows count
		// and formatted price while the presenter reports the selection valid, and a fixed invalid
		// label otherwise.
		if (product.isAvailable) {
			binding.addToBasket.setVisibleOrGone(true)
			Observable.combineLatest(presenter.observePrice(), presenter.quantitySubject, presenter.observeAvailability(),
					Function3 { price: Double, count: Int, isValid: Boolean -> Triple(price, count, isValid) })
					.subscribe(
							{ (price, count, isValid) ->
								if (isValid) {
									binding.addToBasket.text = resourceManager.getString(R.string.add_item_to_basket_btn,
											StringPlaceholderData.withCount(count),
											StringPlaceholderData.withPrice(CurrencyFormatter.formatCurrency(resources, price)))
								} else {
									binding.addToBasket.text = resourceManager.getString(R.string.product_details_add_to_basket_invalid_btn)
								}
							},
							{ it.printStackTrace() }
					)
					.attachTo2()
		} else {
			binding.addToBasket.setVisibleOrGone(false)
		}
	}

    override fun addModifier(modifier: ProductModifier) {
        // Shows an error naming the modifier and its maximum option count, and nothing else.
        showError(getString(
                R.string.error_too_many_modifier_options,
                StringPlaceholderData.withTitle(modifier.title),
                StringPlaceholderData.withCount(modifier.maxOptionSelectionCount)
        ))
    }

	override fun removeModifier(modifier: ProductModifier) {
		// Shows an error naming the modifier and its minimum option count.
		showError(getString(
				R.string.error_too_few_modifier_options,
				StringPlaceholderData.withTitle(modifier.title),
				StringPlaceholderData.withCount(modifier.minOptionSelectionCount)
		))
	}

	private fun bindCustomisation(product: Product) {

		val binding = this.binding

		// Non-bundle modifiers are always kept; a bundle modifier is dropped when it has exactly
		// one product or exactly one option and that item is selected by default, so a bundle
		// whose single product is preselected is hidden.
		val customisations = product.modifiers.filter {
			!it.isBundleModifier || (it.products.size != 1 || !it.products[0].isSelectedByDefault) && (it.options.size != 1 || !it.options[0].isSelectedByDefault)
		}

		if (customisations.isNotEmpty() && product.isAvailable) {

			binding.customiseCard.setVisibleOrGone(true)

			val adapter: ProductModifierAdapter

			// The first adapter is kept across rebinds and only gets new lists; its callback logs
			// the change, asks the presenter to recompute price and availability, and clears the
			// custom visualisation if it is shown.
			val existingAdapter = binding.customisationsRecyclerView.adapter
			if (existingAdapter is ProductModifierAdapter) {
				adapter = existingAdapter
			} else {
				adapter = ProductModifierAdapter(uiDecorator, {
					AnalyticsTracker.logEvent("Preorder_Prod_Det_Product_Modified")
					presenter.updatePriceAndAvailability()
					if (binding.customProductVisualisationIv.isVisible()) {
						binding.customProductVisualisationIv.clearVisualisation()
					}
				})
				adapter.setHasStableIds(true)
				if (binding.customisationsRecyclerView.adapter != adapter) {
					binding.customisationsRecyclerView.adapter = adapter
				}
			}

			adapter.submitList(customisations)

		} else {
			// bindProduct runs this after bindProductDetails, so here the details are shown
			// expanded with no toggle, overriding the collapsed state set earlier.
			binding.customiseCard.setVisibleOrGone(false)
			hideDetailsSection()
		}
	}


	private fun bindNutrition(product: Product) {

		val binding = this.binding

		val nutrition = product.nutritionInformation
		binding.nutritionContainer.setVisibleOrGone(nutrition.isNotEmpty())
		// A new nutrition adapter is built and attached on each bind instead of being reused.
		val adapter = NutritionAdapter(uiDecorator)
		adapter.submitList(nutrition)
		binding.nutritionRecyclerView.adapter = adapter

		// Tags from all categories are flattened into one chip list, and the chips are replaced on
		// every bind without a transition.
		product.tagCategories
				.map { category -> category.tags.map { it.title } }
				.flatten()
				.apply {

					binding.tagsContainer.setVisibleOrGone(isNotEmpty())

					map { title ->
						Chip(context).apply {
							text = title
							uiDecorator.styleChip(this)
							isClickable = false
						}
					}
							.apply {
								binding.tagsChipGroup.removeAllViews()
								forEach { binding.tagsChipGroup.addView(it) }
							}
				}
	}

	private fun bindQuantityCounter(product: Product) {

		val binding = this.binding

		if (product.isAvailable) {
			binding.quantityCounter.setVisibleOrGone(true)
			binding.quantityCounter.setOnCountChangeListener { count -> onQuantityChanged(count) }

			// Allows 1 to 100 and resets the count to 1 on each bind.
			binding.quantityCounter.maxCount = 100
			binding.quantityCounter.minCount = 1

			binding.quantityCounter.count = 1
		} else {
			binding.quantityCounter.setVisibleOrGone(false)
		}
	}

	private fun onQuantityChanged(quantity: Int) {
		AnalyticsTracker.logEvent("Preorder_Prod_Det_Quantity_Changed")
		presenter.setQuantity(quantity)
	}

	private fun onVariantSelected(variant: Product) {

		// If the presenter accepts the variant the picker closes; otherwise the picker is toggled,
		// so a closed picker opens and an open one closes.
		if (presenter.canSelect(variant)) {
			AnalyticsTracker.trackPreorderProdDetVariantPicked()
			showVariantPicker.onNext(false)
		} else {
			val currentlyVisible = showVariantPicker.value ?: false
			showVariantPicker.onNext(!currentlyVisible)
		}
	}

	private fun hideDetailsSection() {

		val binding = this.binding

		binding.expandedDetailsContainer.setVisibleOrGone(true)
		binding.moreInfoBtn.setVisibleOrGone(false)
		binding.divider.setVisibleOrGone(false)
		binding.expandedDetailsDivider.setVisibleOrGone(false)
	}

	private fun toggleDetails() {
		setDetailsExpanded(!detailsExpanded)
	}

	private fun setDetailsExpanded(expanded: Boolean) {

		val binding = this.binding

		// Starting the delayed transition on the root view before the visibility and text change
		// animates the expand or collapse.
		TransitionManager.beginDelayedTransition(view as ViewGroup)

		binding.expandedDetailsContainer.setVisibleOrGone(expanded)
		binding.moreInfoBtn.setText(if (expanded) R.string.collapse_info_button else R.string.expand_info_button)

		// Stored last, so the next toggleDetails flips the state just applied.
		detailsExpanded = expanded
	}
}
