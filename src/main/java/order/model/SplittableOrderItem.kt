/*
 * Holds the display and claim state of one order item that can be split: title, price, claimant,
 * paid and available flags, and its related ids. equals requires matchesFields to agree and
 * inItemIndex to be equal, and it ignores the mutable selected flag. hashCode leaves selected out
 * as well and folds relatedIds in with a sum, so the result does not depend on their order.
 */
package order.model

import app.util.sameElements
import com.dorvono.peppersdk.model.order.OrderUser

data class SplittableOrderItem(
    val title: String,
    val subtitle: String?,
    val claimedBy: OrderUser?,
    val paid: Boolean,
    val relatedIds: List<String>,
    val price: Double,
    val inItemIndex: Int,
    @get:JvmName("isAvailable") val available: Boolean
) {
    /**
     * Declared in the body, so it is outside the generated copy and componentN functions as well
     * as equals and hashCode; copy yields an item with selected false.
     */
    @get:JvmName("isSelected") var selected = false

    // Compares the item's content, ignoring inItemIndex and selected
    fun matchesFields(other: SplittableOrderItem): Boolean {
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (claimedBy != other.claimedBy) return false
        if (paid != other.paid) return false
        // relatedIds is compared with the sameElements helper rather than List equality.
        if (!relatedIds.sameElements(other.relatedIds)) return false
        if (price != other.price) return false
        if (available != other.available) return false
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null, or any object of another class, fails here before the cast below.
        if (javaClass != other?.javaClass) return false

        other as SplittableOrderItem

        if (!matchesFields(other)) return false

        if (inItemIndex != other.inItemIndex) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (claimedBy?.hashCode() ?: 0)
        result = 31 * result + paid.hashCode()
        // Order-independent contribution of the related ids
        result = 31 * result + relatedIds.sumBy { it.hashCode() * 31 }
        result = 31 * result + price.hashCode()
        // inItemIndex is hashed because equals compares it; selected is omitted because equals
        // ignores it.
        result = 31 * result + inItemIndex
        result = 31 * result + available.hashCode()
        return result
    }
}
