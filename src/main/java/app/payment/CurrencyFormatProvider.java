/*
 * Kotlin no-argument function singleton that returns a new currency NumberFormat for the default
 * locale on each call. TipCalculator hands it to a lazy delegate.
 */
package app.payment;

import kotlin.jvm.internal.Lambda;

import java.text.NumberFormat;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

public final class CurrencyFormatProvider extends Lambda<NumberFormat> implements Function0<NumberFormat> {
   public static final CurrencyFormatProvider INSTANCE = new CurrencyFormatProvider();

   @Override
   public final NumberFormat invoke() {
      return NumberFormat.getCurrencyInstance(Locale.getDefault());
   }

   public CurrencyFormatProvider() {
      super(0);
   }
}
