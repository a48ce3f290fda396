/*
 * Shows the product from its arguments and wires its buttons to ProductDetailsPresenter. The
 * arguments bundle doubles as the screen's state. newInstance stores the product and a second copy
 * as the favourite, and each Save overwrites that copy. Add to basket sends the counter's quantity
 * and leaves the screen.
 */
package app.productdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.injection3.BaseFragment
import app.injection3.BaseView
import app.menu.Product
import app.ui.binding.FragmentProductDetailsBinding
import app.ui.modifiers.ModifierListView
import app.util.setVisibleOrGone
import app.util2.ImageLoader
import com.elnono.tenants.tenantname.features.preorder.PreOrderActivity

/**
 * The first-generation product screen, for a product with customisations: its picture and
 * descriptions, its modifiers to choose from, a quantity, and adding it to the basket.
 */
class ProductDetailsFragment : BaseFragment<BaseView, ProductDetailsPresenter, FragmentProductDetailsBinding>(), BaseView {

    /**
     * Lazy, so it is read from the arguments once, on first use; !! fails when the fragment was
     * made without newInstance.
     */
    private val product: Product by lazy { requireArguments().getParcelable<Product>(ARG_PRODUCT)!! }

    /** The favourite that Save replaces (as opened, then as last saved); null when opened from the menu or the basket. */
    private val favourite: Product?
        get() = requireArguments().getParcelable<Product>(ARG_FAVOURITE).takeIf { requireArguments().getBoolean(ARG_FROM_OPTIONS) }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProductDetailsBinding
        get() = FragmentProductDetailsBinding::inflate

    /**
     * The fragment serves as its own view for the presenter.
     */
    override val view2: BaseView
        get() = this

    override val screenName: String
        get() = "ProductDetails"

    override val toolbarTitle: String
        get() = product.label ?: ""

    override fun initViews() {
        (activity as? PreOrderActivity)?.setupToolbar(binding.toolbar)
        binding.toolbar.title = toolbarTitle
        binding.fixedToolbarTitle.text = product.label
        // The detail image wins; imageUrl is used only when detail is null.
        ImageLoader.loadImage(binding.productImage, product.detail ?: product.imageUrl)
        binding.shortDescription.text = product.brand
        binding.shortDescription.setVisibleOrGone(!product.brand.isNullOrBlank())
        binding.longDescription.text = product.ingredients
        // Blank ingredients hide the whole description card, while a blank brand hides only the
        // short description.
        binding.descriptionCard.setVisibleOrGone(!product.ingredients.isNullOrBlank())

        binding.customiseCard.setVisibleOrGone(product.modifiers.isNotEmpty())
        // Emptied first, so running initViews again does not stack a second modifier list.
        binding.customiseCardContents.removeAllViews()
        binding.customiseCardContents.addView(
            ModifierListView(requireContext(), uiDecorator, product.modifiers) { }
        )

        binding.quantityCounter.setMinCount(1)
        binding.quantityCounter.setCount(1)
        // An unavailable product can still be saved as a favourite; only adding it to the basket
        // is switched off.
        binding.addToBasket.isEnabled = product.isAvailable
        binding.addToBasket.setOnClickListener {
            presenter.addToBasket(product, binding.quantityCounter.count)
            navigationCallback.goBack()
        }
        binding.saveFavourite.setOnClickListener {
            presenter.saveFavourite(product, favourite)
            // Written into the live arguments, which are kept with the fragment's saved state, so
            // the replacement target survives the fragment being recreated.
            requireArguments().putParcelable(ARG_FAVOURITE, product.clone())
        }
    }

    companion object {
        private const val ARG_PRODUCT = "product"
        private const val ARG_FROM_OPTIONS = "fromOptions"
        private const val ARG_FAVOURITE = "favourite"

        /** fromOptions: the product was opened from a favourite's options (Edit favourite). */
        @JvmStatic
        fun newInstance(product: Product, fromOptions: Boolean): ProductDetailsFragment =
            ProductDetailsFragment().apply {
                // The product goes in twice: once to show and once as the favourite that Save
                // replaces. The favourite getter ignores that copy unless fromOptions is set.
                arguments = Bundle().apply {
                    putParcelable(ARG_PRODUCT, product.clone())
                    putBoolean(ARG_FROM_OPTIONS, fromOptions)
                    putParcelable(ARG_FAVOURITE, product.clone())
                }
            }
    }
}
