package product.ui

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.strings.StringPlaceholderData
import app.theme.UiDecorator
import base.BaseAdapter
import base.BaseViewHolder
import app.util.setVisibleOrGone
import com.elnono.tenants.blueowlcoffee.R
import app.ui.binding.RvItemProductModifierBinding
import app.ui.modifiers.MultiSelectOptionAdapter
import com.dorvono.peppersdk.model.menu.ProductModifier

class ProductModifierAdapter(private val uiDecorator: UiDecorator, private val onSelectionChanged: (() -> Unit)?) :
    BaseAdapter<ProductModifier, ProductModifierAdapter.ModifierViewHolder>(diffCallback) {

    /**
     * Items match by id, but their contents never compare equal. Every list update therefore
     * rebinds each row whose id survives, and its label and options are rebuilt from the new
     * modifier object.
     */
    class ModifierItemCallback : DiffUtil.ItemCallback<ProductModifier>() {
        override fun areItemsTheSame(oldItem: ProductModifier, newItem: ProductModifier) = oldItem.id == newItem.id

        // Contents are always treated as changed
        override fun areContentsTheSame(oldItem: ProductModifier, newItem: ProductModifier) = false
    }

    class ModifierViewHolder(parent: ViewGroup) :
        BaseViewHolder<RvItemProductModifierBinding>(parent, RvItemProductModifierBinding::inflate) {
        val titleView: TextView = binding.title
        val optionsView: RecyclerView = binding.optionsRv
        val selectedLabelView: TextView = binding.selectedLabelTv
    }

    /**
     * The label only appears for quantity-select modifiers and counts selected options plus
     * selected products. For example, 2 options and 1 product with a maximum of 5 give quantity 3
     * and required quantity 5.
     */
    private fun bindQuantityLabel(holder: ModifierViewHolder, modifier: ProductModifier) {
        if (modifier.shouldUseQuantitySelect()) {
            val allSelectedSize = modifier.selectedOptions.size + modifier.selectedProducts.size
            holder.selectedLabelView.apply {
                text = resources.getString(
                    R.string.product_details_quantity_modifier_label,
                    StringPlaceholderData.withQuantity(allSelectedSize.toString()),
                    StringPlaceholderData.FACTORY.withRequiredQuantity(modifier.maxOptionSelectionCount.toString())
                )
                setVisibleOrGone(true)
            }
        } else {
            holder.selectedLabelView.apply {
                // Cleared as well as hidden, so a recycled holder never shows the count from an
                // earlier row.
                text = null
                setVisibleOrGone(false)
            }
        }
    }

    /**
     * The item id is derived from the modifier id's hash, so a row keeps the same item id across
     * list updates.
     */
    override fun getItemId(position: Int) = getItem(position).id.hashCode().toLong()

    override fun onBindViewHolder(holder: ModifierViewHolder, position: Int) {
        val item = getItem(position)
        holder.titleView.text = item.title
        bindQuantityLabel(holder, item)
        // This cast depends on onCreateViewHolder having installed a MultiSelectOptionAdapter on
        // every holder.
        val optionsAdapter = holder.optionsView.adapter as MultiSelectOptionAdapter
        // Options take precedence, and products are shown only when a modifier has no options.
        // When both lists are empty, the nested adapter is not updated.
        if (item.options.size > 0) {
            optionsAdapter.updateData(
                item.options.map {
                    // Plain options are always passed as available, while products below pass
                    // their own isAvailable flag.
                    MultiSelectOptionAdapter.OptionItem(
                        it.id, it.title, it.price, it.image, true
                    )
                },
                item.selectedOptions,
                item.maxOptionSelectionCount,
                !item.isBundleModifier,
                item.shouldUseQuantitySelect()
            ) {
                // The owner is notified first. The label is then recomputed from the item's
                // selected options and products, so it shows whatever those lists hold once the
                // change has been made.
                onSelectionChanged?.invoke()
                bindQuantityLabel(holder, item)
            }
        } else if (item.products.size > 0) {
            optionsAdapter.updateData(
                item.products.map {
                    MultiSelectOptionAdapter.OptionItem(
                        it.id, it.title, it.price, it.image, it.isAvailable
                    )
                },
                item.selectedProducts,
                item.maxOptionSelectionCount,
                !item.isBundleModifier,
                item.shouldUseQuantitySelect()
            ) {
                onSelectionChanged?.invoke()
                bindQuantityLabel(holder, item)
            }
        }
    }

    /**
     * Colours and the nested adapter are set once per holder at creation, not on each bind, and
     * onBindViewHolder only refills that adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ModifierViewHolder(parent).apply {
        uiDecorator.applyTextAndLinkColors(titleView)
        uiDecorator.applyTextAndLinkColors(selectedLabelView)
        optionsView.adapter = MultiSelectOptionAdapter(uiDecorator)
    }

    companion object {
        /**
         * A single shared callback instance is passed to the BaseAdapter constructor for every
         * adapter created.
         */
        val diffCallback = ModifierItemCallback()
    }
}
