/*
 * Shows the product's label and a counter from 1 to 20, relabels the add button with the total
 * price whenever the count changes, and on a tap passes the product and the count to the callback
 * and dismisses. The product travels in the arguments bundle; the callback is kept only in a field
 * set by newInstance.
 */
package productoptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.injection3.BaseBindingDialogFragment
import app.menu.Product
import app.strings.StringPlaceholderData
import app.ui.binding.SimpleProductDialogBinding
import app.util2.CurrencyFormatter
import com.elnono.tenants.blueowlcoffee.R

/**
 * Asks how many of a product without customisations to add to the basket; the button shows the
 * price of that many, and confirming hands the product and the count to the callback.
 */
class ProductOptionsFragment : BaseBindingDialogFragment<SimpleProductDialogBinding>() {

    /**
     * Not saved in the arguments, so a dialog recreated by the system has a null callback, and the
     * button then only dismisses.
     */
    private var callback: ((Product, Int) -> Unit)? = null

    /**
     * Read from the arguments on every access; the !! throws if the dialog was built without
     * newInstance.
     */
    private val product: Product
        get() = requireArguments().getParcelable<Product>(ARG_PRODUCT)!!

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> SimpleProductDialogBinding
        get() = SimpleProductDialogBinding::inflate

    override fun initViews() {
        binding.titleTv.text = product.label
        binding.quantityCounter.setMinCount(1)
        binding.quantityCounter.setMaxCount(MAX_QUANTITY)
        binding.quantityCounter.setCount(1)
        // Labels the button for the starting count of 1 without waiting for a change.
        updateButton(1)
        binding.quantityCounter.setOnCountChangeListener { count -> updateButton(count) }
        binding.addToBasket.setOnClickListener {
            callback?.invoke(product, binding.quantityCounter.count)
            dismissAllowingStateLoss()
        }
    }

    private fun updateButton(count: Int) {
        // Unit price times the count; for example, a count of 3 shows three times the product's
        // price.
        val price = CurrencyFormatter.formatCurrency(resources, product.price * count)
        binding.addToBasket.text = getString(R.string.preorder_oc2_basket_quantity_btn, StringPlaceholderData.withAmount(price))
    }

    companion object {
        private const val ARG_PRODUCT = "product"
        private const val MAX_QUANTITY = 20

        @JvmStatic
        fun newInstance(product: Product, callback: (Product, Int) -> Unit): ProductOptionsFragment =
            ProductOptionsFragment().apply {
                arguments = Bundle().apply { putParcelable(ARG_PRODUCT, product) }
                this.callback = callback
            }
    }
}
