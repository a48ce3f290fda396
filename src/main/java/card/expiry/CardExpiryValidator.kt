/*
 * Decides whether a card expiry string such as "MM/YY" is well-formed and not yet past. The string
 * must contain a slash and pass the library validator with the default configured pattern. The
 * month and year are then turned into the last millisecond of that month and compared with `now`.
 */
package card.expiry

import java.util.Calendar
import com.torbetix.access.checkout.config.CardValidationConfig
import com.torbetix.access.checkout.validation.ExpiryPattern
import com.torbetix.access.checkout.validation.ExpiryValidator

/**
 * `now` is captured once at construction, so a long-lived instance keeps comparing against that
 * moment.
 */
class CardExpiryValidator(private val now: Calendar = Calendar.getInstance()) {
    private val pattern: ExpiryPattern = CardValidationConfig.defaults.expiryPattern()
    private val validator = ExpiryValidator()

    private fun Calendar.year(): Int = get(Calendar.YEAR)

    /**
     * Takes the first two digits of the current year, so a two-digit expiry year is always placed
     * in the current century.
     */
    private fun Calendar.centuryPrefix(): String =
        year().toString().substring(0, 2)

    private fun expiryCal(month: Int, year: Int): Calendar =
        Calendar.getInstance().apply {
            set(Calendar.YEAR, (now.centuryPrefix() + year.toString().padStart(2, '0')).toInt())
            set(Calendar.MONTH, month - 1)
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
            set(Calendar.HOUR_OF_DAY, getActualMaximum(Calendar.HOUR_OF_DAY))
            set(Calendar.MINUTE, getActualMaximum(Calendar.MINUTE))
            set(Calendar.SECOND, getActualMaximum(Calendar.SECOND))
            set(Calendar.MILLISECOND, getActualMaximum(Calendar.MILLISECOND))
        }

    /**
     * A card stays valid up to and including the final millisecond of its expiry month.
     */
    private fun isNotExpired(month: Int, year: Int): Boolean =
        expiryCal(month, year).timeInMillis >= now.timeInMillis

    fun isValidExpiryDate(expiryDate: String): Boolean {
        return when {
            // A string without a slash is rejected before the pattern check.
            !expiryDate.contains("/") -> false
            validator.isValid(expiryDate, pattern) -> {
                val parts = expiryDate.split("/")
                isNotExpired(parts[0].toInt(), parts[1].toInt())
            }
            else -> false
        }
    }
}
