/*
 * Converts the menu into the app's product models, converts products into order items and back,
 * and works out preorder timing and status text. groupProductsByCategory builds each Product with
 * buildProduct and getModifiersForProduct, merges products that share a cacheKey through
 * selectRepresentativeProduct, and the result can be narrowed by filters from buildFilters via
 * filterMenuByFilters. buildOrderItem turns a configured Product into an OrderV4Item.
 * splitModifierItems moves modifier products out into child lines linked by a random reference id,
 * and flattenOrderItems and buildOrderHistory fold them back. Timing adds a prep padding from
 * items or products to the tenant's ready-period minutes, and confirmPrepTime wraps a confirmation
 * dialog in a Single; the object holds no state.
 */
package app.order.model

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.View
import androidx.fragment.app.FragmentManager
import app.dialog.CustomDialog
import app.dialog.DialogType
import app.menu.Product
import app.payment.LocalizedResources
import app.strings.StringPlaceholderData
import app.util.anyMatch
import app.util.groupByCount
import app.util.sameElements
import app.util.withQuantityPrefix
import app.util2.DateFormatter
import app.util2.DialogHelper
import com.elnono.tenants.blueowlcoffee.R
import com.elnono.tenants.tenantname.features.preorder_oc2.model.AttributeType
import com.elnono.tenants.tenantname.managers.TenantSettingsManager
import com.dorvono.peppersdk.model.common.MenuCategoryGroupDisplayCode
import com.dorvono.peppersdk.model.menu.Allergen
import com.dorvono.peppersdk.model.menu.MenuV4
import com.dorvono.peppersdk.model.menu.MenuV4Category
import com.dorvono.peppersdk.model.menu.MenuV4CategoryGroup
import com.dorvono.peppersdk.model.menu.MenuV4Product
import com.dorvono.peppersdk.model.menu.ProductModifier
import com.dorvono.peppersdk.model.menu.TagCategory
import com.dorvono.peppersdk.model.order.OrderV4
import com.dorvono.peppersdk.model.order.OrderV4Item
import com.dorvono.peppersdk.model.order.OrderV4ItemModifier
import com.dorvono.peppersdk.model.order.OrderV4ItemModifierOption
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.util.Date
import java.util.Hashtable
import java.util.UUID
import kotlin.math.abs

object PreorderHelper {

    /**
     * Adds option costs times their quantities and modifier-product costs times their quantities
     * to the item cost, then multiplies by the item quantity; a null modifier list adds 0.0.
     * Example: cost 3.0, one option 0.5 with quantity 2, one product 1.0 with quantity 1, item
     * quantity 2 gives (3.0 + 1.0 + 1.0) * 2 = 10.0.
     */
    fun getItemTotal(item: OrderV4Item): Double {
        return (item.cost + (item.modifiers?.mapNotNull { it.options?.sumOf { it.cost * it.quantity } }?.sum()
            ?: 0.0) + (item.modifiers?.mapNotNull { it.products?.sumOf { it.cost * it.quantity } }?.sum()
            ?: 0.0)) * item.quantity
    }

    /**
     * The item's own padding wins when it is positive. Otherwise the largest padding among the
     * modifier products is used, and 0 when neither is positive; option modifiers are never
     * consulted. Example: no item padding and products padded 5 and 10 gives 10.
     */
    fun getItemPrepTime(product: OrderV4Item): Int {
        if ((product.prepTimePadding?.toInt() ?: 0) > 0) {
            return (product.prepTimePadding ?: 0) as Int
        }
        // Null paddings rank as 0 in maxByOrNull, and the result is null when no modifier carries
        // products.
        val optionPrepTime =
            product.modifiers?.flatMap { it.products ?: listOf() }?.maxByOrNull {
                (it.prepTimePadding
                    ?: 0)
            }?.prepTimePadding
        if ((optionPrepTime?.toInt() ?: 0) > 0) {
            return (optionPrepTime ?: 0) as Int
        }
        return 0
    }

    /**
     * Reads maxQuantity first, which buildProduct fills from the menu product's prepTimePadding
     * and buildOrderItem copies back to the item's prepTimePadding. Then it falls back to the
     * largest modifier-product padding, and then to the largest value found by recursing into the
     * product's options; it returns 0 when none is positive.
     */
    fun getProductPrepTime(product: Product): Int {
        if ((product.maxQuantity?.toInt() ?: 0) > 0) {
            return (product.maxQuantity ?: 0) as Int
        }
        val optionPrepTime =
            product.modifiers.flatMap { it.products ?: listOf() }.maxByOrNull {
                (it.prepTimePadding
                    ?: 0)
            }?.prepTimePadding
        if ((optionPrepTime?.toInt() ?: 0) > 0) {
            return (optionPrepTime ?: 0) as Int
        }
        // The recursion stops at products whose options are null; an empty option list makes
        // maxOrNull return null, which counts as 0.
        val modifierPrepTime = product.options?.map { getProductPrepTime(it) }?.maxOrNull()
        if ((modifierPrepTime ?: 0) > 0) {
            return (modifierPrepTime ?: 0)
        }
        return 0
    }

    /**
     * Only the order-level padding counts here; the paddings of the individual items are not
     * consulted.
     */
    fun getOrderPrepTime(order: OrderV4): Int {
        return order.prepTimePadding ?: 0
    }

    /**
     * A null or empty list gives 0.
     */
    fun getMaxPrepTime(orderItems: List<OrderV4Item>?): Int {
        return orderItems?.maxOfOrNull { getItemPrepTime(it) } ?: 0
    }

    /**
     * Both bounds are tenant minutes shifted by the same padding. Example: start 10 and padding 5
     * give 15, while end 20 gives 25 in the function below.
     */
    fun getPreorderReadyPeriodStart(
        configDataManager: TenantSettingsManager,
        prepTimePadding: Int
    ): Int {
        return configDataManager.preOrderReadyPeriodStart + prepTimePadding
    }

    fun getPreorderReadyPeriodEnd(
        configDataManager: TenantSettingsManager,
        prepTimePadding: Int
    ): Int {
        return configDataManager.preOrderReadyPeriodEnd + prepTimePadding
    }

    /**
     * Formats both shifted bounds into the ready-time string; getTimeSlotText uses it for
     * FIRST_SLOT.
     */
    @SuppressLint("StringFormatMatches")
    fun getPreorderReadyText(
        resourceManager: Resources,
        configDataManager: TenantSettingsManager,
        prepTimePadding: Int
    ): String {
        return resourceManager.getString(
            R.string.preorder_time_until_ready_placehodler,
            StringPlaceholderData.fromPeriod(
                getPreorderReadyPeriodStart(configDataManager, prepTimePadding)
            ),
            StringPlaceholderData.toPeriod(
                getPreorderReadyPeriodEnd(configDataManager, prepTimePadding)
            )
        )
    }

    /**
     * Returns the minutes left until each shifted bound, measured from the order's creation.
     * Example: bounds 15 and 25 with 7.5 minutes elapsed gives diff 7 by Long division, so the
     * result is (8, 18). Bounds that have already passed come out as zero or negative values,
     * which getOrderStatusText relies on.
     */
    fun getPreorderReadyRange(
        order: OrderV4,
        configDataManager: TenantSettingsManager,
        prepTimePadding: Int
    ): Pair<Int, Int> {
        val timeSinceCreation = getElapsedMillis(order)

        val fromMinutes = getPreorderReadyPeriodStart(configDataManager, prepTimePadding)
        val toMinutes = getPreorderReadyPeriodEnd(configDataManager, prepTimePadding)

        // Because of abs, a creation time that lies ahead of the device clock also reduces the
        // remaining minutes instead of adding to them.
        val diff = abs(timeSinceCreation / (60 * 1000))

        return Pair((fromMinutes - diff).toInt(), (toMinutes - diff).toInt())
    }

    /**
     * The upper bound is checked first. Example: (-5, 0) gives the ready text, (-2, 3) gives the
     * soon text, and (4, 9) gives the range text.
     */
    @SuppressLint("StringFormatMatches")
    fun getOrderStatusText(
        fromMinutes: Int,
        toMinutes: Int,
        resourceManager: LocalizedResources
    ): String {
        return when {
            toMinutes <= 0 -> resourceManager.getString(R.string.order_status_ready)
            fromMinutes <= 0 -> resourceManager.getString(R.string.order_status_soon)
            else -> resourceManager.getString(
                R.string.order_status_time_left_placeholder,
                StringPlaceholderData.fromPeriod(fromMinutes),
                StringPlaceholderData.toPeriod(toMinutes)
            )
        }
    }

    @JvmStatic
    fun getOrderTimeText(
        order: OrderV4,
        resourceManager: LocalizedResources,
        configDataManager: TenantSettingsManager,
        showDate: Boolean = true
    ): String? {
        if (isOrderPending(order, configDataManager)) {
            val timeSlot = order.orderTimeSlot
            return if (timeSlot != null) {
                // A slot must carry both start and end; the !! operators throw when either is
                // missing.
                formatTimeSlotRange(timeSlot.start!!, timeSlot.end!!, resourceManager, showDate)
            } else {
                val (fromMinutes, toMinutes) = getPreorderReadyRange(
                    order, configDataManager, getOrderPrepTime(order = order)
                )
                getOrderStatusText(fromMinutes, toMinutes, resourceManager)
            }
        }
        return null
    }

    /**
     * The two TimeSlot constants are matched by equality before any other slot. Any other non-null
     * slot is formatted from its calendar times with showDate left at its default, and a null slot
     * yields an empty string.
     */
    fun getTimeSlotText(
        timeSlot: TimeSlot?,
        resourceManager: LocalizedResources,
        configDataManager: TenantSettingsManager,
        prepTimePadding: Int
    ): String {
        return when {
            timeSlot == TimeSlot.FIRST_SLOT ->
                getPreorderReadyText(resourceManager, configDataManager, prepTimePadding)
            timeSlot == TimeSlot.SECOND_SLOT -> resourceManager.getString(R.string.preorder_tiemslot_unavailable)
            timeSlot != null -> formatTimeSlotRange(Date(timeSlot.start.timeInMillis),
                Date(timeSlot.end.timeInMillis), resourceManager)
            else -> ""
        }
    }

    /**
     * Both strings are always computed, and the flags only choose which ones to return. Both flags
     * set gives the date, a space and the range; the date flag alone gives the date; the range
     * flag alone gives the range; neither gives "".
     */
    fun formatTimeSlotRange(
        timeSlotStart: Date,
        timeSlotEnd: Date,
        resourceManager: LocalizedResources,
        showDate: Boolean = true,
        showRange: Boolean = true
    ): String {
        var timeslotString = DateFormatter.formatRelativeDate(timeSlotStart, resourceManager, false)
        val toPlaceholder =
            DateFormatter.formatDateRange(timeSlotStart, timeSlotEnd, false, resourceManager)

        when {
            showDate && showRange -> timeslotString += " $toPlaceholder"
            showDate && !showRange -> timeslotString += ""
            !showDate && showRange -> timeslotString = toPlaceholder
            else -> timeslotString = ""
        }

        return timeslotString
    }

    /**
     * A missing createdAt counts from the epoch, so the result is then the whole current time in
     * milliseconds.
     */
    fun getElapsedMillis(order: OrderV4) = System.currentTimeMillis() - (order.createdAt?.time?.toLong() ?: 0L)

    /**
     * A null order is never pending. An order with a slot stays pending until the slot end plus
     * the tenant padding in minutes. Without a slot, it stays pending while the elapsed time is
     * under the shifted end plus that padding. Example: end 25, order padding 5 and tenant padding
     * 10 give 40 minutes, which is 2,400,000 ms.
     */
    fun isOrderPending(
        orderV4: OrderV4?,
        configDataManager: TenantSettingsManager
    ): Boolean {
        val timeDiff: Long

        if (orderV4 != null) {
            val orderTimeSlot = orderV4.orderTimeSlot
            if (orderTimeSlot != null) {
                val timeSlotEnd = (orderTimeSlot.end?.let {
                    // A slot without an end falls back to a Date made before the Date().before
                    // comparison, so that check comes out false unless the clock steps back.
                    Date(it.time + configDataManager.preOrderReadyPeriodPadding * 60 * 1000L)
                } ?: Date())
                return Date().before(timeSlotEnd)
            }

            // The sum is widened to Long before being multiplied into milliseconds, so the product
            // is computed in Long arithmetic.
            timeDiff = (getPreorderReadyPeriodEnd(
                configDataManager,
                getOrderPrepTime(orderV4)
            ) + configDataManager.preOrderReadyPeriodPadding).toLong() * 60 * 1000
            // With no createdAt the elapsed time is the full epoch time, so the order counts as
            // not pending.
            return System.currentTimeMillis() - (orderV4.createdAt?.time ?: 0L) < timeDiff
        }
        return false
    }

    /**
     * Some builder fields take values of a different kind: name holds the category id, description
     * holds the category title, detail holds the full image URL, and maxQuantity holds the
     * product's prepTimePadding. Other code in this object reads them back with those meanings.
     * The product is available only when both it and its category are available.
     */
    fun buildProduct(
        menu: MenuV4, product: MenuV4Product, category: MenuV4Category,
    ): Product {
        return Product.builder()
            .setName(category.id)
            .setDescription(category.title)
            .setProductId(product.id)
            .setLabel(product.title)
            .setBrand(product.shortDescription)
            .setIngredients(product.longDescription)
            .setDetail(product.imageUrl)
            .setImageUrl(product.listingImageUrl)
            .setPrice(product.price)
            .setAvailable(product.isAvailable && category.isAvailable)
            .setSortOrder(product.sort)
            .setNutritionFromMenuV4Product(product.nutritionalInformation)
            .setModifiers(getModifiersForProduct(product.productModifierIds ?: listOf(), category, menu))
            .setVariantInfo(product.productGroupId, product.productGroupName, product.isGroupDefault)
            .setDynamicImageConfig(product.dynamicImageConfig)
            .setMaxQuantity(product.prepTimePadding)
            .apply {
                // Tags and allergens are set only when the menu options supply those lists;
                // otherwise the builder keeps its own defaults.
                menu.options?.tagCategories?.let { tagCategories ->
                    setTagCategories(
                        filterTagCategories(
                            product.tagIds ?: listOf(),
                            tagCategories
                        )
                    )
                }
                menu.options?.allergens?.let { allergens ->
                    setAllergens(
                        filterAllergensById(
                            product.allergensIds ?: listOf(),
                            allergens
                        )
                    )
                }
            }
            .build()
    }

    /**
     * Resolves the ids in the given order against this category's modifiers only, and drops
     * unknown ids. Each match is copied into a ProductModifier, sorted, given its default
     * selections, and filled with data from the menu's products. The function returns only
     * modifiers that still have options or products after removal.
     */
    fun getModifiersForProduct(
        modifierIds: List<String>,
        category: MenuV4Category,
        menu: MenuV4
    ): List<ProductModifier> {
        if (modifierIds.isEmpty()) {
            return listOf()
        }

        // Maps each category id to its products and skips empty categories; for a repeated
        // category id, toMap keeps the last one.
        val optionsMap = menu.categories
            .map { it.id to it.products }
            .filter { it.second.isNotEmpty() }
            .toMap()

        val productModifiers = modifierIds
            .mapNotNull { id -> category.modifiers.firstOrNull { it.id == id } }
            .map { modifier ->
                ProductModifier(modifier).apply {

                    // Collects modifier products that have no matching product in any category, so
                    // that they can be removed below.
                    val unavailableProductIds = mutableListOf<String>()

                    // sort options and products in place by their natural order
                    options.sort()
                    products.sort()

                    // select all default options, by default limit to selection count
                    selectedOptions =
                        options.filter { it.isSelectedByDefault }.map { it.id }
                            .take(maxOptionSelectionCount).toMutableList()
                    // Default product selections are capped by the same maxOptionSelectionCount as
                    // options. Both lists are chosen before the inactive entries are removed
                    // further down.
                    selectedProducts =
                        products.filter { it.isSelectedByDefault }.map { it.id }
                            .take(maxOptionSelectionCount).toMutableList()

                    // any stops at the first category that contains the id, so that category, in
                    // map order, supplies the data and the categoryId.
                    products.forEach { modifierProduct ->
                        val found = optionsMap.any {
                            val option = it.value.firstOrNull { it.id == modifierProduct.id }

                            if (option != null) {
                                modifierProduct.title = option.title
                                modifierProduct.price = option.price
                                modifierProduct.image = option.listingImageUrl ?: option.imageUrl
                                // buildOrderItem later copies this categoryId and the
                                // prepTimePadding set below into the order option; getItemPrepTime
                                // and getProductPrepTime read the padding.
                                modifierProduct.categoryId = it.key
                                modifierProduct.isAvailable = option.isAvailable
                                modifierProduct.prepTimePadding = option.prepTimePadding
                            }

                            option != null
                        }

                        // A product that no category contains is removed at the products filter
                        // below, even when it is active.
                        if (!found) {
                            unavailableProductIds.add(modifierProduct.id)
                        }
                    }

                    // remove inactive options
                    options = options.filter { it.active }
                    products = products.filter { it.active && !unavailableProductIds.contains(it.id) }
                }
            }

        // remove empty product modifiers
        return productModifiers.filter { it.options.isNotEmpty() || it.products.isNotEmpty() }.toList()
    }

    /**
     * Groups the product's tag ids by category with groupTagsById, keeps only the categories the
     * menu knows, and trims each one to the product's tags. Categories left with no tags are
     * dropped. Example: ids "diet.vegan" and a menu category diet with tags vegan and gf give diet
     * with only vegan.
     */
    fun filterTagCategories(tagIds: List<String>, tagCategories: List<TagCategory>) =
        groupTagsById(tagIds)
            .mapNotNull { (categoryId, tagIds) ->
                val category = tagCategories.firstOrNull { it.id == categoryId }
                category?.let { it to tagIds }
            }
            .map { (category, tagIds) ->
                category.copyWithTags(category.tags.filter { tag ->
                    tagIds.contains(tag.id)
                })
            }
            .filter { it.tags.isNotEmpty() }

    /**
     * The result keeps the order of the menu's allergen list; ids the menu does not list are
     * ignored.
     */
    fun filterAllergensById(
        allergenIds: List<String>,
        allergens: List<Allergen>
    ): List<Allergen> {
        return allergens.filter { allergenIds.contains(it.id) }
    }

    /**
     * Splits each id on '.' or '/' and drops trailing empty parts. The first part becomes the key
     * and the second part is added to that key's list. Example: "a/b" and "a.c.d" give a → [b, c],
     * and the third part is ignored. An id with fewer than two parts makes name[1] throw.
     * Hashtable gives no fixed iteration order, so callers see the groups in an unspecified order.
     */
    fun groupTagsById(ids: List<String>): Map<String, List<String>> {
        return ids.fold(Hashtable<String, MutableList<String>>()) { acc, element ->
            val split = element.split(Regex("[./]"))
            val index = split.indexOfLast { s -> s.isNotEmpty() }
            val name = if (index < 0) listOf() else split.take(index + 1)
            acc.getOrPut(name[0]) { mutableListOf() }.add(name[1])
            acc
        }
    }

    /**
     * Returns the groups keyed by their map key, sorted by sort. It drops groups that resolve to
     * HIDDEN and groups with no category that is both visible and has products in mappedMenu. A
     * menu without category groups gives an empty map. toMap keeps the sorted order.
     */
    fun buildCategoryGroups(
        mappedMenu: Map<MenuV4Category, List<Product>>,
        originalMenu: MenuV4,
        defaultCategoryGroupDisplayCode: MenuCategoryGroupDisplayCode
    ): Map<String, MenuCategoryGroup> {
        // Indexes the built categories by id, so the group's categoryIds can be looked up in
        // constant time.
        val categoryMap = mutableMapOf<String, Pair<MenuV4Category, List<Product>>>()
        mappedMenu.forEach { (category, products) ->
            categoryMap[category.id] = category to products
        }

        return originalMenu.categoryGroups
            ?.toList()
            ?.sortedBy { it.second.sort }
            ?.filter {
                // A group with no display code of its own is judged by
                // defaultCategoryGroupDisplayCode.
                it.second.resolveDisplayCode(defaultCategoryGroupDisplayCode) != MenuCategoryGroupDisplayCode.HIDDEN
            }
            ?.filter { group ->
                group.second.categoryIds.any { id ->
                    val categoryPair = categoryMap[id]
                    categoryPair != null
                            && categoryPair.first.isVisible
                            && categoryPair.second.isNotEmpty()
                }
            }
            ?.map {
                val categoryGroup = it.second
                it.first to MenuCategoryGroup(
                    categoryGroup.id,
                    categoryGroup.title,
                    categoryGroup.categoryIds,
                    categoryGroup.sort,
                    categoryGroup.imageUrl,
                    categoryGroup.displayCode == MenuCategoryGroupDisplayCode.LARGE
                )
            }
            ?.toMap() ?: mapOf()
    }

    /**
     * A null displayCode falls back to the given default.
     */
    private fun MenuV4CategoryGroup.resolveDisplayCode(
        defaultValue: MenuCategoryGroupDisplayCode
    ): MenuCategoryGroupDisplayCode = displayCode ?: defaultValue

    /**
     * Flattens every category, keeps the products that pass, and regroups them by product name,
     * which buildProduct set to the category id. Categories with no passing product disappear from
     * the result. Each product's name must match a key's id, or the !! throws.
     */
    fun filterMenuByFilters(
        menu: Map<MenuV4Category, List<Product>>,
        filters: List<PreorderFilter>
    ): Map<MenuV4Category, List<Product>> {
        // perf optimization to skip filtering when none are selected
        if (filters.isEmpty()) return menu

        return menu.values
            // flatten all items
            .flatten()
            // filter out anything that doesn't match
            .filter { product -> passesFilters(product, filters) }
            // group filtered products by their original parent category
            .groupBy { it.name }
            // transform to match expected map
            .mapKeys { (groupId, _) -> menu.keys.firstOrNull { it.id == groupId }!! }
    }

    /**
     * The product and every one of its options must pass both the allergen and the tag checks;
     * with null options only the product itself is checked.
     */
    fun passesFilters(product: Product, filters: List<PreorderFilter>): Boolean {
        // perf optimization
        if (filters.isEmpty()) return true

        // Filters whose type is neither TAG nor ALLERGEN take part in no check.
        val tagFilters = filters.filter { it.type == AttributeType.TAG }
        val allergenFilters = filters.filter { it.type == AttributeType.ALLERGEN }

        val matchesFilters = passesAllergenFilter(product, allergenFilters)
                && passesTagFilter(product, tagFilters)

        return matchesFilters && product.options?.all {
            passesAllergenFilter(
                it,
                allergenFilters
            )
                    && passesTagFilter(it, tagFilters)
        } ?: true
    }

    /**
     * An item passes the allergen filter if and only if it does NOT have one of the
     * allergen ingredients marked as an allergen. Items with no allergen info always
     * pass.
     */
    fun passesAllergenFilter(product: Product, filters: List<PreorderFilter>): Boolean =
        filters.isEmpty()
                || product.allergens.isNullOrEmpty()
                || filters.none { filter ->
            product.allergens.anyMatch {
                // Example: filters [nuts] against allergens [milk, nuts] fail, while allergens
                // [milk] pass.
                it.id == filter.filterId
            }
        }

    /**
     * An item passes the tag filter if and only if every filter matches one of its
     * tag categories. eg if filters = GLUTEN-FREE, VEGAN:
     * Item A has the categories (GLUTEN-FREE, NON-VEGAN), Item B has the
     * categories (GLUTEN-FREE, VEGAN).
     * The only item that passes the filter in this case is Item B, since it has categories
     * that satisfy both filters. Item A is filtered out because it does not satisfy the
     * VEGAN filter
     */
    fun passesTagFilter(product: Product, filters: List<PreorderFilter>): Boolean {
        // Filter ids are compared with the ids of the product's tag categories, not with
        // individual tag ids. When there is at least one filter, a product with no tag categories
        // fails.
        return filters.isEmpty()
                || (product.tagCategories.isNotEmpty()
                && filters.all { tag ->
            product.tagCategories.anyMatch {
                it.id == tag.filterId
            }
        })
    }

    /**
     * A null menu gives no groups. All allergens form one group with an empty id and title,
     * present only when the list is non-empty. Each tag category marked filter becomes its own
     * group.
     */
    fun buildFilters(menu: MenuV4?): List<MenuFilterGroup> {
        if (menu == null) {
            return listOf()
        }

        val allergenFilters = menu.options?.run {
            this.allergens
                ?.takeIf { it.isNotEmpty() }
                ?.let { allergens ->
                    MenuFilterGroup(
                        AttributeType.ALLERGEN,
                        "",
                        "",
                        allergens.map {
                            MenuFilter(
                                it.id,
                                it.title
                            )
                        }
                    )
                }
        }

        val tagFilters = menu.options
            ?.tagCategories
            ?.filter { it.filter }
            ?.map { group ->
                MenuFilterGroup(
                    AttributeType.TAG,
                    group.id,
                    group.title,
                    group.tags.map {
                        MenuFilter(
                            it.id,
                            it.title
                        )
                    }
                )
            } ?: listOf()

        // The allergen group, when there is one, comes first, followed by the tag groups in menu
        // order.
        return listOfNotNull(allergenFilters) + tagFilters
    }

    /**
     * The same reference, including both being null, counts as equivalent. Quantity and cost are
     * not compared, so items that differ only in those count as equivalent.
     */
    fun areItemsEquivalent(item: OrderV4Item?, other: OrderV4Item?): Boolean {
        if (item === other) {
            return true
        }

        if (item == null || other == null) return false

        return item.categoryId == other.categoryId
                && item.productId == other.productId
                && areModifiersEqual(item.modifiers, other.modifiers)
    }

    /**
     * The == check covers two null lists and equal lists. Otherwise options, and then products,
     * are flattened across all modifiers before comparison, so modifier ids, and which modifier
     * held an entry, play no part.
     */
    fun areModifiersEqual(
        modifiers1: List<OrderV4ItemModifier>?,
        modifiers2: List<OrderV4ItemModifier>?
    ): Boolean {
        if (modifiers1 == modifiers2) {
            return true
        }

        if (modifiers1 == null || modifiers2 == null) return false

        val modifierOptions1 = modifiers1.mapNotNull { it.options }.flatten()
        val modifierOptions2 = modifiers2.mapNotNull { it.options }.flatten()

        // first check options
        if (modifierOptions1.size != modifierOptions2.size) return false
        if (!modifierOptions1.sameElements(modifierOptions2)) return false

        val modifierProducts1 = modifiers1.mapNotNull { it.products }.flatten()
        val modifierProducts2 = modifiers2.mapNotNull { it.products }.flatten()

        // then check products
        if (modifierProducts1.size != modifierProducts2.size) return false
        if (!modifierProducts1.sameElements(modifierProducts2)) return false

        return true
    }

    /**
     * A null item gives null. Line one lists option modifiers as "Name: a, 2 x b", with repeated
     * option ids counted; line two lists every modifier product with its quantity prefix. Blank
     * lines are dropped, so an item without modifiers gives "". Example: Milk with oat, oat gives
     * "Milk: 2 x oat".
     */
    fun getItemDescription(orderItem: OrderV4Item?): String? {
        if (orderItem == null) return null

        val options = orderItem.modifiers
            ?.filter { !it.options.isNullOrEmpty() }
            ?.map { modifier ->
                modifier.name.orEmpty() to modifier.options
                    ?.groupByCount { it.id }
                    ?.joinToString(separator = ", ") { (count, option) ->
                        if (count > 1) {
                            "$count x ${option.name}"
                        } else {
                            "${option.name}"
                        }
                    }
            }
            ?.joinToString(separator = ", ") { "${it.first}: ${it.second}" }

        // Products from all modifiers share one comma-separated line; entries whose
        // quantity-prefixed name is null are skipped.
        val products = orderItem.modifiers
            ?.filter { !it.products.isNullOrEmpty() }
            ?.mapNotNull { it.products }
            ?.flatten()
            ?.mapNotNull { it.name.withQuantityPrefix(it.quantity) }
            ?.joinToString(separator = ", ")

        return listOfNotNull(options, products)
            .filter { it.isNotBlank() }
            .joinToString(separator = "\n")
    }

    /**
     * Same layout as getItemDescription, but for a product that has not been ordered yet. Selected
     * ids are resolved against the modifier's options and products, and ids with no match are
     * skipped. Option groups are joined with joinToString's default ", ".
     */
    fun getProductDescription(product: Product): String {
        val optionsString = product.modifiers
            .filter { !it.options.isNullOrEmpty() && !it.selectedOptions.isNullOrEmpty() }
            .map { modifier ->
                modifier.title.orEmpty() to modifier.selectedOptions
                    .mapNotNull { id ->
                        modifier.options.firstOrNull { opt ->
                            opt.id == id
                        }
                    }.groupByCount { it.id }
                    .joinToString(separator = ", ") { (count, option) ->
                        if (count > 1) {
                            "$count x ${option.title}"
                        } else {
                            option.title.orEmpty()
                        }
                    }
            }
            .joinToString { "${it.first}: ${it.second}" }

        // Counts are taken across all modifiers together. Example: selectedProducts [a, a] in one
        // modifier and [a] in another give a single entry for a with the count 3.
        val productsString = product.modifiers
            .filter { !it.products.isNullOrEmpty() && !it.selectedProducts.isNullOrEmpty() }
            .map { modifier ->
                modifier.selectedProducts
                    .mapNotNull { id ->
                        modifier.products.firstOrNull { prod ->
                            prod.id == id
                        }
                    }
            }
            .flatten()
            .groupByCount { it.id }
            .joinToString(separator = ", ") { (count, modifierProduct) ->
                modifierProduct.title.withQuantityPrefix(count)
            }

        return listOfNotNull(optionsString, productsString)
            .filter { it.isNotBlank() }
            .joinToString(separator = "\n")
    }

    /**
     * An unavailable product gives null. Each modifier becomes an options modifier when it has
     * options and selections, otherwise a product modifier when it has products and selections,
     * otherwise nothing. A modifier that has both options and products is therefore sent with its
     * options only.
     */
    fun buildOrderItem(product: Product, quantity: Int): OrderV4Item? {
        if (!product.isAvailable) return null

        val modifiers = product.modifiers.map {
            when {
                // Each selected option id becomes its own entry, so repeated ids are not merged
                // into a count here.
                it.options.size > 0 && it.selectedOptions.size > 0 -> {
                    OrderV4ItemModifier.createOptionsModifier(
                        it.id,
                        it.title,
                        it.selectedOptions.mapNotNull { opt -> it.options.firstOrNull { it.id == opt } }
                            .map { opt -> OrderV4ItemModifierOption.create(opt.id, opt.title, opt.price) })
                }
                it.products.size > 0 && it.selectedProducts.size > 0 -> {
                    OrderV4ItemModifier.createProductModifier(
                        it.id,
                        it.title,
                        it.selectedProducts.groupByCount { it }
                            .mapNotNull { (count, productId) ->
                                it.products.firstOrNull { it.id == productId }?.let { count to it }
                            }
                            .map { (count, modifierProduct) ->
                                OrderV4ItemModifierOption.create(
                                    modifierProduct.id,
                                    modifierProduct.title,
                                    modifierProduct.price,
                                    count,
                                    modifierProduct.categoryId,
                                    modifierProduct.prepTimePadding
                                )
                            }
                    )
                }
                else -> null
            }
        }.filterNotNull()

        // buildProduct stored the category id and title in name and description, and maxQuantity
        // holds the prep padding. The product name gets the variantId prefix when one is set.
        return OrderV4Item.OrderV4ItemBuilder()
            .setCategoryId(product.name)
            .setCategoryName(product.description)
            .setProductId(product.productId)
            .setProductName(
                if (product.variantId.isNullOrBlank()) {
                    product.label
                } else {
                    "${product.variantId} ${product.label}"
                }
            )
            .setCost(product.price)
            .setQuantity(quantity)
            .setModifiers(modifiers)
            .setPrepTimePadding(product.maxQuantity)
            .createOrderV4Item()
    }

    /**
     * An item whose modifiers carry products becomes a parent line and one child line per modifier
     * product, linked by a fresh random UUID. Example: parent quantity 2 and a product quantity 3
     * give a child quantity of 6. Other items pass through unchanged; flattenOrderItems and
     * buildOrderHistory undo the split.
     */
    fun splitModifierItems(orderItems: List<OrderV4Item>): List<OrderV4Item> {
        val itemsWithChildren = mutableListOf<OrderV4Item>()
        orderItems.forEach { rawItem ->
            val children = rawItem.modifiers?.filter { !it.products.isNullOrEmpty() }
            if (children.isNullOrEmpty()) {
                itemsWithChildren.add(rawItem)
            } else {
                val referenceId = UUID.randomUUID().toString()
                itemsWithChildren.add(
                    rawItem.alter()
                        .setModifiers(rawItem.modifiers?.filter { it.products.isNullOrEmpty() })
                        .setCost(rawItem.cost)
                        .setReferenceId(referenceId)
                        .createOrderV4Item()
                )
                itemsWithChildren.addAll(
                    children.mapNotNull { it.products }
                        .flatten()
                        .map {
                            OrderV4Item.OrderV4ItemBuilder()
                                .setProductId(it.id)
                                .setProductName(it.name)
                                // multiply by the parent item's quantity as well
                                .setQuantity(it.quantity * rawItem.quantity)
                                .setCost(it.cost + it.taxToAdd)
                                .setCategoryId(it.externalId)
                                .setParentReferenceId(referenceId)
                                .createOrderV4Item()
                        }
                )
            }
        }

        return itemsWithChildren
    }

    /**
     * Rebuilds each parent, one with a referenceId and no parentReferenceId, from its children,
     * and keeps ordinary items unchanged. Every line with a parentReferenceId is left out of the
     * result, including one whose parent is not in the list. Children are found by scanning the
     * whole list once per parent.
     */
    fun flattenOrderItems(orderItems: List<OrderV4Item>): List<OrderV4Item> {
        val flattenedList = mutableListOf<OrderV4Item>()

        orderItems.forEach { orderItem ->
            // process all parent items
            if (!orderItem.referenceId.isNullOrBlank() && orderItem.parentReferenceId.isNullOrBlank()) {
                val childrenToAdd = orderItem.modifiers?.toMutableList() ?: mutableListOf()

                val productItems = orderItems
                    // find all child items of this order item by filtering by their parent ID
                    .filter { it.parentReferenceId == orderItem.referenceId }
                    // reverse lookup order item to modifier product
                    // we divide by item quantity to handle the use case of an order item having multiple quantity
                    // and also in the case of having a parent item, that item's quantity is multiplied so we have to
                    // fix that
                    .map {
                        OrderV4ItemModifierOption.create(
                            it.productId,
                            it.productName,
                            it.cost,
                            it.quantity / orderItem.quantity,
                            it.categoryId,
                            it.prepTimePadding
                        )
                    }

                // Any remaining product modifiers are removed so that only the rebuilt one below
                // lists products; option modifiers stay.
                childrenToAdd.removeAll { !it.products.isNullOrEmpty() }

                if (productItems.isNotEmpty()) {
                    // All children go into one product modifier with an empty id and a null name,
                    // whatever modifiers they came from.
                    childrenToAdd.add(
                        OrderV4ItemModifier.createProductModifier(
                            "",
                            null,
                            productItems
                        )
                    )
                }

                flattenedList.add(
                    orderItem
                        .alter()
                        // set modifiers
                        .setModifiers(childrenToAdd)
                        .createOrderV4Item()
                )
            } else if (orderItem.parentReferenceId.isNullOrBlank()) {
                flattenedList.add(orderItem)
            }
        }

        return flattenedList
    }

    /**
     * Turns past orders into reorderable products. An order is skipped when it has no items or
     * when any line, child lines included, has no available menu match. take(count) runs after
     * every order has been mapped, and a missing createdAt becomes the current time.
     */
    fun buildOrderHistory(
        menu: Map<MenuV4Category, List<Product>>,
        orders: List<OrderV4>,
        count: Int
    ): List<RecentOrder> {
        return orders.mapNotNull { cachedOrder ->
            val orderKey = cachedOrder.orderItems

            if (orderKey.isNullOrEmpty()) return@mapNotNull null

            val productsForOrder = orderKey.mapNotNull {
                // The menu is flattened again for each order line.
                val found = findMatchingProduct(menu.values.flatten(), it)

                found?.let { product -> it to product }
            }

            // The match is all or nothing: a single unmatched line drops the whole order.
            if (productsForOrder.size != orderKey.size) return@mapNotNull null

            val items =
                productsForOrder.mapNotNull r@{ (orderItem, product) ->
                    // process parent items together with their child items
                    if (!orderItem.referenceId.isNullOrBlank() && orderItem.parentReferenceId.isNullOrBlank()) {
                        val modifiersProcessed = ArrayList<ProductModifier>()
                        // The quantity kept for each child is the split-out one, divided back
                        // by the parent quantity.
                        val childItemsMap =
                            // find all child items of this order item
                            productsForOrder.filter { it.first.parentReferenceId == orderItem.referenceId }
                                .map { it.second.productId to it.first.quantity / orderItem.quantity }

                        // Every product modifier gets its selections rebuilt from the children
                        // whose id it lists; a child listed by two modifiers is added to both.
                        // Modifiers without products are kept as they are.
                        product.modifiers.forEach { mod ->
                            if (!mod.products.isNullOrEmpty()) {
                                val newMod = mod.copy()
                                val selections = mutableListOf<String>()
                                childItemsMap.forEach { child ->
                                    // do modifiers have any products matching this child modifier
                                    if (mod.products?.any { it.id == child.first } == true) {
                                        // add the child product once per ordered unit
                                        repeat(child.second) {
                                            selections.add(child.first)
                                        }
                                    }
                                    // if not, the child must not have been this modifier
                                }
                                // set quantity
                                newMod.selectedProducts = selections
                                modifiersProcessed.add(newMod)
                            } else {
                                modifiersProcessed.add(mod)
                            }
                        }

                        val productWithQuantity =
                            product.toBuilder().setModifiers(modifiersProcessed).build()

                        // The rebuilt product carries the parent's quantity, and its children
                        // reappear as selections instead of separate entries.
                        return@r RecentOrder.RecentOrderItem(productWithQuantity, orderItem.quantity)
                    }

                    return@r if (orderItem.parentReferenceId.isNullOrBlank()) {
                        RecentOrder.RecentOrderItem(product, orderItem.quantity)
                    } else {
                        // is a child item, children are only processed together with their parent
                        null
                    }
                }

            RecentOrder(cachedOrder.createdAt ?: Date(), items)
        }.take(count)
    }

    /**
     * Searches depth first. A product with options is searched only through its options, and when
     * none of them matches the search moves on to the next product. A leaf matches by productId
     * and availability. An order item without modifiers returns a copy of the product.
     */
    fun findMatchingProduct(
        allProducts: List<Product>,
        orderItem: OrderV4Item
    ): Product? {
        allProducts.forEach { product ->
            // if a product has multiple products under the same product id, exhaust downward until none
            if (product.options?.isNotEmpty() == true) {
                val found = findMatchingProduct(product.options ?: listOf(), orderItem)

                // we found a result in the children of this product
                if (found != null) {
                    return found
                }
                // Returning to forEach skips to the next product and does not end the search.
                return@forEach
            }

            // these are terminal conditions
            if (orderItem.productId == product.productId && product.isAvailable) {
                if (orderItem.modifiers.isNullOrEmpty()) return product.toBuilder().build()
                // this is to handle copy modifiers with option id's, convert to product modifiers and copy them over
                val modifiers = orderItem.modifiers.mapNotNull { itemModifier ->
                    val prodModifier = product.modifiers.firstOrNull { it.id == itemModifier.id }

                    if (prodModifier != null) itemModifier to prodModifier else null
                }

                // If any modifier id from the order is missing on this product, the search
                // continues with later products.
                if (modifiers.size != orderItem.modifiers.size) return@forEach

                // convert the product modifiers from generic modifiers
                val mappedProductModifiers = modifiers.map { (itemModifier, prodModifier) ->
                    val selectedOptions = itemModifier.options
                        ?.mapNotNull opt@{ opt ->
                            prodModifier.options.firstOrNull { it.id == opt.id }?.id
                        }
                        ?: listOf()

                    val selectedProducts = itemModifier.products
                        ?.mapNotNull opt@{ prod ->
                            prodModifier.products.firstOrNull { it.id == prod.id }?.id
                        }
                        ?: listOf()

                    // if we weren't able to map all item, return null, as we cannot find this product
                    val fullMatch = (itemModifier.options?.size ?: 0) == selectedOptions.size
                            && (itemModifier.products?.size ?: 0) == selectedProducts.size

                    if (fullMatch) {
                        prodModifier.copyWithSelectedOptions(
                            selectedOptions
                        )
                            .copyWithSelectedProducts(
                                selectedProducts
                            )
                    } else {
                        null
                    }
                }

                // A partial match ends the whole search with null, even if a later product could
                // match.
                if (mappedProductModifiers.any { it == null }) {
                    return null
                }

                val setModifiers = mappedProductModifiers
                    .filterNotNull()

                // The result carries only the modifiers present on the order item, with their
                // selections rebuilt from it; other product modifiers are left off.
                return product
                    .toBuilder()
                    .setModifiers(setModifiers)
                    .build()
            }
        }

        return null
    }

    /**
     * Select a representative product for cached items, based on the option / select product rules.
     * Cached product list should not be empty
     */
    fun selectRepresentativeProduct(cachedProducts: List<Product>): Product {
        // if none have a selectable flag, we make an arbitrary selection based on availability / price
        if (cachedProducts[0].selectable == null || cachedProducts.all { it.selectable == false }) {
            // This branch runs when the first product's selectable is null or every flag is false.
            // It takes the cheapest available product, or the cheapest of all when none is
            // available, and keeps its price. Example: available prices 3.5 and 2.0 give the 2.0
            // product.
            val representative =
                if (cachedProducts.any { it.isAvailable }) cachedProducts.filter { it.isAvailable } else cachedProducts

            return representative.minByOrNull { it.price }!!.let {
                buildMergedProduct(cachedProducts, it, it.price)
            }
        }

        // if they have selectable flag, we split into available + selectable / remaining products
        val availableSelectable = cachedProducts.filter { it.isAvailable && it.selectable == true }

        return when {
            // none left, pick first product arbitrarily
            availableSelectable.isEmpty() -> buildMergedProduct(
                cachedProducts,
                cachedProducts.first(),
                null
            )
            // make trivial selection
            availableSelectable.size == 1 -> {
                // With a single available selectable product the choice is made for the user, so
                // its price is kept; with none or several, the price is left null.
                val representative = availableSelectable.first()
                val price = representative.price

                buildMergedProduct(cachedProducts, representative, price)
            }
            // force user to make selection
            else -> {
                buildMergedProduct(cachedProducts, availableSelectable.first(), null)
            }
        }
    }

    /**
     * The base product's label is replaced by its variantId, and all cached products become its
     * options. The price is taken from selectedPrice, which may be null. The merged product is
     * available when any cached product is.
     */
    private fun buildMergedProduct(
        cachedProducts: List<Product>,
        baseProduct: Product,
        selectedPrice: Double?
    ): Product {
        return baseProduct.toBuilder()
            .setLabel(baseProduct.variantId)
            .setBrand(baseProduct.brand)
            .setIngredients(baseProduct.ingredients)
            .setOptions(cachedProducts)
            // if force selection, leave product without a set price
            .setPrice(selectedPrice)
            // available if any of the products is available
            .setAvailable(cachedProducts.any { it.isAvailable })
            .build()
    }

    /**
     * Computes the padding at once, but the dialog is shown only when the Single is subscribed,
     * and each subscription shows its own dialog. It emits true on confirm and false on cancel.
     */
    @SuppressLint("StringFormatInvalid")
    fun confirmPrepTime(
        product: Product,
        resourceManager: Resources,
        configDataManager: TenantSettingsManager,
        fragmentManager: FragmentManager
    ): Single<Boolean> {
        val prepTimePadding = getProductPrepTime(product)

        return Single.create<Boolean> {
            showPrepTimeConfirmation(
                resourceManager,
                product,
                configDataManager,
                prepTimePadding,
                fragmentManager,
                it
            )
        }
    }

    private fun showPrepTimeConfirmation(
        resourceManager: Resources,
        product: Product,
        configDataManager: TenantSettingsManager,
        prepTimePadding: Int,
        fragmentManager: FragmentManager,
        emitter: SingleEmitter<Boolean>
    ) {
        // The body names the product by its variantId, or by its label when that is null, and
        // shows the shifted start and end and the padding.
        val alertDialog = CustomDialog.factory.createWithTitle(
            DialogType.DIALOG_PREORDER_PREP_TIME_CONFIRMATION,
            resourceManager.getString(
                R.string.dialog_preorder_prep_time_confirmation_body,
                StringPlaceholderData.FACTORY.withProduct(product.variantId ?: product.label),
                StringPlaceholderData.fromPeriod(
                    getPreorderReadyPeriodStart(configDataManager, prepTimePadding)
                ),
                StringPlaceholderData.toPeriod(
                    getPreorderReadyPeriodEnd(configDataManager, prepTimePadding)
                ),
                StringPlaceholderData.FACTORY.withPrepTimePadding(prepTimePadding)
            )
        )

        // Because the dialog is not cancelable, back presses and outside touches cannot close it;
        // it closes only through a button or disposal.
        alertDialog.isCancelable = false

        alertDialog.setButtonOneClickListener { onConfirmClick(emitter, it) }
        alertDialog.setButtonTwoClickListener { onCancelClick(emitter, it) }

        // RxJava runs this cancellable on disposal and after onSuccess, so the dialog is also
        // dismissed after either button. dismissAllowingStateLoss avoids an exception when the
        // state is already saved.
        emitter.setCancellable { dismissDialog(alertDialog) }

        DialogHelper.showCustomDialog(alertDialog, fragmentManager)
    }

    private fun onConfirmClick(emitter: SingleEmitter<Boolean>, view: View) {
        // Button one confirms; button two, in the next function, emits false.
        emitter.onSuccess(true)
    }

    private fun onCancelClick(emitter: SingleEmitter<Boolean>, view: View) {
        emitter.onSuccess(false)
    }

    private fun dismissDialog(dialog: CustomDialog) {
        dialog.dismissAllowingStateLoss()
    }

    /**
     * A null menu gives an empty map. Categories and products are sorted by sort and built with
     * buildProduct. Products that share a non-blank cacheKey within one category collapse into one
     * representative at the position of the first. Categories left empty are dropped, and the map
     * keeps the category order.
     */
    fun groupProductsByCategory(menu: MenuV4?): Map<MenuV4Category, List<Product>> {
        if (menu == null) return mapOf()

        return menu.categories.sortedBy { it.sort }
            .map { category ->
                category to category.products
            }
            .map { (category, products) ->
                products
                    .sortedBy { it.sort }
                    .map { product ->
                        buildProduct(menu, product, category)
                    } to category
            }
            .map { (products, category) ->
                val groupedList = mutableListOf<Product>()
                val seen = hashSetOf<String>()
                products.forEach {
                    // early return to skip selecting items with same cacheKey
                    // duplicate cacheKey values (nontrivial to select)
                    if (!it.cacheKey.isNullOrBlank() && seen.contains(it.cacheKey)) {
                        return@forEach
                    }

                    if (it.cacheKey.isNullOrBlank()) {
                        groupedList.add(it)
                    } else {
                        // Grouping by cacheKey happens only within this category, so equal keys in
                        // different categories are merged separately.
                        val cached = products.filter { item -> item.cacheKey == it.cacheKey }
                        groupedList.add(selectRepresentativeProduct(cached))
                        seen.add(it.cacheKey!!)
                    }
                }

                // Each representative keeps the sortOrder of its chosen base product, so the final
                // sort by sortOrder can move it from the position of the first product in its
                // group.
                groupedList to category
            }
            .map { (products, category) ->
                category to products.sortedBy { it.sortOrder }
            }
            .filter { (_, products) -> products.isNotEmpty() }
            .toMap()
    }
}
