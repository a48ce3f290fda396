/*
 * Works out, formats and classifies tips using the tenant's tipping settings and the stored user's
 * default tip. Preset amounts are copied from the settings once, at construction. The default
 * scheme and both formatters are lazy, but the constructor reads the formatters at once to set the
 * currency and rounding. Amounts are turned into money either directly or as a percentage of the
 * order total, and only while tipping is enabled. The predicate methods compare a scheme and
 * amount against the default scheme, the preset list and the user's stored default.
 */
package app.payment;

import app.activity.feed.PreferencesStore;
import app.util.AppExtensionsKt;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.dorvono.peppersdk.model.users.Tip;
import com.dorvono.peppersdk.model.users.User;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

public final class TipCalculator {
   public final PreferencesStore storageHelper;
   public final TenantSettingsManager configDataManager;
   public final Lazy moneyFormatter$delegate;
   public final Lazy percentFormatter$delegate;
   public final Lazy defaultTipScheme$delegate;
   /**
    * Snapshot taken at construction, so later changes to the tenant's tipping values are not seen.
    * Membership checks use exact Double equality.
    */
   public final List<Double> tipAmounts;

   public TipCalculator(PreferencesStore storageHelper, TenantSettingsManager configDataManager) {
      this.storageHelper = storageHelper;
      this.configDataManager = configDataManager;
      this.moneyFormatter$delegate = LazyKt.lazy(CurrencyFormatProvider.INSTANCE);
      this.percentFormatter$delegate = LazyKt.lazy(PercentFormatProvider.INSTANCE);
      this.defaultTipScheme$delegate = LazyKt.lazy(new Function0<Tip.TipScheme>() {

         @Override
         public final Tip.TipScheme invoke() {
            // Resolved on first use from the tenant's tipping scheme name and then cached for this
            // instance.
            return Tip.TipScheme.getByName(TipCalculator.access$getConfigDataManager$p(TipCalculator.this).getTippingScheme());
         }
      });
      this.tipAmounts = CollectionsKt.toList(configDataManager.getTippingValues());
      NumberFormat moneyFormatter = this.getMoneyFormatter();
      // Forces the lazy money formatter right away. Currency.getInstance throws if the tenant
      // currency code is not a valid ISO 4217 code.
      Currency currency = Currency.getInstance(configDataManager.getCurrencyCode());
      moneyFormatter.setCurrency(currency);
      this.getMoneyFormatter().setRoundingMode(RoundingMode.HALF_EVEN);
      // Percent output shows between 0 and 2 fraction digits: 15% stays "15%", 12.345% becomes
      // "12.34%" with half-even rounding.
      this.getPercentFormatter().setMinimumFractionDigits(0);
      this.getPercentFormatter().setMaximumFractionDigits(2);
      this.getPercentFormatter().setRoundingMode(RoundingMode.HALF_EVEN);
   }

   /**
    * Returns an empty string for a null tip, and for a scheme that formatTip does not handle.
    */
   public final String formatTipFor(Tip tip) {
      String formatted;
      if (tip != null) {
         String tipText = this.formatTip(tip.getAmount(), tip.getScheme());
         if (tipText != null) {
            formatted = tipText;
            return formatted;
         }
      }

      formatted = "";
      return formatted;
   }

   public final String formatTip(double tip, Tip.TipScheme tipScheme) {
      String formatted;
      if (tipScheme == Tip.TipScheme.ABSOLUTE) {
         formatted = this.getMoneyFormatter().format(tip);
      } else if (tipScheme == Tip.TipScheme.PERCENTAGE) {
         NumberFormat percentFormatter = this.getPercentFormatter();
         // The percent formatter multiplies by 100, so a stored 12.5 is passed in as 0.125 and
         // shows as "12.5%" in a US-English locale.
         double fraction = tip / 100;
         formatted = percentFormatter.format(fraction);
      } else {
         formatted = "";
      }

      return formatted;
   }

   /**
    * Bit 2 of the mask marks that tipScheme was omitted, and then the lazy default scheme is used.
    */
   public static String formatTip$default(TipCalculator calculator, double tip, Tip.TipScheme tipScheme, int mask, Object marker) {
      return calculator.formatTip(tip, (mask & 2) != 0 ? calculator.getDefaultTipScheme() : tipScheme);
   }

   /**
    * Returns 0.0 when tipping is disabled, whatever the inputs. When tipping is enabled, a null
    * tipScheme makes the enum switch throw a NullPointerException.
    */
   public final double calculateTipAmount(double tip, double orderTotal, Tip.TipScheme tipScheme) {
      double tipAmount = 0.0;
      if (this.isTipEnabled()) {
         double amount;
         switch (tipScheme) {
            case ABSOLUTE:
               amount = tip;
               break;
            case PERCENTAGE:
               // For example, a total of 23.40 with a 15 percent tip gives 23.40 / 100 × 15 =
               // 3.51, which is then passed through roundTo with 2.
               tip = orderTotal / (double)100 * tip;
               amount = AppExtensionsKt.roundTo(tip, 2);
               break;
            default:
               amount = tipAmount;
         }

         tipAmount = amount;
      }

      return tipAmount;
   }

   public final double calculateTipAmountForTip(Tip tip, double orderTotal) {
      double tipAmount;
      if (tip == null) {
         tipAmount = 0.0;
      } else {
         double amount = tip.getAmount();
         Tip.TipScheme scheme = tip.getScheme();
         tipAmount = this.calculateTipAmount(amount, orderTotal, scheme);
      }

      return tipAmount;
   }

   public final double calculateTotal(double total, double tip, Tip.TipScheme tipScheme) {
      // The percentage is taken on the same total the tip is added to, so 23.40 with 15 percent
      // gives 26.91.
      return total + this.calculateTipAmount(tip, total, tipScheme);
   }

   public final double calculateTotalForTip(double total, Tip tip) {
      return total + this.calculateTipAmountForTip(tip, total);
   }

   public final Tip.TipScheme getDefaultTipScheme() {
      Object scheme = this.defaultTipScheme$delegate.getValue();
      return (Tip.TipScheme)scheme;
   }

   public final NumberFormat getPercentFormatter() {
      return (NumberFormat)this.percentFormatter$delegate.getValue();
   }

   public final NumberFormat getMoneyFormatter() {
      return (NumberFormat)this.moneyFormatter$delegate.getValue();
   }

   /**
    * The user's own default is returned only when tipping is enabled and that default passes both
    * checks below.
    */
   public final double getDefaultTipAmount() {
      double defaultTipAmount;
      if (this.isTipEnabled()) {
         User user = this.storageHelper.getUser();
         Tip defaultTip;
         if (user != null && user.hasDefaultTip()) {
            defaultTip = user.getDefaultTip();
         } else {
            defaultTip = null;
         }

         // The user's own default is used only when it matches the configured scheme and amounts.
         if (defaultTip != null && defaultTip.getScheme() == this.getDefaultTipScheme()
               && this.tipAmounts.contains(defaultTip.getAmount())) {
            defaultTipAmount = defaultTip.getAmount();
         } else {
            // The tenant's default value is used as an index into the preset list, so it must lie
            // within 0 to size−1, or get throws.
            defaultTipAmount = this.tipAmounts.get(this.configDataManager.getTippingDefaultValue()).doubleValue();
         }
      } else {
         defaultTipAmount = 0.0;
      }

      return defaultTipAmount;
   }

   public final boolean isDefaultTipAmount(Tip.TipScheme scheme, double amount) {
      return scheme == this.getDefaultTipScheme() && this.getDefaultTipAmount() == amount;
   }

   /**
    * True if the scheme is not the default one or the amount is not exactly one of the presets.
    * With the default scheme and presets 10, 15 and 20, an amount of 12 is custom.
    */
   public final boolean isCustomTip(Tip.TipScheme scheme, double amount) {
      return scheme != this.getDefaultTipScheme() || !this.tipAmounts.contains(amount);
   }

   public final boolean isCustomTip(Tip tip) {
      Tip.TipScheme scheme = tip.getScheme();
      return this.isCustomTip(scheme, tip.getAmount());
   }

   public final boolean isDefaultTipWithScheme(Tip.TipScheme scheme, double amount) {
      boolean matches;
      // Requires the user's stored default to use the default scheme, and the given amount to
      // equal getDefaultTipAmount exactly.
      if (this.isDefaultTipSelected() && scheme == this.getDefaultTipScheme() && this.getDefaultTipAmount() == amount) {
         matches = true;
      } else {
         matches = false;
      }

      return matches;
   }

   public final boolean isSelectedTip(Tip tip) {
      Tip.TipScheme scheme = tip.getScheme();
      return this.isDefaultTipWithScheme(scheme, tip.getAmount());
   }

   /**
    * Checks only the scheme of the user's stored default, not its amount. A user with no stored
    * default is never selected.
    */
   public final boolean isDefaultTipSelected() {
      User user = this.storageHelper.getUser();
      boolean selected = false;
      if (user != null && user.hasDefaultTip()) {
         Tip defaultTip = user.getDefaultTip();
         Tip.TipScheme scheme = defaultTip != null ? defaultTip.getScheme() : null;
         if (scheme == this.getDefaultTipScheme()) {
            selected = true;
         }
      }

      return selected;
   }

   public final boolean isTipEnabled() {
      return this.configDataManager.isTippingEnabled();
   }

   public final List<Double> getTipAmounts() {
      return this.tipAmounts;
   }

   public static final TenantSettingsManager access$getConfigDataManager$p(TipCalculator calculator) {
      return calculator.configDataManager;
   }
}
