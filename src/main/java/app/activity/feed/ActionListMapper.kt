/*
 * Turns each Action event into an ActionSummary row made of an icon string resource, a title, a
 * subtitle and a credit flag. toListItem gathers these from getIconRes, getTitle, buildSubtitle
 * and isCredit. toListItems does the same for a nullable list. buildSubtitle reads keys from the
 * action's metadata that differ by type, formats amounts and points through the injected
 * resources, and always appends a relative time. The mapper holds no state of its own, but two
 * results read outside values on every call: the order-join subtitle compares against the stored
 * user id, and isCredit reads tenant flags for two order types.
 */
package app.activity.feed

import app.menu.ActionSummary
import app.payment.LocalizedResources
import app.strings.StringPlaceholderData
import app.util2.CurrencyFormatter
import app.util2.DateFormatter
import com.elnono.tenants.blueowlcoffee.R
import com.elnono.tenants.tenantname.managers.TenantSettingsManager
import com.dorvono.peppersdk.model.events.Action
import java.util.Locale
import kotlin.math.ceil

/**
 * resources supplies every string, plural and currency format. storageHelper is read only for the
 * current user id. configDataManager is consulted only by isCredit.
 */
class ActionListMapper(
    private val resources: LocalizedResources,
    private val storageHelper: PreferencesStore,
    private val configDataManager: TenantSettingsManager,
) {

    /**
     * Returns a string resource id rather than a drawable. Types with a title but no case here,
     * such as TYPE_CHECKIN, TYPE_ORDER_CREATED or TYPE_MEMBER_ADDED, fall through to the generic
     * sli_user resource.
     */
    fun getIconRes(action: Action): Int {
        return when (action.type) {
            Action.ActionType.TYPE_CARD_CREATED,
            Action.ActionType.TYPE_CARD_DELETED,
            -> R.string.sli_card

            Action.ActionType.TYPE_PURCHASE,
            Action.ActionType.TYPE_TOPUP_REFUND,
            Action.ActionType.TYPE_TRANSACTION_REFUND,
            Action.ActionType.TYPE_USER_CREDITED,
            Action.ActionType.TYPE_ORDER_USER_BILLED,
            Action.ActionType.TYPE_ORDER_PAYMENT_RECIEVED,
            Action.ActionType.TYPE_ORDER_PAYMENT_REFUNDED,
            -> R.string.sli_money

            Action.ActionType.TYPE_ORDER_COMPLETED,
            -> R.string.sli_coffee

            Action.ActionType.TYPE_REWARD_EARNED,
            Action.ActionType.TYPE_REWARD_BURNED,
            Action.ActionType.TYPE_REDEEM_PERK,
            -> R.string.sli_star

            Action.ActionType.TYPE_TOPUP,
            -> R.string.sli_refresh

            Action.ActionType.TYPE_DONATION,
            -> R.string.sli_heart

            Action.ActionType.TYPE_USER_CREATED,
            Action.ActionType.TYPE_USER_ACTIVATED,
            Action.ActionType.TYPE_USER_CHANGED,
            Action.ActionType.TYPE_USER_ACTIVATION_RESENT,
            -> R.string.sli_user_add

            Action.ActionType.TYPE_VOUCHER_REDEEMED,
            -> R.string.sli_ticket

            Action.ActionType.TYPE_REFERRAL_CLAIMED_REFEREE,
            Action.ActionType.TYPE_REFERRAL_CLAIMED_REFERER,
            -> R.string.sli_handshake

            else -> R.string.sli_user
        }
    }

    companion object {
        /**
         * Sits in the companion so it can be called without a mapper instance. Any type not
         * listed, including one added to Action.ActionType later, resolves to action_type_unknown
         * rather than failing.
         */
        fun getActionTitleRes(action: Action): Int {
            return when (action.type) {
                Action.ActionType.TYPE_CARD_CREATED -> R.string.action_type_card_created
                Action.ActionType.TYPE_CARD_DELETED -> R.string.action_type_card_deleted
                Action.ActionType.TYPE_PURCHASE -> R.string.action_type_purchase
                Action.ActionType.TYPE_REWARD_EARNED -> R.string.action_type_reward_earned
                Action.ActionType.TYPE_REWARD_BURNED -> R.string.action_type_reward_redeemed
                Action.ActionType.TYPE_REDEEM_PERK -> R.string.action_type_redeem_perk
                Action.ActionType.TYPE_TOPUP -> R.string.action_type_balance_topup
                Action.ActionType.TYPE_DONATION -> R.string.action_type_donation
                Action.ActionType.TYPE_USER_CREATED -> R.string.action_type_user_created
                Action.ActionType.TYPE_USER_ACTIVATED -> R.string.action_type_user_activated
                Action.ActionType.TYPE_TRANSACTION_REFUND -> R.string.action_type_transaction_refunded
                Action.ActionType.TYPE_TOPUP_REFUND -> R.string.action_type_topup_refund
                Action.ActionType.TYPE_USER_CREDITED -> R.string.action_type_user_credited
                Action.ActionType.TYPE_ORDER_COMPLETED -> R.string.action_type_order_completed
                Action.ActionType.TYPE_CHECKIN -> R.string.action_type_checkin
                Action.ActionType.TYPE_ORDER_CREATED -> R.string.action_type_order_created
                Action.ActionType.TYPE_MEMBER_ADDED -> R.string.action_type_member_added
                Action.ActionType.TYPE_MEMBER_REMOVED -> R.string.action_type_member_removed
                Action.ActionType.TYPE_USER_ACTIVATION_RESENT -> R.string.action_type_activation_resent
                Action.ActionType.TYPE_USER_CHANGED -> R.string.action_type_user_changed
                Action.ActionType.TYPE_ORDER_USER_JOINED -> R.string.action_type_order_user_joined
                Action.ActionType.TYPE_ORDER_PAYMENT_RECIEVED -> R.string.action_type_order_payment_received
                Action.ActionType.TYPE_ORDER_USER_BILLED -> R.string.action_type_order_user_billed
                Action.ActionType.TYPE_ORDER_PAYMENT_REFUNDED -> R.string.action_type_order_payment_refunded
                Action.ActionType.TYPE_VOUCHER_REDEEMED -> R.string.action_type_voucher_redeemed
                Action.ActionType.TYPE_CREDENTIAL_VERIFIED -> R.string.action_type_credential_verified
                Action.ActionType.TYPE_REFERRAL_CLAIMED_REFEREE -> R.string.action_type_referral_claimed_referee
                Action.ActionType.TYPE_REFERRAL_CLAIMED_REFERER -> R.string.action_type_referral_claimed_referer
                else -> R.string.action_type_unknown
            }
        }
    }

    /**
     * None of the helpers changes state, so the order of these four calls does not affect the
     * result. The action id is passed through unchanged as the row identity.
     */
    fun toListItem(action: Action): ActionSummary {
        val iconRes = getIconRes(action)
        val title = getTitle(action)
        val subtitle = buildSubtitle(action)
        val isPositive = isCredit(action)

        return ActionSummary(
            action.id,
            iconRes,
            title,
            subtitle,
            isPositive,
        )
    }

    /**
     * Resolves the companion's resource id through the injected resources, so the title follows
     * their locale.
     */
    fun getTitle(action: Action): String = resources.getString(getActionTitleRes(action))

    /**
     * Each branch either sets subtitle or leaves it null. Missing metadata keys, absent values and
     * unhandled types all leave it null, and then only the relative time is returned.
     */
    fun buildSubtitle(action: Action): String {
        val metadata = action.metadata
        val context = action.actionContext
        var subtitle: String? = null

        when (action.type) {
            Action.ActionType.TYPE_PURCHASE,
            Action.ActionType.TYPE_ORDER_COMPLETED,
            -> {
                // A missing location name falls back to an empty location.
                val amount = CurrencyFormatter.formatCurrency(resources, action.amount)
                // The formatted amount fills the details placeholder and the location name fills
                // the location placeholder of action_at_location.
                subtitle = resources.getString(
                    R.string.action_at_location,
                    StringPlaceholderData.details(amount),
                    StringPlaceholderData.location(action.locationName ?: ""),
                )
            }

            Action.ActionType.TYPE_TOPUP_REFUND,
            Action.ActionType.TYPE_TOPUP,
            -> // Show amounts for all top-ups, regardless of scheme
                subtitle = CurrencyFormatter.formatCurrency(resources, action.amount)

            Action.ActionType.TYPE_CARD_CREATED,
            Action.ActionType.TYPE_CARD_DELETED,
            -> {
                // The PayPal check comes before the card-type lookup and ignores case, so a PayPal
                // method never shows card details. A missing methodType simply fails the
                // comparison.
                if ("paypal".equals(metadata["methodType"] as String?, ignoreCase = true)) {
                    subtitle = "PayPal"
                } else {
                    // Lowercasing with Locale.ROOT keeps the result independent of the device
                    // locale: "VISA" becomes "visa" everywhere. A missing or blank type leaves
                    // subtitle null, so only the time is shown.
                    val type = (metadata["type"] as? String)?.lowercase(Locale.ROOT)
                    if (!type.isNullOrBlank()) {
                        val last4: String? = action.actionDisplayMetadata?.cardLast4
                        // With a non-blank last4 the card_placeholder template combines the type
                        // and last4. Without it, the lowercased type alone is shown.
                        subtitle = if (!last4.isNullOrBlank()) {
                            resources.getString(
                                R.string.card_placeholder,
                                StringPlaceholderData.cardType(type),
                                StringPlaceholderData.FACTORY.withLast4(last4),
                            )
                        } else {
                            type
                        }
                    }
                }
            }

            Action.ActionType.TYPE_TRANSACTION_REFUND -> {
                // The refund amount comes from the totalPrice metadata entry, not from
                // action.amount. If the entry is absent, no subtitle is set.
                val totalPrice = metadata["totalPrice"] as Double?
                totalPrice?.let {
                    subtitle = CurrencyFormatter.formatCurrency(resources, it)
                }
            }

            Action.ActionType.TYPE_USER_CREDITED -> {
                val scheme = metadata["scheme"] as String?
                // Only format points/rewards, show amounts for all other schemes
                if ("points".equals(scheme, ignoreCase = true) ||
                    "point_perk".equals(scheme, ignoreCase = true)
                ) {
                    // "%.0f" rounds half-up for the displayed number, but the plural count uses
                    // ceil. For example, 2.4 displays "2" while the plural form is picked for 3;
                    // 2.5 displays "3" with a count of 3.
                    val points = String.format(Locale.getDefault(), "%.0f", action.amount)
                    subtitle = points + " " + resources.getQuantityString(
                        R.plurals.reward_currency_unit,
                        ceil(action.amount).toInt(),
                    )
                } else {
                    subtitle = CurrencyFormatter.formatCurrency(resources, action.amount)
                }
            }

            Action.ActionType.TYPE_ORDER_USER_BILLED,
            Action.ActionType.TYPE_ORDER_PAYMENT_REFUNDED,
            -> {
                // The amount is the "payments" entry of the totals map. The location comes from
                // the action context's location title, not from action.locationName as in the
                // purchase branch. Without totals, no subtitle is set.
                val totals = metadata["totals"] as? Map<String?, Any?>
                if (totals != null) {
                    val formattedAmount =
                        CurrencyFormatter.formatCurrency(resources, totals["payments"] as Double)
                    subtitle = resources.getString(
                        R.string.action_at_location,
                        StringPlaceholderData.details(formattedAmount),
                        StringPlaceholderData.location(context.actionContextLocation.title),
                    )
                }
            }

            Action.ActionType.TYPE_REWARD_EARNED -> {
                // When there is no location name, only the bare rounded number is shown, with no
                // unit word and no location text. Otherwise the same rounding and ceil-based
                // plural count as the user-credited branch apply.
                val points = metadata["loyaltyEarned"] as Double?
                if (points != null) {
                    if (action.locationName.isNullOrBlank()) {
                        // only show the amount of points no location no "at location"
                        subtitle = String.format(Locale.getDefault(), "%.0f", points)
                    } else {
                        val numberPart = String.format(Locale.getDefault(), "%.0f", points)
                        val rewardText = numberPart + " " + resources.getQuantityString(
                            R.plurals.reward_currency_unit,
                            ceil(points).toInt(),
                        )
                        subtitle = resources.getString(
                            R.string.action_at_location,
                            StringPlaceholderData.details(rewardText),
                            StringPlaceholderData.location(action.locationName ?: ""),
                        )
                    }
                }
            }

            Action.ActionType.TYPE_REWARD_BURNED -> {
                // Mirrors the earned branch but reads loyaltyBurned. For example, 10.0 at a named
                // location becomes the number "10", a unit plural for 10, and the location
                // placeholder.
                val redeemed = metadata["loyaltyBurned"] as Double?
                if (redeemed != null) {
                    if (action.locationName.isNullOrBlank()) {
                        // only show the amount of redeemed points, no "at location" if no location
                        subtitle = String.format(Locale.getDefault(), "%.0f", redeemed)
                    } else {
                        val numberPart = String.format(Locale.getDefault(), "%.0f", redeemed)
                        val rewardText = numberPart + " " + resources.getQuantityString(
                            R.plurals.reward_currency_unit,
                            ceil(redeemed).toInt(),
                        )
                        subtitle = resources.getString(
                            R.string.action_at_location,
                            StringPlaceholderData.details(rewardText),
                            StringPlaceholderData.location(action.locationName ?: ""),
                        )
                    }
                }
            }

            Action.ActionType.TYPE_DONATION -> {
                // Only a String value is used. A cause of any other type leaves the subtitle null.
                val cause = metadata["causeTitle"]
                if (cause is String) subtitle = cause
            }

            Action.ActionType.TYPE_USER_CREATED -> {
                // The "via" prefix is applied only when a provider string is present.
                val provider = metadata["provider"]
                // For example, a provider of "email" produces "via email". A non-String provider
                // gives no subtitle.
                if (provider is String) subtitle = "via $provider"
            }

            Action.ActionType.TYPE_USER_ACTIVATED -> {
                val username = metadata["username"]
                if (username is String) subtitle = username
            }

            Action.ActionType.TYPE_VOUCHER_REDEEMED -> {
                // Unlike the donation and username branches, any non-null value is accepted here
                // and shown through toString.
                val voucherTitle = metadata["voucherTitle"]
                if (voucherTitle != null) {
                    subtitle = voucherTitle.toString()
                }
            }

            Action.ActionType.TYPE_ORDER_USER_JOINED -> {
                // The joining user's name is shown only when their id is non-blank and differs
                // from currentUserId. A blank id, or a matching id, shows the "current" text
                // instead. If no user id is stored, any non-blank id counts as a different user.
                val user = context.actionContextUser
                var shouldShowOrderUserName = false
                if (!user.id.isNullOrBlank()) {
                    if (user.id != currentUserId) {
                        shouldShowOrderUserName = true
                    }
                }

                if (shouldShowOrderUserName) {
                    subtitle = resources.getString(
                        R.string.action_user_joined_order,
                        StringPlaceholderData.FACTORY.withUser(user.name),
                    )
                } else {
                    subtitle = resources.getString(R.string.action_user_joined_order_current)
                }
            }

            Action.ActionType.TYPE_CREDENTIAL_VERIFIED -> {
                // Shows the credential's id through toString. A missing credential map or a
                // missing id leaves the subtitle null.
                val credential = metadata["credential"] as Map<String?, Any?>?
                if (credential != null) {
                    val credentialId = credential["id"]
                    if (credentialId != null) {
                        subtitle = credentialId.toString()
                    }
                }
            }

            else -> {}
        }

        // The relative time is always present. It is joined to a non-blank subtitle with " | ",
        // giving for example "<amount at location> | <time ago>". A blank subtitle, such as a
        // blank cause title, returns the time alone.
        val timestamp = action.timestamp
        return if (subtitle.isNullOrBlank()) {
            DateFormatter.formatTimeAgo(timestamp, resources)
        } else {
            subtitle + " | " + DateFormatter.formatTimeAgo(
                timestamp,
                resources,
            )
        }
    }

    /**
     * A null list yields an empty list. Otherwise every action is mapped in its original order.
     */
    fun toListItems(list: List<Action>?): List<ActionSummary> = list?.map(::toListItem).orEmpty()

    /**
     * Read from the store on each access and not cached, so a change of the signed-in user shows
     * up on the next mapping.
     */
    val currentUserId: String?
        get() = storageHelper.userId

    /**
     * Marks a row as positive. Purchases, top-ups, top-up refunds and user credits are always
     * positive. Billed and completed orders depend on tenant flags read at call time. Every other
     * type is not positive.
     */
    fun isCredit(action: Action): Boolean =
        when (action.type) {
            Action.ActionType.TYPE_PURCHASE,
            Action.ActionType.TYPE_TOPUP,
            Action.ActionType.TYPE_TOPUP_REFUND,
            Action.ActionType.TYPE_USER_CREDITED, // All user credited actions show like top-ups
            -> true

            Action.ActionType.TYPE_ORDER_USER_BILLED ->
                configDataManager.isReceiptUserBilledEnabled()

            Action.ActionType.TYPE_ORDER_COMPLETED ->
                configDataManager.isReceiptOrderCompletedEnabled()

            else -> false
        }
}
