/*
 * A single-line numeric field for money amounts that handles the digit, delete and enter keys
 * itself instead of letting the keyboard edit the text. Key presses reach onKey through
 * keyListener. Digits are appended to or removed from the digit-only form of the current text, and
 * enter runs finishEditing. currencyFormatter is built in init with exactly two fraction digits
 * and an optional currency code, and it turns amounts into display text in setMoneyAmount and
 * formatCurrency. updateAmount records a new amount and notifies moneyChangeListener, and the two
 * static access methods wrap formatCurrency and updateAmount as static calls.
 */
package com.elnono.tenants.tenantname.ui.customViews;

import com.elnono.tenants.blueowlcoffee.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


import watcher.MoneyTextWatcher;

public final class MoneyEditText extends AppCompatEditText {

   /**
    * Created in init, so every formatting or currency call depends on init having run first.
    */
   public NumberFormat currencyFormatter;

   /**
    * Last known amount. It stays null until the first updateAmount or setMoneyAmount, so the first
    * value passed to either always counts as a change.
    */
   public Double moneyAmount;

   /**
    * Invoked by updateAmount only, never by setMoneyAmount.
    */
   public Function1<? super Double, Unit> moneyChangeListener;

   public Function0<Unit> onDoneClickCallback;

   /**
    * Built with this view as its argument and registered as a text listener at the end of init.
    */
   public final MoneyTextWatcher textWatcher = new MoneyTextWatcher(this);

   /**
    * Forwards to onKey; the view argument is not used.
    */
   public final View.OnKeyListener keyListener = (v, keyCode, event) -> {
      return onKey(keyCode, event);
   };

   public MoneyEditText(final Context context, final AttributeSet attrs) {
      super(context, attrs);

      init(context, attrs);
   }

   // Static access to formatCurrency.
   public static final String accessFormatCurrency(MoneyEditText text, double amount) {
      return text.formatCurrency(amount);
   }

   // Static access to updateAmount.
   public static final void accessUpdateAmount(MoneyEditText text, double amount) {
      text.updateAmount(amount);
   }

   public final void init(Context context, AttributeSet attrs) {

      // Uses the default locale for symbol placement and separators. Setting both minimum and
      // maximum fraction digits to 2 forces exactly two decimals, so 3.5 is shown with .50 and
      // longer fractions are rounded to two places.
      NumberFormat instance = NumberFormat.getCurrencyInstance(Locale.getDefault());
      this.currencyFormatter = instance;

      instance.setMinimumFractionDigits(2);

      instance = this.currencyFormatter;

      instance.setMaximumFractionDigits(2);

      if (attrs != null) {
         TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MoneyEditText);
         if (typedArray != null) {
            // Only an explicitly supplied attribute changes the currency; otherwise the default
            // locale's currency stays.
            if (typedArray.hasValue(0)) {
               String currencyCode = typedArray.getString(0);
               setCurrencyFromCode(currencyCode);
            }
            typedArray.recycle();
         }
      }

      // A decimal number input type asks for a numeric keyboard, and the single-line settings keep
      // enter from starting a new line.
      setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
      setSingleLine();
      setMaxLines(1);
      setOnKeyListener(keyListener);

      addTextChangedListener(textWatcher);
   }

   public final boolean isDeleteKey(KeyEvent event) {
      return event.getKeyCode() == KeyEvent.KEYCODE_DEL;
   }


   public final boolean isDigitKey(KeyEvent event) {
      switch (event.getKeyCode()) {
         case KeyEvent.KEYCODE_0:
         case KeyEvent.KEYCODE_1:
         case KeyEvent.KEYCODE_2:
         case KeyEvent.KEYCODE_3:
         case KeyEvent.KEYCODE_4:
         case KeyEvent.KEYCODE_5:
         case KeyEvent.KEYCODE_6:
         case KeyEvent.KEYCODE_7:
         case KeyEvent.KEYCODE_8:
         case KeyEvent.KEYCODE_9:
            return true;
         default:
            return false;
      }
   }

   public final boolean isDoneKey(KeyEvent event) {
      return event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_ENTER;
   }

   public final short digitFromKey(KeyEvent event) {
      switch (event.getKeyCode()) {
         case KeyEvent.KEYCODE_1:
            return (short) 1;
         case KeyEvent.KEYCODE_2:
            return (short) 2;
         case KeyEvent.KEYCODE_3:
            return (short) 3;
         case KeyEvent.KEYCODE_4:
            return (short) 4;
         case KeyEvent.KEYCODE_5:
            return (short) 5;
         case KeyEvent.KEYCODE_6:
            return (short) 6;
         case KeyEvent.KEYCODE_7:
            return (short) 7;
         case KeyEvent.KEYCODE_8:
            return (short) 8;
         case KeyEvent.KEYCODE_9:
            return (short) 9;
         default:
            return (short) 0;
      }
   }

   public final void appendDigitKey(short key) {
      // Keeps only the digits of the shown text before appending, so currency symbols and
      // separators are dropped. For example, "$12.34" with key 5 becomes "12345".
      String text = String.valueOf(getText());
      StringBuilder builder = new StringBuilder();

      String isDigit;

      for (char ch : text.toCharArray()) {
         if (Character.isDigit(ch)) {
            builder.append(ch);
         }
      }

      isDigit = builder.toString();

      // The short is concatenated as its decimal text.
      String newText = isDigit + key;
      setText(newText);
   }

   public final void removeLastDigit() {
      String text = String.valueOf(getText());
      StringBuilder builder = new StringBuilder();

      String currentText;

      for (char ch : text.toCharArray()) {
         if (Character.isDigit(ch)) {
            builder.append(ch);
         }
      }

      currentText = builder.toString();
      // Drops the last digit, and with one or zero digits the result is an empty string. For
      // example, "$1.25" becomes "12".
      String newText = currentText.substring(0, currentText.length() > 1 ? currentText.length() - 1 : 0);

      setText(newText);
   }

   public final String formatCurrency(double amount) {
      NumberFormat formatter = this.currencyFormatter;

      String result = formatter.format(amount);
      return result;
   }

   public final boolean onKey(int keyCode, KeyEvent event) {
      if (event == null) return false;

      // Only key-down events are handled. Returning true consumes the event, so the editor does
      // not also insert or delete a character itself.
      if (event.getAction() == KeyEvent.ACTION_DOWN) {
         if (isDigitKey(event)) {
            // KEYCODE_0 passes isDigitKey and reaches the default branch of digitFromKey, which
            // yields 0.
            appendDigitKey(digitFromKey(event));
            return true;
         } else if (isDeleteKey(event)) {
            removeLastDigit();
            return true;
         } else if (isDoneKey(event)) {
            finishEditing();
            return true;
         }
      }

      return false;
   }

   public final void finishEditing() {
      // The callback runs before focus is cleared and the soft keyboard is hidden.
      if (this.onDoneClickCallback != null) {
         this.onDoneClickCallback.invoke();
      }
      this.clearFocus();
      Context context = this.getContext();
      InputMethodManager imm = (InputMethodManager) (context == null ? null
            : context.getSystemService(Context.INPUT_METHOD_SERVICE));
      if (imm != null) {
         // Hides the keyboard attached to this view's window; flag 0 requests no special hiding
         // behaviour.
         imm.hideSoftInputFromWindow(this.getWindowToken(), 0);
      }
   }

   public final void updateAmount(double update) {
      // Compares doubles exactly. An unchanged amount is neither stored again nor reported.
      if (this.moneyAmount == null || this.moneyAmount.doubleValue() != update) {
         this.moneyAmount = Double.valueOf(update);
         if (this.moneyChangeListener != null) {
            this.moneyChangeListener.invoke(Double.valueOf(update));
         }
      }
   }

   public final void setCurrencyFromCode(String currencyCode) {
      NumberFormat formatter = this.currencyFormatter;
      // Currency.getInstance throws IllegalArgumentException for a code that is not an ISO 4217
      // currency.
      formatter.setCurrency(Currency.getInstance(currencyCode));
   }


   public final void setMoneyAmount(Double amount) {
      // A null amount is ignored rather than clearing the field.
      if (amount == null) {
         return;
      }
      if (this.moneyAmount == null || this.moneyAmount.doubleValue() != amount.doubleValue()) {
         this.moneyAmount = amount;
         // Shows the formatted text without invoking moneyChangeListener.
         this.setText(formatCurrency(amount));
      }
   }

   public final void setMoneyChangeListener(Function1<? super Double, Unit> listener) {
      this.moneyChangeListener = listener;
   }

   public final void setOnDoneClickCallback(Function0<Unit> callback) {
      this.onDoneClickCallback = callback;
   }


}
