/*
 * Shows one feed action as a receipt screen and builds its emailed receipt. submitAction pushes
 * the action into a BehaviorSubject. Every exposed stream (location, type flags, heading text) is
 * mapped from that subject, so each new action makes them all emit again. The synchronous getters
 * for details text and title read the subject's latest value and return empty results before any
 * action arrives. Email bodies are plain text, with one layout for purchases and another for
 * top-ups, and sendReceiptEmail passes one to the view through runWhenReady.
 */
package app.actiondetails;

import android.content.res.Resources;

import androidx.annotation.StringRes;

import app.activity.feed.PepperRepository;
import app.strings.StringPlaceholderData;
import app.util.AppExtensionsKt;
import app.util.Optional;
import app.util2.CurrencyFormatter;
import app.util2.DateFormatter;

import com.elnono.tenants.blueowlcoffee.R;
import com.dorvono.peppersdk.model.events.Action;
import com.dorvono.peppersdk.model.events.ActionDisplayMetadata;
import com.dorvono.peppersdk.model.locations.Location;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.subjects.BehaviorSubject;

import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class ActionReceiptPresenter extends ReceiptPresenter {
   @Inject
   public ActionReceiptPresenter(@NotNull PepperRepository sdkHelper, @NotNull Resources resources) {
      super();
      Intrinsics.checkNotNullParameter(sdkHelper, "sdkHelper");
      Intrinsics.checkNotNullParameter(resources, "resources");
      this.sdkHelper = sdkHelper;
      this.resources = resources;
      // The subject must be assigned before the derived streams below are built, because each of
      // them calls getActions(), which returns this field; building them first would map over
      // null.
      BehaviorSubject<Action> actionSubject = BehaviorSubject.create();
      Intrinsics.checkNotNullExpressionValue(actionSubject, "create<Action>()");
      this.actionSubject = actionSubject;
      // distinctUntilChanged skips refetching when consecutive actions share the same location id
      // (or both lack one). switchMapSingle drops a pending fetch when a different id arrives, so
      // only the latest action's location is emitted.
      Observable locations = this.getActions().map(action -> locations$lambda_1_0(action)).distinctUntilChanged()
            .switchMapSingle(optional -> locations$lambda_2_0(this, optional));
      Intrinsics.checkNotNullExpressionValue(locations,
            "action\n        .map { it.locationId.toOptional() }\n        .distinctUntilChanged()\n        .switchMapSingle {\n            if (it.isPresent()) {\n                sdkHelper.getLocationDetails(it.get(), null)\n                    .map { it.toOptional() }\n            } else {\n                Single.just(Optional.absent())\n            }\n        }");
      this.locations = locations;
      // Emits true for TYPE_TOPUP or TYPE_PURCHASE, once per submitted action; the flag below
      // instead pairs purchases with TYPE_ORDER_COMPLETED.
      Observable topUpOrPurchase = this.getActions().map(action -> topUpOrPurchase$lambda_3_0(action));
      Intrinsics.checkNotNullExpressionValue(topUpOrPurchase,
            "action\n        .map {\n            val actionType = it.type\n            actionType == Action.ActionType.TYPE_TOPUP || actionType == Action.ActionType.TYPE_PURCHASE\n        }");
      this.topUpOrPurchase = topUpOrPurchase;
      Observable purchaseOrCompleted = this.getActions().map(action -> purchaseOrCompleted$lambda_4_0(action));
      Intrinsics.checkNotNullExpressionValue(purchaseOrCompleted,
            "action\n        .map {\n            it.type == Action.ActionType.TYPE_PURCHASE || it.type == Action.ActionType.TYPE_ORDER_COMPLETED\n        }");
      this.purchaseOrCompleted = purchaseOrCompleted;
      // Produces a heading such as "<relative time> at <clock time>", with both parts formatted
      // from the action's timestamp.
      Observable receiptText = this.getActions().map(action -> receiptText$lambda_5_0(this, action));
      Intrinsics.checkNotNullExpressionValue(receiptText,
            "action\n        .map {\n            val actionDate = it.timestamp\n            \"${getTimeAgo(actionDate, resources)} at ${getHumanReadableTime(actionDate, resources)}\"\n        }");
      this.receiptText = receiptText;
   }

   /**
    * Static entry point used by ShowReceiptEmailAction; it only delegates to buildReceiptBody.
    */
   public static final String access$receiptBodyFor(ActionReceiptPresenter presenter, Action action) {
      return presenter.buildReceiptBody(action);
   }

   /**
    * A null location id becomes an empty Optional, which makes the locations stream emit empty
    * without calling the repository.
    */
   public static final Optional locations$lambda_1_0(Action it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return AppExtensionsKt.optionalOf(it.getLocationId());
   }

   /**
    * With an id present, the location is fetched (second argument null) and wrapped; without one,
    * an empty Optional is emitted at once so every action still yields a value.
    */
   public static final SingleSource locations$lambda_2_0(ActionReceiptPresenter this$0, Optional it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter(it, "it");
      return it.isPresent()
            ? this$0.sdkHelper.fetchLocation((String) it.get(), null).map(location -> locations$lambda_2_1_0(location))
            : Single.just(Optional.Companion.empty());
   }

   public static final Optional locations$lambda_2_1_0(Location it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return AppExtensionsKt.optionalOf(it);
   }

   public static final Boolean topUpOrPurchase$lambda_3_0(Action it) {
      Intrinsics.checkNotNullParameter(it, "it");
      Action.ActionType actionType = it.getType();
      return actionType == Action.ActionType.TYPE_TOPUP || actionType == Action.ActionType.TYPE_PURCHASE;
   }

   public static final Boolean purchaseOrCompleted$lambda_4_0(Action it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it.getType() == Action.ActionType.TYPE_PURCHASE || it.getType() == Action.ActionType.TYPE_ORDER_COMPLETED;
   }

   /**
    * checkNotNullExpressionValue throws when the action has no timestamp, and a throw inside map
    * ends the receiptText stream with an error, so submitted actions need a timestamp.
    */
   public static final String receiptText$lambda_5_0(ActionReceiptPresenter this$0, Action it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter(it, "it");
      Date actionDate = it.getTimestamp();
      Intrinsics.checkNotNullExpressionValue(actionDate, "actionDate");
      return DateFormatter.formatTimeAgo(actionDate, this$0.resources) + " at "
            + DateFormatter.formatTime(actionDate, this$0.resources, false);
   }

   /**
    * Nothing to prepare here: all streams are wired in the constructor.
    */
   @Override
   public void onInitialize() {
   }

   @NotNull
   @Override
   public BehaviorSubject<Action> getActions() {
      return this.actionSubject;
   }

   /**
    * "points" is matched case-insensitively. For example, amount 1250.0 with currency "Points"
    * gives "1,250 Points" in an English locale, since the integer format drops the fraction and
    * groups digits. Any other currency, including null, goes to CurrencyFormatter, and the
    * currency text is not shown.
    */
   public final String formatAmount(Action action) {
      return StringsKt.equals("points", action.getCurrency(), true) ? NumberFormat.getIntegerInstance().format(action.getAmount()) + " " + action.getCurrency() : CurrencyFormatter.formatCurrency(this.resources, action.getAmount());
   }

   public final String formatAmountWithUnit(Action action) {
      String amountText;
      if(StringsKt.equals("points", action.getCurrency(), true)) {
         String amount = NumberFormat.getIntegerInstance().format(action.getAmount());
         // The plural form is chosen from the ceiling of the amount, so 2.3 points selects the
         // quantity 3 form.
         String unit = this.resources.getQuantityString(R.plurals.reward_currency_unit, (int)Math.ceil(action.getAmount()));
         Intrinsics.checkNotNullExpressionValue(unit, "resources.getQuantityString(R.plurals.reward_currency_unit, ceil(action.amount)\n                .toInt())");
         amountText = amount + " " + unit;
      } else {
         amountText = CurrencyFormatter.formatCurrency(this.resources, action.getAmount());
      }

      return amountText;
   }

   public final String paymentMethodText(Action action) {
      // A "paypal" metadata channel, in any case, takes priority over card details, even when a
      // card brand is present.
      if(StringsKt.equals("paypal", (String)action.getMetadata().get("channel"), true)) {
         String paypal = this.resources.getString(R.string.payment_method_paypal);
         Intrinsics.checkNotNullExpressionValue(paypal, "resources.getString(R.string.payment_method_paypal)");
         return paypal;
      }

      ActionDisplayMetadata displayMetadata = action.getActionDisplayMetadata();
      String cardLast4 = null;
      String cardType;
      String cardBrand;
      // Capitalising with Locale.ROOT makes "visa" become "Visa" whatever the device locale.
      if(displayMetadata != null && (cardBrand = displayMetadata.getCardBrand()) != null) {
         Locale locale = Locale.ROOT;
         Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
         cardType = StringsKt.capitalize(cardBrand, locale);
      } else {
         cardType = null;
      }

      // With no brand, or an empty one, the payment method is empty even when the last four digits
      // are known.
      if(cardType == null) {
         return "";
      }
      if(cardType.length() == 0) {
         return "";
      }

      ActionDisplayMetadata cardMetadata = action.getActionDisplayMetadata();
      if(cardMetadata != null) {
         cardLast4 = cardMetadata.getCardLast4();
      }

      // Only a non-blank last four switches to the card_placeholder template combining brand and
      // digits; otherwise the capitalised brand alone is returned.
      if(cardLast4 != null && !StringsKt.isBlank(cardLast4)) {
         StringPlaceholderData.Companion placeholders = StringPlaceholderData.Companion;
         cardType = this.resources.getString(R.string.card_placeholder, placeholders.withCardType(cardType), placeholders.withLast4(cardLast4));
         Intrinsics.checkNotNullExpressionValue(cardType, "{\n            resources.getString(R.string.card_placeholder, cardType(cardType), last4(last4))\n        }");
      }

      return cardType;
   }

   /**
    * Treats the action amount as the grand total including tax and tip, and derives the subtotal
    * from it. Missing display metadata means zero tax and zero tip.
    */
   public final String buildPurchaseReceipt(Action action) {
      double receiptTotal = action.getAmount();
      ActionDisplayMetadata displayMetadata = action.getActionDisplayMetadata();
      double tax;
      Double totalTax;
      if(displayMetadata != null && (totalTax = displayMetadata.getTotalTax()) != null) {
         tax = totalTax;
      } else {
         tax = 0.0D;
      }
      // The tipping_enabled flag only decides whether a Tip line is printed; the tip is subtracted
      // from the subtotal either way.
      boolean showTip = this.resources.getBoolean(R.bool.tipping_enabled);
      ActionDisplayMetadata tipMetadata = action.getActionDisplayMetadata();
      double tipAmount;
      if(tipMetadata == null) {
         tipAmount = 0.0D;
      } else {
         tipAmount = tipMetadata.getTipAmount();
      }

      // Example: amount 12.00, tax 1.00, tip 2.00 gives Subtotal 9.00, and the Total line still
      // shows 12.00.
      double subtotal = receiptTotal - tax - tipAmount;
      StringBuilder emailContent = new StringBuilder();
      StringBuilder header = (new StringBuilder()).append("Thanks for visiting ");
      String tenantName = action.getTenantName();
      // A missing tenant or location name is replaced with "", so the header keeps its fixed
      // wording and comma.
      emailContent.append(header.append(tenantName == null ? "" : tenantName).append(", ").append(action.getLocationName() == null ? "" : action.getLocationName()).toString());
      emailContent.append("\n------------\n");
      String customerName = action.getCustomerName();
      // The customer line is omitted when the name is null or blank, so receipts have a variable
      // number of lines.
      if(customerName != null && !StringsKt.isBlank(customerName)) {
         emailContent.append(action.getCustomerName());
         emailContent.append("\n");
      }

      emailContent.append(Intrinsics.stringPlus("Receipt #", action.getTransactionCode()));
      emailContent.append("\n");
      Date timestamp = action.getTimestamp();
      Intrinsics.checkNotNullExpressionValue(timestamp, "action.timestamp");
      emailContent.append(DateFormatter.formatDateTimeLong(timestamp, this.resources));
      emailContent.append("\n------------\n");
      emailContent.append(Intrinsics.stringPlus("Subtotal: ", CurrencyFormatter.formatCurrency(this.resources, subtotal)));
      emailContent.append("\n");
      emailContent.append(this.resources.getString(R.string.region_taxLabel) + ": " + CurrencyFormatter.formatCurrency(this.resources, tax));
      emailContent.append("\n");
      // The Tip line appears only when tipping is enabled and the tip is strictly positive; a zero
      // tip is left off.
      if(showTip && tipAmount > 0.0D) {
         emailContent.append(Intrinsics.stringPlus("Tip: ", CurrencyFormatter.formatCurrency(this.resources, tipAmount)));
         emailContent.append("\n");
      }

      StringBuilder footer = emailContent.append(Intrinsics.stringPlus("Total: ", CurrencyFormatter.formatCurrency(this.resources, receiptTotal))).append("\n------------\n");
      ActionDisplayMetadata vatMetadata = action.getActionDisplayMetadata();
      String receipt = footer.append(Intrinsics.stringPlus("VAT #", vatMetadata == null ? null : vatMetadata.getVATNumber())).toString();
      Intrinsics.checkNotNullExpressionValue(receipt, "emailContent.toString()");
      return receipt;
   }

   /**
    * A top-up receipt has no tax or tip breakdown: just the header, optional customer name,
    * receipt number, date and one Amount line.
    */
   public final String buildTopUpReceipt(Action action) {
      StringBuilder emailContent = new StringBuilder();
      String tenantName = action.getTenantName();
      emailContent.append(Intrinsics.stringPlus("Thanks for topping up your balance at ", tenantName == null ? "" : tenantName));
      emailContent.append("\n------------\n");
      String customerName = action.getCustomerName();
      if(customerName != null && !StringsKt.isBlank(customerName)) {
         emailContent.append(action.getCustomerName());
         emailContent.append("\n");
      }

      StringBuilder body = emailContent.append(Intrinsics.stringPlus("Receipt #", action.getTransactionCode())).append("\n");
      Date timestamp = action.getTimestamp();
      Intrinsics.checkNotNullExpressionValue(timestamp, "action.timestamp");
      // formatAmount keeps points top-ups as an integer followed by the currency text, and shows
      // money amounts through CurrencyFormatter.
      String receipt = body.append(DateFormatter.formatDateTimeLong(timestamp, this.resources)).append("\n------------\n").append(Intrinsics.stringPlus("Amount: ", this.formatAmount(action))).append("\n------------\n").toString();
      Intrinsics.checkNotNullExpressionValue(receipt, "emailContent.toString()");
      return receipt;
   }

   /**
    * Index 1 (purchase) and index 2 (top-up) come from the ordinal mapping below; user credits,
    * other types and a null type all give an empty body.
    */
   public final String buildReceiptBody(Action action) {
      Action.ActionType type = action.getType();
      int typeIndex = type == null ? -1 : ActionReceiptPresenter.WhenMappings.$SwitchMap$com$dorvono$peppersdk$model$events$Action$ActionType[type.ordinal()];
      switch(typeIndex) {
      case 1:
         return this.buildPurchaseReceipt(action);
      case 2:
         return this.buildTopUpReceipt(action);
      default:
         return "";
      }
   }

   @NotNull
   @Override
   public Observable<String> getReceiptText() {
      return this.receiptText;
   }

   @NotNull
   @Override
   public String getDetailsText() {
      // Reads the latest submitted action synchronously; before the first submitAction it returns
      // "".
      Action action = this.getActions().getValue();
      String detailsText = "";
      if(action == null) {
         return "";
      }

      String transactionId = (String)action.getMetadata().get("shortCode");
      Date actionDate = action.getTimestamp();
      Action.ActionType type = action.getType();
      int typeIndex = type == null ? -1 : ActionReceiptPresenter.WhenMappings.$SwitchMap$com$dorvono$peppersdk$model$events$Action$ActionType[type.ordinal()];
      StringPlaceholderData.Companion placeholders = StringPlaceholderData.Companion;
      // Top-ups (index 2) fill topup_details and user credits (index 3) fill credit_details;
      // purchases and every other type keep the empty default.
      if(typeIndex != 2) {
         if(typeIndex == 3) {
            Intrinsics.checkNotNullExpressionValue(actionDate, "actionDate");
            String description = "";
            ActionDisplayMetadata displayMetadata = action.getActionDisplayMetadata();
            // A missing description becomes "", so the template still receives all three
            // placeholders.
            if(displayMetadata != null && displayMetadata.getDescription() != null) {
               description = displayMetadata.getDescription();
            }
            // Credits use formatAmountWithUnit so point amounts carry the plural unit string
            // instead of the raw currency text.
            detailsText = this.resources.getString(R.string.credit_details, placeholders.amount(this.formatAmountWithUnit(action)), placeholders.withDateTime(DateFormatter.formatDateTimeLong(actionDate, this.resources)), placeholders.withDescription(description));
            Intrinsics.checkNotNullExpressionValue(detailsText, "resources.getString(R.string.credit_details,\n                    amount(getCreditedActionAmountString(action)),\n                    dateTime(getHumanReadableDateAndTime(actionDate, resources)),\n                    description(action.actionDisplayMetadata?.description ?: \"\"))");
         }
      } else {
         Intrinsics.checkNotNullExpressionValue(actionDate, "actionDate");
         // The transaction id comes from the "shortCode" metadata entry, or "" when it is absent.
         detailsText = this.resources.getString(R.string.topup_details, placeholders.amount(this.formatAmount(action)), placeholders.withTime(DateFormatter.formatTime(actionDate, this.resources, false)), placeholders.withDate(DateFormatter.INSTANCE.formatDateShort(actionDate, false, this.resources)), placeholders.withPaymentMethod(this.paymentMethodText(action)), placeholders.withTransactionId(transactionId != null ? transactionId : ""));
         Intrinsics.checkNotNullExpressionValue(detailsText, "resources.getString(R.string.topup_details,\n                    amount(getActionAmountString(action)),\n                    time(getHumanReadableTime(actionDate, resources)),\n                    date(getHumanReadableDate(actionDate, resources = resources)),\n                    paymentMethod(getActionPaymentMethod(action)),\n                    transactionId(transactionId ?: \"\"))");
      }

      return detailsText;
   }

   @StringRes
   @Override
   public int getTitleResId() {
      Action action = this.getActions().getValue();
      Action.ActionType type = action == null ? null : action.getType();
      int typeIndex = type == null ? -1 : ActionReceiptPresenter.WhenMappings.$SwitchMap$com$dorvono$peppersdk$model$events$Action$ActionType[type.ordinal()];
      // Purchases (1) and user credits (3) both fall through to sli_money, top-ups get
      // sli_refresh, and any other type or no action yet gets R.string.empty.
      if(typeIndex != 1) {
         if(typeIndex == 2) {
            return R.string.sli_refresh;
         }
         if(typeIndex != 3) {
            return R.string.empty;
         }
      }

      return R.string.sli_money;
   }

   @NotNull
   @Override
   public Observable<Optional<Location>> getLocations() {
      return this.locations;
   }

   @NotNull
   @Override
   public Observable<Boolean> isTopUpOrPurchase() {
      return this.topUpOrPurchase;
   }

   @NotNull
   @Override
   public Observable<Boolean> isPurchaseOrCompleted() {
      return this.purchaseOrCompleted;
   }

   @Override
   public void submitAction(@NotNull Action action) {
      Intrinsics.checkNotNullParameter(action, "action");
      // Emitting here drives every derived stream again and becomes the value the synchronous
      // getters read.
      this.getActions().onNext(action);
   }

   @Override
   public void sendReceiptEmail() {
      // Does nothing before an action is submitted. The action is captured now, so a later
      // submission does not change which receipt this request produces.
      Action action = this.getActions().getValue();
      if(action == null) {
         return;
      }
      this.runWhenReady(new ShowReceiptEmailAction(action, this));
   }

   /**
    * Keeps the latest action and replays it to new subscribers, which is why getters can call
    * getValue().
    */
   public final BehaviorSubject<Action> actionSubject;
   public final PepperRepository sdkHelper;
   public final Resources resources;
   public final Observable<Optional<Location>> locations;
   public final Observable<Boolean> topUpOrPurchase;
   public final Observable<Boolean> purchaseOrCompleted;
   public final Observable<String> receiptText;

   // Maps action types to the case numbers used by the switches above.
   public static final class WhenMappings {
      /**
       * Indexed by ActionType ordinal; types not listed keep 0 and fall to the default branches of
       * each switch.
       */
      public static final int[] $SwitchMap$com$dorvono$peppersdk$model$events$Action$ActionType;

      static {
         // Sized from values() so every ordinal, including unmapped ones, is a valid index.
         int[] mapping = new int[Action.ActionType.values().length];
         mapping[Action.ActionType.TYPE_PURCHASE.ordinal()] = 1;
         mapping[Action.ActionType.TYPE_TOPUP.ordinal()] = 2;
         mapping[Action.ActionType.TYPE_USER_CREDITED.ordinal()] = 3;
         $SwitchMap$com$dorvono$peppersdk$model$events$Action$ActionType = mapping;
      }
   }
}
