/*
 * Kotlin no-argument function singleton that returns a new percent NumberFormat for the default
 * locale on each call. TipCalculator hands it to a lazy delegate and sets the fraction digits
 * itself.
 */
package app.payment;

import kotlin.jvm.internal.Lambda;

import java.text.NumberFormat;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

public final class PercentFormatProvider extends Lambda<NumberFormat> implements Function0<NumberFormat> {
   public static final PercentFormatProvider INSTANCE = new PercentFormatProvider();

   public PercentFormatProvider() {
      super(0);
   }

   @Override
   public final NumberFormat invoke() {
      return NumberFormat.getPercentInstance(Locale.getDefault());
   }
}
