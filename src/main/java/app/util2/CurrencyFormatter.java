/*
 * Formats amounts as currency strings, using a currency code read from the app's
 * region_currencyCode resource or passed in directly. All formatting goes through
 * formatCurrencyWithDigits. That method reconfigures one shared NumberFormat, built for the
 * default locale when the class loads, with the currency and fraction digits before each format.
 * The whole variants show no decimals and the others show exactly two.
 */
package app.util2;

import android.content.res.Resources;

import com.elnono.tenants.blueowlcoffee.R;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class CurrencyFormatter {

    public static final CurrencyFormatter INSTANCE = new CurrencyFormatter();
    public static final NumberFormat currencyFormat = NumberFormat.getCurrencyInstance();
    private CurrencyFormatter() {
    }

    static {
        // Ties round to the even neighbour, e.g. whole amounts 0.5 gives 0, 1.5 gives 2 and 2.5
        // gives 2.
        currencyFormat.setRoundingMode(RoundingMode.HALF_EVEN);
    }

    public static final String formatWholeCurrency(Resources resources, double value) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        String string = resources.getString(R.string.region_currencyCode);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.region_currencyCode)");
        return formatWholeCurrencyCode(string, value);
    }

    public static final String getCurrencySymbol(Resources resources) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        return getCurrencySymbolFor(resources.getString(R.string.region_currencyCode));
    }

    public static final String getCurrencySymbolFor(String currencyCode) {
        // Gives the symbol as shown in the device's default locale; Currency.getInstance throws
        // IllegalArgumentException for an unknown code.
        return Currency.getInstance(currencyCode).getSymbol(Locale.getDefault());
    }

    public static final String formatWholeCurrencyCode(String currencyCode, double value) {
        Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");
        return INSTANCE.formatCurrencyWithDigits(currencyCode, value, 0);
    }

    public static final String formatCurrency(Resources resources, double value) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        String string = resources.getString(R.string.region_currencyCode);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.region_currencyCode)");
        return formatCurrencyCode(string, value);
    }

    public static final String formatCurrencyCode(String currencyCode, double value) {
        Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");
        return INSTANCE.formatCurrencyWithDigits(currencyCode, value, 2);
    }

    public final String formatCurrencyWithDigits(String currencyCode, double value, int max) {
        currencyFormat.setCurrency(Currency.getInstance(currencyCode));
        // The minimum is reset before the maximum on every call, because a whole-amount call
        // leaves it at 0. When max is below the minimum, setMaximumFractionDigits lowers the
        // minimum too, so max 0 formats 2.7 as a whole 3, while max 2 formats 3 as 3.00.
        currencyFormat.setMinimumFractionDigits(2);
        currencyFormat.setMaximumFractionDigits(max);
        String format = currencyFormat.format(value);
        Intrinsics.checkNotNullExpressionValue(format, "format.format(value)");
        return format;
    }
}
